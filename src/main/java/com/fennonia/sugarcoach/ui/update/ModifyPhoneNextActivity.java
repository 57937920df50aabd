/*
 * Lets a logged-in user move the account to a new phone number by entering the current password,
 * the new number and a verification code. Text watchers keep the confirm button and the send-code
 * area active only while the fields hold text, and onClick routes taps on the close, eye,
 * send-code and confirm views. A send-code tap checks the number locally and then asks
 * checkMobileExists about it. Confirm checks the fields again and sends everything in one
 * verifyAndUpdateMobile call.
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
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApi;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;
import com.umeng.analytics.MobclickAgent;

public class ModifyPhoneNextActivity extends BaseFragmentActivity implements View.OnClickListener {
    EditTextWithDel oldPsdField;
    EditTextWithDel phoneField;
    EditTextWithDel codeField;
    private CoachApiClient apiClient;
    /**
     * Read once in onCreate, with -1 when no id is stored; changePhone sends it as the account to
     * update.
     */
    private int userId;
    /**
     * The same object as this; enableSureButton registers it as the confirm listener.
     */
    ModifyPhoneNextActivity self;
    /**
     * Starts false, so the first eye tap switches the old password to plain text;
     * togglePasswordVisibility flips it on every tap.
     */
    private boolean passwordVisible;
    private ImageView eyeIcon;
    private TextView sureButton;
    MyCodeButton codeButton;
    RelativeLayout passcodeLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifyphonenext);
        MyApplication app = MyApplication.getInstance();
        app.addActivity(this);
        userId = PrefsUtils.getInt(getApplicationContext(), "id", -1);
        // Set before initViews adds the watchers, because enableSureButton passes self as the
        // listener and would otherwise register null.
        self = this;

        initViews();
    }

    private void initViews() {
        apiClient = new CoachApiClient(getApplicationContext());
        phoneField = findViewById(R.id.et_phone);
        oldPsdField = findViewById(R.id.et_oldPsd);
        codeButton = findViewById(R.id.codebutton);
        passcodeLayout = findViewById(R.id.rl_passcode);
        codeField = findViewById(R.id.et_code);
        eyeIcon = findViewById(R.id.oldeye);
        sureButton = findViewById(R.id.sure);

        codeButton.setParentLayout(passcodeLayout);
        // Both views start without a listener, so the sure and rl_passcode cases in onClick cannot
        // fire until a watcher attaches one.
        sureButton.setOnClickListener(null);
        passcodeLayout.setOnClickListener(null);
        findViewById(R.id.ll_close).setOnClickListener(this);
        findViewById(R.id.rl_oldeye).setOnClickListener(this);

        // Each of the three watchers checks its own new text plus the other two fields. The button
        // turns active only when all three are non-empty, and emptying any one turns it off again.
        // The phone field's watcher also makes the send-code area clickable while it holds text.
        oldPsdField.addTextChangedListener(new NextPsdWatcher(this));
        phoneField.addTextChangedListener(new NextPhoneWatcher(this));
        codeField.addTextChangedListener(new NextCodeWatcher(this));
    }

    final void enableSureButton() {
        sureButton.setAlpha(1f);
        sureButton.setOnClickListener(self);
    }

    /**
     * Removing the listener, and not only dimming to 0.6, is what stops taps from reaching
     * submitPhoneChange.
     */
    final void disableSureButton() {
        sureButton.setAlpha(0.6f);
        sureButton.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ModifyPhoneActivity");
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
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.sure:
                submitPhoneChange();
                break;
            case R.id.rl_oldeye:
                togglePasswordVisibility();
                break;
            case R.id.rl_passcode:
                requestVerifyCode();
                break;
            default:
                break;

        }
    }

    //切换 密码可见性
    private void togglePasswordVisibility() {
        // Only the length is used, to put the cursor at the end after the transformation changes.
        // Trimming can only shorten the text, so the index stays in range. For "ab  " the cursor
        // lands at 2, before the spaces.
        String s = oldPsdField.getText().toString().trim();

        if (passwordVisible) { //可见 显示星号
            eyeIcon.setImageResource(R.drawable.eyeoff);
            oldPsdField.setTransformationMethod(PasswordTransformationMethod.getInstance());

            oldPsdField.setSelection(s.length());
            passwordVisible = false;
        } else { //不可见 显示密码明文
            eyeIcon.setImageResource(R.drawable.eyeon);
            oldPsdField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            oldPsdField.setSelection(s.length());
            passwordVisible = true;
        }
    }

    /**
     * Checks password, phone and code in that order and stops at the first one CommonUtils.isEmpty
     * rejects, with that field's toast. The texts are not trimmed.
     */
    private void submitPhoneChange() {
        String psd = oldPsdField.getText().toString();
        String phone = phoneField.getText().toString();
        String code = codeField.getText().toString();

        if (CommonUtils.isEmpty(psd)) {
            ToastUtils.showToast(getApplicationContext(), "密码不能为空");
        } else if (CommonUtils.isEmpty(phone)) {
            ToastUtils.showToast(getApplicationContext(), "手机号不能为空");
        } else if (CommonUtils.isEmpty(code)) {
            ToastUtils.showToast(getApplicationContext(), "验证码不能为空");
        } else {
            changePhone(psd, phone, code);
        }
    }
    /**
     * Sends no code itself: it first asks checkMobileExists about the number, gives the number to
     * PhoneCheckListener and sends errors to ToastErrorListener.
     */
    private void sendVerifyCode(String phone) {
        apiClient.checkMobileExists(phone, new PhoneCheckListener(this, phone), new ToastErrorListener(this));
    }

    /**
     * One request carries userId, the new phone, the code and the current password.
     */
    private void changePhone(String psd, String phone, String code) {
        apiClient.verifyAndUpdateMobile(userId, phone, code, psd, new CodeVerifiedListener(this), new ToastMessageListener(this));
    }
    /**
     * Reads id from preferences again instead of using userId, and calls logout on a new CoachApi
     * rather than on apiClient.
     */
    protected void logout() {
        int id = PrefsUtils.getInt(self, "id", -1);
        CoachApi api = new CoachApi(self);
        api.logout(id, new LogoutAfterPhoneChange(this), new ErrorMessageListener(this));
    }

    /**
     * Only emptiness and an exact length of 11 characters are checked. A 10-digit number gets the
     * format toast and sends nothing, while any 11 characters, digits or not, go on to
     * sendVerifyCode.
     */
    private void requestVerifyCode(){
        String phone = phoneField.getText().toString();

        if (CommonUtils.isEmpty(phone)) {
            ToastUtils.showToast(getApplicationContext(), "手机号不能为空");
        } else if (phone.length() != 11) {
            ToastUtils.showToast(getApplicationContext(), "手机号格式不正确");
        } else {
            sendVerifyCode(phone);
        }
    }

    /**
     * Asks the server to send a code to phone; this class itself never calls it.
     */
    final void requestPasscode(String phone) {
        apiClient.requestPasscode(phone, new NextSendCodeSuccessListener(this), new NextSendCodeErrorListener(this));
    }


}
