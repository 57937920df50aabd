/*
 * Password-reset screen where the user enters a phone number, a passcode and a new password, then
 * submits them through CoachApiClient. A code request first goes through checkMobileExists, and
 * requestPasscode sends the actual passcode request. The register view switches between two states
 * through updateRegisterButton and disableRegisterButton. Faded means it has no listener; opaque
 * means this activity is its listener. Text watchers and all network result callbacks are separate
 * classes that are each given this activity.
 */
package com.fennonia.sugarcoach.ui.update;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.ui.customview.EditTextWithDel;
import com.fennonia.sugarcoach.ui.customview.MyCodeButton;
import com.fennonia.sugarcoach.utils.CommonUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;
import com.umeng.analytics.MobclickAgent;

public class BackPsdActviity extends BaseFragmentActivity implements android.view.View.OnClickListener {

    /**
     * Holds this activity and is set in onCreate before initViews. It is used as the click
     * listener and toast context.
     */
    BackPsdActviity activity;
    MyCodeButton codebutton;
    EditTextWithDel et_name, passcode, ed_psd;
    private CoachApiClient userService;//与登陆相关的网络请求

    private TextView register;
    private ImageView eye;
    RelativeLayout rl_passcode;
    /**
     * Whether the password currently shows as plain text. It starts false, so the first eye click
     * switches to plain text.
     */
    private boolean isShowPsw = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backpsd);
        // Registers this screen in the app-wide activity list kept by MyApplication.
        MyApplication.getInstance().addActivity(this);
        activity = this;
        //初始化界面
        initViews();
    }

    private void initViews() {
        userService = new CoachApiClient(getApplicationContext());
        et_name = (EditTextWithDel) findViewById(R.id.et_name);
        passcode = (EditTextWithDel) findViewById(R.id.passcode);
        ed_psd = (EditTextWithDel) findViewById(R.id.ed_psd);
        register = (TextView) findViewById(R.id.register);

        codebutton = (MyCodeButton) findViewById(R.id.codebutton);
        rl_passcode = (RelativeLayout) findViewById(R.id.rl_passcode);

        eye = (ImageView) findViewById(R.id.eye);
        codebutton.setParentLayout(rl_passcode);
        rl_passcode.setOnClickListener(null);
        // Register starts inert here. updateRegisterButton is where a listener gets attached to
        // it.
        register.setOnClickListener(null);
        findViewById(R.id.ll_eye).setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);


        et_name.addTextChangedListener(new ResetPhoneWatcher(this));
        passcode.addTextChangedListener(new PhoneCodeWatcher(this));
        ed_psd.addTextChangedListener(new NewPsdWatcher(this));

    }

    /**
     * Each field's watcher passes the texts of the other two fields, so register turns on only
     * when all three hold text.
     */
    final void updateRegisterButton(String otherText1, String otherText2) {
        if (!CommonUtils.isEmpty(otherText1) && !CommonUtils.isEmpty(otherText2)) {
            // Full opacity with this activity as listener lets a tap reach onClick's register
            // case.
            register.setAlpha(1.0f);
            register.setOnClickListener(activity);
        } else {
            disableRegisterButton();
        }
    }

    final void disableRegisterButton() {
        // An alpha of 0.6 plus a null listener leaves register visible but ignoring taps.
        register.setAlpha(0.6f);
        register.setOnClickListener(null);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BackPsdActviity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BackPsdActviity");
        MobclickAgent.onPause(getApplicationContext());
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Dispatches on view id. The rl_passcode and register cases only arrive here while those
        // views have this activity as their listener.
        switch (v.getId()) {
            case R.id.rl_passcode:
                validatePhoneAndSendCode();
                break;
            case R.id.ll_eye:
                togglePasswordVisibility();
                break;
            case R.id.register:
                submitReset();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void submitReset() {
        String phone = et_name.getText().toString().trim();
        String code = passcode.getText().toString().trim();
        String psw = ed_psd.getText().toString().trim();
        // Fields are checked in the order phone, code, password, so only the first empty one is
        // reported. Values are trimmed, so input of only spaces counts as empty.
        if (!"".equals(phone)) {
            if (!"".equals(code)) {
                if (!"".equals(psw)) {
                    resetPassword(phone, code, psw);
                } else {
                    ToastUtils.showToast(getApplicationContext(), "密码不能为空!");
                }
            } else {
                ToastUtils.showToast(getApplicationContext(), "验证码不能为空!");
            }
        } else {
            ToastUtils.showToast(getApplicationContext(), "手机号不能为空!");
        }

    }

    private void togglePasswordVisibility() {
        String pwd = ed_psd.getText().toString().trim();
        // The flag holds the current state: shown text switches back to
        // PasswordTransformationMethod masking, and masked text switches to plain text. In both
        // branches the cursor moves to the trimmed length, for example 6 for a six-character
        // password.
        if (isShowPsw) {//显示

            eye.setImageResource(R.drawable.eyeon);
            ed_psd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ed_psd.setSelection(pwd.length());
            isShowPsw = false;
        } else {
            eye.setImageResource(R.drawable.eyeoff);
            ed_psd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ed_psd.setSelection(pwd.length());
            isShowPsw = true;
        }
    }

    private void validatePhoneAndSendCode() {
        String phone = et_name.getText().toString().trim();
        if (!"".equals(phone)) {
            // Only the length is checked, so any trimmed 11-character string passes, while 10 or
            // 12 characters fail.
            boolean phoneCorrect = phone.length() == 11;
            if (phoneCorrect)
                sendVerifyCode(phone);
            else
                ToastUtils.showToast(activity, "手机格式不正确!");
        } else
            ToastUtils.showToast(activity, "手机号不能为空！");
    }

    //发送验证码之前，检验手机是否已经注册
    private void sendVerifyCode(String num) {
        // PhoneRegisteredCallback receives the number as well as this activity, and
        // BackPsdErrorCallback receives only the activity.
        userService.checkMobileExists(num,new PhoneRegisteredCallback(this,num),new BackPsdErrorCallback(this));
    }

    private void resetPassword(String phone, String code, String psw) {
        // Loading is shown before the request and is not hidden in this method.
        ToastUtils.showLoading(activity);
        // The password is passed before the code here, the reverse of this method's own parameter
        // order.
        userService.resetPassword(phone,psw,code,new PsdResetSuccessCallback(this),new PsdResetFailCallback(this));
    }

    /**
     * Requests a passcode for phone, once it is known to be registered. The result goes to
     * ResetCodeSentCallback or ResetCodeFailCallback.
     */
    final void requestPasscode(String phone) {
        userService.requestPasscode(phone,new ResetCodeSentCallback(this),new ResetCodeFailCallback(this));
    }
}
