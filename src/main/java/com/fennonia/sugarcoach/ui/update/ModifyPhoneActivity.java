/*
 * First step of a phone-number change. It shows the current phone passed in the launching intent
 * and lets the user request a passcode for that phone. Tapping sure opens ModifyPhoneNextActivity.
 * The code field gets a text watcher built with this activity. Passcode results go to separate
 * success and error listener classes.
 */
package com.fennonia.sugarcoach.ui.update;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.ui.customview.MyCodeButton;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;
import com.umeng.analytics.MobclickAgent;

public class ModifyPhoneActivity extends BaseFragmentActivity implements android.view.View.OnClickListener {

    private int userId;
    ModifyPhoneActivity activity;
    private TextView currentPhone;
    MyCodeButton codeButton;
    private EditText et_code;
    TextView sure;

    private String phone = null;
    private CoachApiClient userService;//与登陆相关的网络请求
    private RelativeLayout rl_passcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifyphone);
        MyApplication.getInstance().addActivity(this);
        // The stored id is read with -1 as the default when the key is missing.
        userId = PrefsUtils.getInt(getApplicationContext(), "id", -1);
        activity = this;
        //初始化界面
        initViews();
    }

    //初始化界面
    private void initViews() {

        // If the phone extra is missing, phone stays null. The label then shows nothing, and a
        // code request only shows the send-failed toast.
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("phone");
        }
        userService = new CoachApiClient(getApplicationContext());
        currentPhone = (TextView) findViewById(R.id.currentPhone);
        codeButton = (MyCodeButton) findViewById(R.id.codebutton);
        rl_passcode = (RelativeLayout) findViewById(R.id.rl_passcode);
        et_code = (EditText) findViewById(R.id.et_code);
        sure = (TextView) findViewById(R.id.sure);

        currentPhone.setText(phone);
        codeButton.setParentLayout(rl_passcode);
        // Sure starts with no click listener, so tapping it does nothing until a listener is set
        // on it.
        sure.setOnClickListener(null);

        // rl_passcode is wired to this activity right away, so a code can be requested as soon as
        // the screen opens.
        rl_passcode.setOnClickListener(this);
        findViewById(R.id.ll_close).setOnClickListener(this);
        et_code.addTextChangedListener(new PhoneInputWatcher(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ModifyPhoneActivity"); //统计页面
        MobclickAgent.onResume(getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModifyPhoneActivity");
        MobclickAgent.onPause(getApplicationContext());
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_passcode:
                // The code is always requested for the phone from the intent, not for anything the
                // user typed.
                sendVerifyCode(phone);
                break;
            case R.id.ll_close:
                finish();
                break;
            case R.id.sure:
                // No extras are put on this intent, so the next screen gets neither the phone nor
                // the entered code.
                intent = new Intent(this, ModifyPhoneNextActivity.class);
                startActivity(intent);
                break;
        }
    }


    //发送验证码
    private void sendVerifyCode(String num) {
        // A null number never reaches the server, and the user sees the send-failed toast instead.
        if (num != null) {
            userService.requestPasscode(num,new SendCodeSuccessListener(this),new SendCodeErrorListener(this));
        } else {
            ToastUtils.showToast(getApplicationContext(), "验证码发送失败");
        }
    }
}
