/*
 * Changes the coach's phone number from one form. Three text watchers switch the submit button on
 * and off by toggling its click listener and alpha; a tap on the passcode row checks the new
 * number and asks for a code, and submit sends number, code and current password to updateMobile
 * with the saved id.
 */
package com.fennonia.sugarcoach.ui.update;

import android.os.Bundle;
import android.view.View;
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
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

/**
 * Changing the phone on one screen: new number, the code sent to it and the current password.
 * Success posts the new number on the event bus and closes the screen; the coach stays signed in.
 */
public class ModifyPhoneNumberActivity extends BaseFragmentActivity implements View.OnClickListener {
    EditTextWithDel numberField;
    EditTextWithDel codeField;
    EditTextWithDel oldPsdField;
    MyCodeButton codeButton;
    TextView submitButton;
    /**
     * The trimmed number from the last submit, kept on the activity that the result callbacks
     * receive.
     */
    String newPhone;
    ModifyPhoneNumberActivity self;
    private CoachApiClient apiClient;
    /**
     * The saved id, -1 if none is stored.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonenumber);
        MyApplication.getInstance().addActivity(this);
        userId = PrefsUtils.getInt(getApplicationContext(), "id", -1);
        self = this;
        // The client is built on the application context, not this activity.
        apiClient = new CoachApiClient(getApplicationContext());
        numberField = findViewById(R.id.et_phone);
        codeField = findViewById(R.id.et_code);
        oldPsdField = findViewById(R.id.et_oldPsd);
        codeButton = findViewById(R.id.codebutton);
        RelativeLayout passcodeLayout = findViewById(R.id.rl_passcode);
        submitButton = findViewById(R.id.sure);

        // The code button is tied to the passcode row, whose taps this activity handles.
        codeButton.setParentLayout(passcodeLayout);
        // Submit takes clicks only once the watchers find all three fields filled.
        submitButton.setOnClickListener(null);
        passcodeLayout.setOnClickListener(this);
        findViewById(R.id.ll_close).setOnClickListener(this);
        // Each field gets its own watcher class, and each is given this activity, which offers
        // enableSubmitButton and disableSubmitButton.
        numberField.addTextChangedListener(new NumberSubmitWatcher(this));
        codeField.addTextChangedListener(new NumberFieldsWatcher(this));
        oldPsdField.addTextChangedListener(new NumberChangeWatcher(this));
    }

    final void enableSubmitButton() {
        submitButton.setAlpha(1f);
        submitButton.setOnClickListener(self);
    }

    /**
     * With no listener a tap on submit does nothing; alpha 0.6 shows it as dimmed.
     */
    final void disableSubmitButton() {
        submitButton.setAlpha(0.6f);
        submitButton.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.rl_passcode:
                // The number is trimmed before the checks in sendVerifyCode.
                sendVerifyCode(numberField.getText().toString().trim());
                break;
            case R.id.sure:
                newPhone = numberField.getText().toString().trim();
                // Only the number is trimmed; code and password are sent as typed.
                apiClient.updateMobile(userId, newPhone, codeField.getText().toString(), oldPsdField.getText().toString(),
                        new PhoneChangeSuccessCallback(this), new PhoneChangeFailCallback(this));
                break;
        }
    }

    /** The code goes to the new number, as on ModifyPhoneNextActivity. */
    private void sendVerifyCode(String phone) {
        // Checks run in order: empty, then length. Any 11-character value passes, whatever its
        // characters; a 10-character entry gets the format toast.
        if (CommonUtils.isEmpty(phone)) {
            ToastUtils.showToast(getApplicationContext(), "手机号不能为空");
        } else if (phone.length() != 11) {
            ToastUtils.showToast(getApplicationContext(), "手机号格式不正确");
        } else {
            apiClient.requestPasscode(phone, new CodeSentCallback(this), new CodeSendFailCallback(this));
        }
    }
}
