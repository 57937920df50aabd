/*
 * Lets a logged-in user change the password by entering the old one and the new one twice. A
 * watcher on each field turns the confirm button on only while all three fields hold text, and
 * each eye icon toggles its own field between masked and shown. Confirm checks the fields, checks
 * that the two new entries are equal and calls updatePassword. On success PsdChangeSuccessCallback
 * shows the result and calls logout, whose callback clears the stored login and opens the login
 * screen.
 */
package com.fennonia.sugarcoach.ui.update;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;
import com.fennonia.sugarcoach.ui.customview.EditTextWithDel;
import com.fennonia.sugarcoach.utils.CommonUtils;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApi;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;
import com.umeng.analytics.MobclickAgent;

public class ModifyPsdActivity extends BaseFragmentActivity implements View.OnClickListener {
    private EditTextWithDel oldPsdField;
    private EditTextWithDel newPsdField1;
    private EditTextWithDel newPsdField2;
    private CoachApiClient apiClient;
    /**
     * Read in initViews, with -1 when no id is stored; it is the account updatePassword changes.
     */
    private int userId;
    private ImageView oldEyeIcon;
    private ImageView newEyeIcon1;
    private ImageView newEyeIcon2;
    private TextView titleView;
    private Button sureButton;
    /**
     * The same object as this, set before initViews; the watchers register it as the confirm
     * listener, and callbacks use it as a context.
     */
    ModifyPsdActivity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypsd);
        MyApplication app = MyApplication.getInstance();
        app.addActivity(this);
        activity = this;
        initViews();
    }

    private void initViews() {
        userId = PrefsUtils.getInt(this, "id", -1);
        apiClient = new CoachApiClient(this);
        oldPsdField = findViewById(R.id.et_oldPsd);
        newPsdField1 = findViewById(R.id.et_newPsd1);
        newPsdField2 = findViewById(R.id.et_newPsd2);
        oldEyeIcon = findViewById(R.id.oldeye);
        newEyeIcon1 = findViewById(R.id.neweye1);
        newEyeIcon2 = findViewById(R.id.neweye2);
        titleView = findViewById(R.id.title);
        sureButton = findViewById(R.id.sure);

        titleView.setText("修改密码");
        // The button starts with no listener, so the sure case in onClick is reached only after a
        // watcher enables it.
        sureButton.setOnClickListener(null);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.rl_oldeye).setOnClickListener(this);
        findViewById(R.id.rl_neweye1).setOnClickListener(this);
        findViewById(R.id.rl_neweye2).setOnClickListener(this);

        // Each watcher gets the two other fields, so with the changed field's own text every
        // watcher sees all three.
        oldPsdField.addTextChangedListener(new PsdMatchWatcher(newPsdField1, newPsdField2));
        newPsdField1.addTextChangedListener(new PsdMatchWatcher(oldPsdField, newPsdField2));
        newPsdField2.addTextChangedListener(new PsdMatchWatcher(oldPsdField, newPsdField1));


    }



    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ModifyPsdActivity");
        MobclickAgent.onResume(getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModifyPsdActivity");
        MobclickAgent.onPause(getApplicationContext());
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.sure:
                submitPsdChange();
                break;
            case R.id.rl_oldeye:
                togglePasswordVisibility(oldPsdField, oldEyeIcon);
                break;
            case R.id.rl_neweye1:
                togglePasswordVisibility(newPsdField1, newEyeIcon1);
                break;
            case R.id.rl_neweye2:
                togglePasswordVisibility(newPsdField2, newEyeIcon2);
                break;

            default:
                break;

        }
    }

    //切换 密码可见性
    private void togglePasswordVisibility(EditText et, ImageView v) {
        // Each field's own transformation tells whether it shows its text, so the three toggle
        // apart.
        String s = et.getText().toString().trim();

        // The field's current transformation decides the direction:
        // HideReturnsTransformationMethod means the text is shown, so it goes back to masked, and
        // any other method switches it to shown.
        if (et.getTransformationMethod() instanceof HideReturnsTransformationMethod) { //可见 显示星号
            v.setImageResource(R.drawable.eyeoff);
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());

            // The trimmed length never exceeds the raw length, so the cursor index stays in range;
            // any trailing spaces stay after the cursor.
            et.setSelection(s.length());
        } else { //不可见 显示密码明文
            v.setImageResource(R.drawable.eyeon);
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            et.setSelection(s.length());
        }
    }


    /**
     * Checks old, new and confirm in that order, then whether the two new entries are equal, and
     * stops at the first failure with its toast. The emptiness tests compare with "" and do not
     * trim, so a field holding only spaces passes. New "abc" with confirm "abd" fails only at the
     * equality check.
     */
    private void submitPsdChange() {
        String oldPsd = oldPsdField.getText().toString();
        String newPsd1 = newPsdField1.getText().toString();
        String newPsd2 = newPsdField2.getText().toString();
        if ("".equals(oldPsd)) {
            ToastUtils.showToast(activity, "密码不能空");
        } else if ("".equals(newPsd1)) {
            ToastUtils.showToast(activity, "新密码不能空");
        } else if ("".equals(newPsd2)) {
            ToastUtils.showToast(activity, "确认密码不能空");
        } else if (!newPsd1.equals(newPsd2)) {
            ToastUtils.showToast(activity, "新密码和确认密码不同");
        } else {
            //Update password
            changePassword(oldPsd, newPsd1);
        }
    }

    /**
     * Success goes to PsdChangeSuccessCallback, which then logs out, and failure goes to
     * PsdChangeFailCallback, which shows a fixed toast.
     */
    private void changePassword(String oldPassword, String newPassword) {
        apiClient.updatePassword(userId, oldPassword, newPassword,
                new PsdChangeSuccessCallback(this), new PsdChangeFailCallback(this));
    }


    /**
     * Reads id from preferences again instead of using userId and calls logout on a new CoachApi.
     * LogoutAfterPsdChange handles success and ErrorRelay shows any error message.
     */
    protected void logout() {
        int id = PrefsUtils.getInt(activity, "id", -1);
        CoachApi api = new CoachApi(activity);

        api.logout(id, new LogoutAfterPsdChange(this), new ErrorRelay(this));
    }


    /**
     * Checks only that all three fields hold text; whether the new entries are equal is left to
     * submitPsdChange.
     */
    private class PsdMatchWatcher extends BaseTextWatcher {
        private EditText editText1, editText2;

        private PsdMatchWatcher(EditText editText1, EditText editText2) {
            this.editText1 = editText1;
            this.editText2 = editText2;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String psd1 = editText1.getText().toString();
            String psd2 = editText2.getText().toString();
            // The changed field is read from s and the other two from editText1 and editText2. For
            // old "a", new "b" and an empty confirm, psd2 is empty and the button stays off.
            if (s == null || s.length() <= 0) {
                sureButton.setAlpha(0.6f);
                sureButton.setOnClickListener(null);
            } else {
                if (CommonUtils.isEmpty(psd1) || CommonUtils.isEmpty(psd2)) {
                    sureButton.setAlpha(0.6f);
                    sureButton.setOnClickListener(null);
                } else {
                    sureButton.setAlpha(1f);
                    // Registering the activity lets taps on the button reach onClick, which routes
                    // them to submitPsdChange.
                    sureButton.setOnClickListener(activity);
                }
            }
        }
    }
}
