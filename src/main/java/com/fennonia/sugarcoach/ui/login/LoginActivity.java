/*
 * Signs the coach in with the trimmed phone and password through CoachAccountApi, also sending the
 * Umeng push registration id. Two text watchers are attached, each given this activity. The login
 * button's click listener is set or removed only in updateLoginButton, so onClick reaches login
 * only after that method enabled it. Register and password recovery open their own screens.
 * onResume and onPause pair the analytics page calls. The success callback receives the password
 * along with the activity.
 */
package com.fennonia.sugarcoach.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.ui.customview.EditTextWithDel;
import com.fennonia.sugarcoach.ui.update.BackPsdActviity;
import com.fennonia.sugarcoach.utils.CommonUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachAccountApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengRegistrar;

/**
 * Sign-in with phone and password. The login button stays dimmed and unclickable until both
 * fields hold text.
 */
public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener {

    EditTextWithDel nameInput;
    EditTextWithDel passwordInput;
    private TextView loginButton;
    private CoachAccountApi accountApi;

    /**
     * Equal to this once onCreate runs; used for the API, the watchers, the intents and the
     * analytics calls.
     */
    LoginActivity self;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        MyApplication.getInstance().addActivity(this);
        self = this;
        accountApi = new CoachAccountApi(self);

        nameInput = (EditTextWithDel) findViewById(R.id.et_name);
        passwordInput = (EditTextWithDel) findViewById(R.id.et_psd);
        loginButton = (TextView) findViewById(R.id.login);
        // Starts disabled: two empty texts take the else branch, which dims the button to 0.6 and
        // removes its listener.
        updateLoginButton("", "");
        nameInput.addTextChangedListener(new LoginNameWatcher(self));
        passwordInput.addTextChangedListener(new LoginPasswordWatcher(self));
        findViewById(R.id.register).setOnClickListener(this);
        findViewById(R.id.backpsd).setOnClickListener(this);
    }

    /**
     * Enables login only when both texts are non-empty.
     */
    void updateLoginButton(CharSequence s, String other) {
        // s is checked for null and length here, and other through CommonUtils.isEmpty. Example:
        // "a" with "" stays disabled, while "a" with "b" enables the button.
        if (s != null && s.length() > 0 && !CommonUtils.isEmpty(other)) {
            loginButton.setAlpha(1.0f);
            // Setting or clearing the listener is what lets or blocks the tap; the view itself
            // stays enabled.
            loginButton.setOnClickListener(self);
        } else {
            loginButton.setAlpha(0.6f);
            loginButton.setOnClickListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginActivity");
        MobclickAgent.onResume(self);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(self);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.login:
                login();
                break;
            case R.id.register:
                startActivity(new Intent(self, RegisterActivity.class));
                break;
            case R.id.backpsd:
                startActivity(new Intent(self, BackPsdActviity.class));
                break;
        }
    }

    private void login() {
        String mobile = nameInput.getText().toString().trim();
        // Both fields are trimmed, so leading or trailing spaces never reach the server.
        String password = passwordInput.getText().toString().trim();
        // Both callbacks close this loading dialog.
        ToastUtils.showLoading(self);
        // The same trimmed password goes to LoginSuccessCallback as well as to the server.
        accountApi.login(mobile, password, UmengRegistrar.getRegistrationId(self),
                new LoginSuccessCallback(this, password), new LoginFailCallback(this));
    }
}
