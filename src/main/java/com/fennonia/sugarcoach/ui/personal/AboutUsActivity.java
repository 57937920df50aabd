/*
 * About screen that shows the installed app version and offers two actions: closing the screen, or
 * opening the public web page in whatever app handles a view intent. On creation it registers with
 * the application singleton. On resume and pause it reports page start and end to the analytics
 * agent.
 */
package com.fennonia.sugarcoach.ui.personal;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于我们Activity
 *
 */
public class AboutUsActivity extends BaseFragmentActivity implements View.OnClickListener {
    private TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        MyApplication.getInstance().addActivity(this);
        initViews();
        showVersionName();
    }

    private void initViews() {
        versionText = (TextView) findViewById(R.id.tv_version_name);
        findViewById(R.id.ll_close).setOnClickListener(this);
        findViewById(R.id.rl_more).setOnClickListener(this);
    }

    /**
     * Reads this package's versionName from the PackageManager. If the lookup fails, the text
     * falls back to a fixed label, and the finally block sets whichever value was chosen.
     */
    private void showVersionName() {
        String version = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "最新版";
            e.printStackTrace();
        } finally {
            versionText.setText(version);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name here must match the one passed in onPause so the analytics agent can pair
        // the start and end of the visit.
        MobclickAgent.onPageStart("AboutUsActivity");
        MobclickAgent.onResume(getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AboutUsActivity");
        MobclickAgent.onPause(getApplicationContext());
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the performance agent before the switch handles it.
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.ll_close:
                
                finish();
                break;
            case R.id.rl_more:
                
                // An ACTION_VIEW intent with an http address lets the system pick a browser to
                // show the page.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.company.example"));
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
