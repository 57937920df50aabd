/*
 * Sets up process-wide services at startup: a shared Volley request queue, the SQLite helper with
 * its table classes, the log level, the image loader and push. onCreate runs these once, in order,
 * and stores this object for getInstance. Other code reads the static fields, such as requestQueue
 * and activities, after that. Push is turned on or off from the stored PUSHABLE preference, which
 * the first launch sets to true. Activities passed to addActivity are held weakly and are finished
 * by finishAll or onTerminate.
 */
package com.fennonia.sugarcoach.app;

import android.app.Activity;
import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.networkbench.agent.impl.NBSAppAgent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.fennonia.sugarcoach.common.ActivityStack;
import com.fennonia.sugarcoach.table.MessageTable;
import com.fennonia.sugarcoach.table.MessageWrapperTable;
import com.fennonia.sugarcoach.table.T_Attachment;
import com.fennonia.sugarcoach.table.TableVersion;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.sql.ComConstants;
import com.fennonia.sugarcoach.utils.sql.SqliteHelper;
import in.srain.cube.views.ptr.PtrFrameLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;

import in.srain.cube.util.CLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class MyApplication extends Application {
	private static MyApplication instance = new MyApplication();
	// -- Volley
	public static  RequestQueue requestQueue;

	public static Map<String, Long> startTimes;

	private ActivityStack activityStack = null;

	public static boolean enabled = true;
	/**
	 * Both upload completion handlers finish every activity in this list after a successful
	 * upload; nothing in this class adds to it.
	 */
	public static ArrayList<Activity> activities = new ArrayList<Activity>();

	public static int launchCount = 0;

	// Held weakly, so a destroyed activity is not kept alive by this list.
	private Set<Activity> openActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
	public SqliteHelper dbHelper;
	public List<Class<?>> tableClasses;
	private PushAgent pushAgent;
	public static IUmengRegisterCallback registerCallback;
	public static IUmengUnregisterCallback unregisterCallback;

	//呈现环境  线上 测试环境
	private String environment = "";


	@Override
	public void onCreate() {
		super.onCreate();

		NBSAppAgent.setLicenseKey("YOUR_NBS_LICENSE_KEY").start(this);
		// From here on getInstance returns the application object the system created.
		instance = this;
		activityStack = ActivityStack.getInstance();

		MobclickAgent.openActivityDurationTrack(false);
		// The queue is built from the application context, so it is not tied to any one activity.
		requestQueue= Volley.newRequestQueue(getApplicationContext());


		tableClasses = new ArrayList<Class<?>>();
		tableClasses.add(TableVersion.class);
		tableClasses.add(MessageTable.class);
		tableClasses.add(MessageWrapperTable.class);
		tableClasses.add(T_Attachment.class);
		// dbHelper is public and opened here, so code running after onCreate can use the database
		// without opening it.
		dbHelper = new SqliteHelper(this, ComConstants.DBNAME, ComConstants.DataBaseVersion, tableClasses);
		dbHelper.open();

		// "production" logs errors only, "beta" logs warnings and above, and any other value logs
		// everything.
		if (environment.equals("production")) {
			CLog.setLogLevel(CLog.LEVEL_ERROR);
		} else if (environment.equals("beta")) {
			CLog.setLogLevel(CLog.LEVEL_WARNING);
		} else {
			CLog.setLogLevel(CLog.LEVEL_VERBOSE);
		}

		PtrFrameLayout.DEBUG = true;

		ImageLoaderConfiguration configuration = ImageLoaderConfiguration
				.createDefault(this);
		// The image loader must be initialized once before any ImageLoader display call, so it is
		// set up here before activities use it.
		ImageLoader.getInstance().init(configuration);

		//一次设置
		if(PrefsUtils.getBoolean(this, "ISFIRSTOPEN", true)) {
			// This runs only on the first launch: push is switched on once, and later launches
			// keep whatever PUSHABLE holds. It must come before PUSHABLE is read below.
			PrefsUtils.putBoolean(this, "PUSHABLE",true);
			PrefsUtils.putBoolean(this,"ISFIRSTOPEN", false);
		}
		//开启 推送
		pushAgent = PushAgent.getInstance(this);
		pushAgent.setDebugMode(true);

		if(PrefsUtils.getBoolean(this,"PUSHABLE")){
			pushAgent.enable();
		}else{
			pushAgent.disable();
		}

		// Taps on notifications go to PushClickHandler, which opens the main screen.
		pushAgent.setNotificationClickHandler(new PushClickHandler(this));
	}

	// 添加打开的Activity，用于最后推出
	public void addActivity(Activity activity) {
		openActivities.add(activity);
	}

	/**
	 * Finishes every activity passed to addActivity that is still held. The list is not cleared.
	 */
	public void finishAll() {
		for (Activity activity : openActivities) {
			activity.finish();
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		try {
			for (Activity activity : openActivities) {
				activity.finish();
			}
		} catch (Exception e) {
		}

		// Exceptions from finish are swallowed above, so the process exit still runs.
		System.exit(0);
	}

	public static MyApplication getInstance() {
		return instance;
	}
}
