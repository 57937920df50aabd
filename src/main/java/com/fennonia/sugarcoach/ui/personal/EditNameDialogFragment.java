/*
 * Dialog for editing the coach's name. Builder puts the coach both on the fragment and in its
 * arguments, and build refuses to return a fragment without one. onCreateDialog inflates a
 * title-less layout, binds the views, falls back to the argument copy of the coach when the field
 * is null and prefills the name. Submitting a valid name writes it into the coach and sends all of
 * the coach's profile fields to updateCoach. The callbacks of that call hide the loading indicator
 * and, on success, post a NameChangedEvent and close the dialog.
 */
package com.fennonia.sugarcoach.ui.personal;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

@NBSInstrumented
public class EditNameDialogFragment extends DialogFragment implements
        View.OnClickListener, TraceFieldInterface {

    private EditText nameEditText;
    private Button submitButton;
    private ImageView closeButton;
    /**
     * Set directly by the Builder. It is null after the system recreates the fragment, and
     * onCreateDialog then reads it back from the arguments.
     */
    private SFCoach coach;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog nameDialog = new Dialog(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fragment_setting_name, null, false);
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content is added.
        nameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nameDialog.setContentView(view);
        // A transparent window background leaves only the inflated layout's own drawing visible
        // around the dialog content.
        nameDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        bindViews(view);
        if (coach == null) {
            coach = (SFCoach) getArguments().getSerializable("coach");
        }
        fillName(coach);
        return nameDialog;
    }

    private void fillName(SFCoach coach) {
        String name = coachNameOrEmpty(coach);
        this.nameEditText.setText(name);
        // Places the cursor after the last character of the prefilled name.
        this.nameEditText.setSelection(this.nameEditText.getText().toString().length());
    }

    private String coachNameOrEmpty(SFCoach coach) {
        // A null coach, a null name and an empty name all prefill the field with "".
        if (coach == null || coach.getName() == null || coach.getName().equals("")) {
            return "";
        } else {
            return coach.getName();
        }
    }

    private void bindViews(View view) {
        this.submitButton = (Button) view.findViewById(R.id.bn_submit);
        this.nameEditText = (EditText) view.findViewById(R.id.et_name);
        this.closeButton = (ImageView) view.findViewById(R.id.iv_close);
        this.closeButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
    }

    private void submitCoach(SFCoach coach) {
        // A null coach sends nothing and shows no loading indicator.
        if (coach != null) {
            ToastUtils.showLoading(getActivity());
            new CoachApiClient(getActivity())
                    .updateCoach(
                            PrefsUtils.getInt(getActivity(), "id", -1),
                            coach.getName(),
                            coach.getGender(),
                            coach.getTeachHistory(),
                            coach.getAddress(),
                            coach.getAge(),
                            coach.getSkillsNum(),
                            coach.getDescription(),
                            new EditNameSuccessCallback(this),
                            new EditNameErrorCallback(this));
        }
    }

    private boolean isValidName(String name) {
        // Accepts 1 to 18 characters as counted by String.length, with no trimming. For example, "
        // " (two spaces) passes and a 19-character name is rejected.
        return name != null && !name.equals("") && name.length() <= 18;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        switch (view.getId()) {
            case R.id.bn_submit:
                
                String name = this.nameEditText.getText().toString();
                if (isValidName(name)) {
                    // The name is written into the coach object before the request, so it stays
                    // changed even when the update fails.
                    this.coach.setName(name);
                    submitCoach(coach);
                } else {
                    ToastUtils.showToast(getActivity(), "请输入合适的名字");
                }
                break;
            case R.id.iv_close:
                
                // Closes the dialog without sending anything.
                dismiss();
                break;
        }
    }

    public static class Builder {
        private EditNameDialogFragment fragment;

        public Builder() {
            fragment = new EditNameDialogFragment();
        }

        public Builder setCoach(SFCoach coach) {
            this.fragment.coach = coach;
            // Kept in the arguments too, so a fragment recreated by the system gets it back.
            Bundle args = new Bundle();
            args.putSerializable("coach", coach);
            this.fragment.setArguments(args);
            return this;
        }

        public EditNameDialogFragment build() {
            // Also throws when setCoach was called with null, since only the field is checked.
            if (fragment.coach == null) {
                throw new RuntimeException("not call setCoach");
            }
            return fragment;
        }
    }
}
