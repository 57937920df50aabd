/*
 * Hosts the two lesson lists in one content frame and switches between them with a radio group,
 * creating a new fragment on every switch. onCreate starts the push agent, registers the activity
 * and checks the private tab, which loads the first list through the listener set just before.
 * When the launch intent carries NOTIFICATION, onCreate posts it to NotificationHandler.
 * showNotification opens the notices only for the value TO_SYSTEM. Analytics page tracking is
 * paired in onResume and onPause. Back builds an exit dialog whose buttons get
 * DismissClickListener and ExitClickListener.
 */
package com.fennonia.sugarcoach.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.ui.notice.SystemNoticeActivity;
import com.fennonia.sugarcoach.ui.personal.PersonalActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * The home screen: the coach's avatar (to the personal page), the private and group lesson tabs,
 * and the notices. Back asks before leaving the app. Started from a push notification, it opens
 * the notices.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * The exit dialog last built; each back press replaces it with a new one.
     */
    Dialog dialog;
    CoachViewHolder coachViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PushAgent.getInstance(this).onAppStart();
        MyApplication.getInstance().addActivity(this);

        coachViewHolder = new CoachViewHolder(this, (ImageView) findViewById(R.id.riv_personal));
        findViewById(R.id.ll_personal).setOnClickListener(this);
        findViewById(R.id.ll_message).setOnClickListener(this);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.rg_bn);
        // Set before check, so checking the default tab fires onCheckedChanged and puts the first
        // fragment in.
        tabs.setOnCheckedChangeListener(this);
        tabs.check(R.id.rbn_private_lesson);

        String notification = getIntent().getStringExtra("NOTIFICATION");
        if (notification != null) {
            Message message = new Message();
            message.getData().putString("NOTIFICATION", notification);
            // The text travels in the message's data bundle under NOTIFICATION; the handler is
            // given this activity.
            new NotificationHandler(this).sendMessage(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Again on each return, so an avatar changed on the personal page shows.
        coachViewHolder.load();
        MobclickAgent.onPageStart("MainActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // replace drops the old fragment, so switching back builds a fresh list instead of
        // restoring the old one. Any id other than the group tab shows the private list.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                checkedId == R.id.rbn_group_lesson ? new GroupLessonFragment() : new PrivateLessonFragment()).commit();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.ll_personal) {
            startActivity(new Intent(this, PersonalActivity.class));
        } else if (v.getId() == R.id.ll_message) {
            startActivity(new Intent(this, SystemNoticeActivity.class));
        }
    }

    void showNotification(String notification) {
        // The constant comes first, so a null notification is ignored rather than throwing.
        if ("TO_SYSTEM".equals(notification)) {
            startActivity(new Intent(this, SystemNoticeActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back alone never finishes the activity; only the dialog's
        // buttons act.
        dialog = new Dialog(this, R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.item_exit);
        dialog.findViewById(R.id.bn_cancel).setOnClickListener(new DismissClickListener(this));
        dialog.findViewById(R.id.bn_submit).setOnClickListener(new ExitClickListener(this));
        dialog.show();
    }
}
