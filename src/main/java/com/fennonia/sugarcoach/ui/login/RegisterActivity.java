/*
 * Handles coach sign-up with a phone field, a passcode field and a password field. Three text
 * watchers set the passcode-request layout and the register button active or inactive by changing
 * their alpha and click listener. A tap on the passcode layout goes through checkPhone to
 * requestPasscode, and the answer lands in CodeSentCallback or CodeFailCallback. A tap on register
 * goes through submitRegister's validation to doRegister, whose answer lands in
 * RegisterSuccessCallback or RegisterFailCallback. The watchers and callbacks read self, the
 * fields and the button state directly, so those stay package-private.
 */
package com.fennonia.sugarcoach.ui.login;

import android.content.Intent;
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
import com.fennonia.sugarcoach.ui.AgreementActivity;
import com.fennonia.sugarcoach.ui.customview.EditTextWithDel;
import com.fennonia.sugarcoach.ui.customview.MyCodeButton;
import com.fennonia.sugarcoach.utils.CommonUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachAccountApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengRegistrar;

public class RegisterActivity extends BaseFragmentActivity implements View.OnClickListener {

    private ImageView eyeIcon;
    private TextView registerButton;

    /**
     * Clicks on this layout request a passcode; its listener is attached and removed by
     * RegisterPhoneWatcher.
     */
    RelativeLayout passcodeLayout;
    MyCodeButton codeButton;

    EditTextWithDel phoneInput;
    EditTextWithDel passwordInput;
    EditTextWithDel passcodeInput;

    /**
     * Starts false, so the first toggle reveals the password.
     */
    private boolean passwordVisible;
    private CoachAccountApi registerApi;

    /**
     * Set in onCreate before initViews, because the API, watchers and callbacks created there read
     * it.
     */
    RegisterActivity self;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        MyApplication.getInstance().addActivity(this);
        // Must precede initViews, or registerApi would be built with a null context.
        self = this;// 获取当前对象
        initViews();
    }

    private void initViews() {
        // 初始化api
        registerApi = new CoachAccountApi(self);
        // 初始化输入框
        phoneInput = (EditTextWithDel) findViewById(R.id.et_name);
        passcodeInput = (EditTextWithDel) findViewById(R.id.passcode);
        passwordInput = (EditTextWithDel) findViewById(R.id.ed_psd);
        // 初始化按钮
        registerButton = (TextView) findViewById(R.id.register);
        codeButton = (MyCodeButton) findViewById(R.id.codebutton);
        passcodeLayout = (RelativeLayout) findViewById(R.id.rl_passcode);
        eyeIcon = (ImageView) findViewById(R.id.eye);

        // 按钮事件注册
        codeButton.setParentLayout(passcodeLayout);
        // Both start with no listener, so neither responds until a watcher sees input.
        passcodeLayout.setOnClickListener(null);
        registerButton.setOnClickListener(null);
        findViewById(R.id.ll_eye).setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.agreement).setOnClickListener(this);
        // 绑定编辑框状态变化事件
        phoneInput.addTextChangedListener(new RegisterPhoneWatcher(self));
        passcodeInput.addTextChangedListener(new RegisterPasscodeWatcher(self));
        passwordInput.addTextChangedListener(new RegisterPasswordWatcher(self));

    }

    /**
     * Enables the button only when both strings are non-empty. The watchers pass the two fields
     * other than the one that changed, after checking that field themselves. Example: phone "x",
     * passcode "y" and password empty gives an inactive button, and typing a password makes
     * RegisterPasswordWatcher pass phone and passcode, both non-empty, so it becomes active.
     */
    final void updateRegisterButton(String text, String other) {
        if (!CommonUtils.isEmpty(text) && !CommonUtils.isEmpty(other)) {
            registerButton.setAlpha(1.0f);
            registerButton.setOnClickListener(self);
        } else {
            disableRegisterButton();
        }
    }

    final void disableRegisterButton() {
        // An alpha of 0.6 with no listener marks the button inactive; updateRegisterButton
        // restores 1.0 and the listener.
        registerButton.setAlpha(0.6f);
        registerButton.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and resume are paired with page end and pause in onPause, so each visit is
        // counted as one session.
        MobclickAgent.onPageStart("RegisterActivity");

        MobclickAgent.onResume(self);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterActivity");
        MobclickAgent.onPause(self);
    }

    @Override
    public void onClick(View v) {
        // Click tracing runs before the switch, so it covers every view routed here.
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.ll_back://返回按钮
                finish();
                break;
            case R.id.ll_eye://显示、隐藏密码按钮
                togglePasswordVisibility();
                break;
            case R.id.register://注册按钮
                submitRegister();
                break;
            case R.id.agreement://用户协议
                startActivity(new Intent(self, AgreementActivity.class));
                break;
            // Reached only after RegisterPhoneWatcher has attached the listener, which needs a
            // non-empty phone field.
            case R.id.rl_passcode://发送验证码按钮
                checkPhone();
                break;
        }
    }

    /**
     * 发送验证码按钮
     */
    private void checkPhone() {
        String phone = phoneInput.getText().toString().trim();
        // The phone is checked only for emptiness and for exactly 11 characters after trimming; a
        // 10-character entry shows the format toast and sends no request.
        if ("".equals(phone)) {
            ToastUtils.showToast(self, "手机号不能为空！");
        } else if (phone.length() != 11) {
            ToastUtils.showToast(self, "手机格式不正确!");
        } else {
            sendVerificationCode(phone);
        }

    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode(String phone) {
        registerApi.requestPasscode(phone, new CodeSentCallback(this), new CodeFailCallback(this));
    }

    /**
     * 注册提交按钮
     */
    private void submitRegister() {
        String phone = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        String passcode = passcodeInput.getText().toString().trim();

        // Checks run in order and stop at the first failure, so only one toast appears.
        if ("".equals(phone)) {
            ToastUtils.showToast(self, "手机号不能为空!");
            return;
        }
        if (phone.length() != 11) {
            ToastUtils.showToast(self, "手机号码格式不正确!");
            return;
        }
        if ("".equals(passcode)) {
            ToastUtils.showToast(self, "验证码不能为空!");
            return;
        }
        // Lengths 6 through 32 pass; 5 or 33 characters after trimming show the length toast.
        if (password.length() < 6 || password.length() > 32) {
            ToastUtils.showToast(self, "密码数必须大于6位小于32位");
        } else {
            // 验证码不能为空，密码数必须大于六位小于32位，都成功之后，执行注册
            doRegister(phone, password, passcode);
        }
    }

    /**
     * Swaps between masked and plain text with the matching eye icon, then flips the flag.
     */
    private void togglePasswordVisibility() {
        String passwordStr = passwordInput.getText().toString().trim();
        if (passwordVisible) {
            eyeIcon.setImageResource(R.drawable.eyeon);
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Caret goes to the length of the trimmed text, which is never more than the field's
            // length.
            passwordInput.setSelection(passwordStr.length());
            passwordVisible = false;
        } else {
            eyeIcon.setImageResource(R.drawable.eyeoff);
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordInput.setSelection(passwordStr.length());
            passwordVisible = true;
        }
    }

    private void doRegister(String phone, String password, String passcode) {
        // The loading indicator shown here is hidden by RegisterSuccessCallback or
        // RegisterFailCallback.
        ToastUtils.showLoading(self);
        // The push registration id from UmengRegistrar is sent along with the form values.
        registerApi.register(phone, password, passcode, UmengRegistrar.getRegistrationId(self), new RegisterSuccessCallback(this), new RegisterFailCallback(this));
    }

}
