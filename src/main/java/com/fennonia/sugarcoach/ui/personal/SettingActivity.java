/*
 * Settings screen with a push-notification switch, rows for the suggestion and about screens, and
 * a logout row. The switch starts from the stored "PUSHABLE" flag. logout marks the user as logged
 * out and sends a logout request for the stored id. It then clears the stored id and mobile, opens
 * LoginActivity and calls the application's finishAll, none of which depends on the request's
 * callbacks.
 */
package com.fennonia.sugarcoach.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.ui.customview.UISwitchButton;
import com.fennonia.sugarcoach.ui.home.SuggestActivity;
import com.fennonia.sugarcoach.ui.login.LoginActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 设置Activity
 *
 */
public class SettingActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate and used as the Context for analytics, the push agent and intents.
     */
    SettingActivity self;
    private UISwitchButton pushSwitch;
    private TextView quitButton;
    PushAgent pushAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Reports the app start to the push agent before the screen is set up.
        PushAgent.getInstance(this).onAppStart();
        MyApplication.getInstance().addActivity(this);
        self = this;
        initViews();
    }

    private void initViews() {
        pushSwitch = (UISwitchButton) findViewById(R.id.push);
        quitButton = (TextView) findViewById(R.id.quit);
        quitButton.setOnClickListener(this);
        findViewById(R.id.rl_suggest).setOnClickListener(this);
        findViewById(R.id.rl_about).setOnClickListener(this);
        findViewById(R.id.ll_close).setOnClickListener(this);
        pushAgent = PushAgent.getInstance(self);
        // The switch shows the stored flag. The listener is attached only afterwards, so this
        // initial setChecked never reaches PushSwitchListener.
        if (PrefsUtils.getBoolean(SettingActivity.this, "PUSHABLE")) {
            pushSwitch.setChecked(true);
        } else {
            pushSwitch.setChecked(false);
        }
        pushSwitch.setOnCheckedChangeListener(new PushSwitchListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SettingActivity");
        MobclickAgent.onResume(self);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingActivity");
        MobclickAgent.onPause(self);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.ll_close:
                
                finish();
                break;
            case R.id.rl_about:
                
                startActivity(new Intent(self, AboutUsActivity.class));
                break;
            case R.id.rl_suggest:
                
                startActivity(new Intent(self, SuggestActivity.class));
                break;
            case R.id.quit:
                
                logout();
                break;
            default:
                break;
        }
    }

    void logout() {
        setLoginState(false);
        // The id must be read here, before it is overwritten with -1 below; otherwise the logout
        // request would carry -1.
        int id = PrefsUtils.getInt(self, "id", -1);
        // The lines below run as soon as this call returns, whatever the server later answers.
        new CoachApi(self).logout(id,
                new SettingRefreshCallback(this),
                new SettingLogoutErrorCallback(this));
        // Resetting id to -1 matches the default used when reading it, so later reads see the same
        // value as when no one is logged in.
        PrefsUtils.putInt(getApplicationContext(), "id", -1);
        PrefsUtils.putString(getApplicationContext(), "mobile", (String) null);
        startActivity(new Intent(this, LoginActivity.class));
        ((MyApplication) getApplication()).finishAll();
    }
}
