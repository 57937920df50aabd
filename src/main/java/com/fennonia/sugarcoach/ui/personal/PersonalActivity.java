/*
 * Shows and edits the signed-in coach's profile. onCreate registers on the event bus and asks the
 * server for the coach with the saved id, and showGymInfo draws the coach and the gym name. Taps
 * open editing screens, a gender dialog or a teaching-hours wheel popup, and refreshCoach sends
 * the whole held coach back with updateCoach. Changes made elsewhere come back as bus events that
 * replace the held coach or one of its fields and redraw, while a picked photo goes to a cache
 * file and then to the avatar upload.
 */
package com.fennonia.sugarcoach.ui.personal;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.common.PhotoPickerDialog;
import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.entity.SFContract;
import com.fennonia.sugarcoach.entity.SfGym;
import com.fennonia.sugarcoach.holder.NameChangedEvent;
import com.fennonia.sugarcoach.holder.CoursesChangedEvent;
import com.fennonia.sugarcoach.holder.SummaryChangedEvent;
import com.fennonia.sugarcoach.holder.GymAppliedEvent;
import com.fennonia.sugarcoach.holder.PhoneChangedEvent;
import com.fennonia.sugarcoach.holder.AvatarChangedEvent;
import com.fennonia.sugarcoach.ui.binding.SearchGymActivity;
import com.fennonia.sugarcoach.ui.customview.WheelView;
import com.fennonia.sugarcoach.ui.customview.image.RoundedImageView;
import com.fennonia.sugarcoach.ui.update.ModifyPhoneActivity;
import com.fennonia.sugarcoach.ui.update.ModifyPsdActivity;
import com.fennonia.sugarcoach.ui.update.ModifySummaryActivity;
import com.fennonia.sugarcoach.utils.AvatarUploader;
import com.fennonia.sugarcoach.utils.CommonUtils;
import com.fennonia.sugarcoach.utils.DateFormatUtils;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApi;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import de.greenrobot.event.EventBus;

/**
 * The coach's personal page. It loads the coach, then the first contract's gym, and opens the
 * screens and dialogs that change each part; what they change comes back over the event bus.
 */
public class PersonalActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * The activity itself, handed to the API clients, dialogs and popups as their context.
     */
    PersonalActivity self;
    /**
     * The saved id, or -1 if none is stored.
     */
    Integer coachId;
    /**
     * Null until the fetch answers; onClick ignores every edit tap until then.
     */
    SFCoach coach;
    SfGym gym;
    SFContract contract;
    /**
     * 1 shows male, any other value female; set from the coach in showCoach.
     */
    int gender;
    Dialog genderDialog;
    /**
     * The popup last opened by showTeachHistoryPicker; each call makes a new one.
     */
    PopupWindow pickerPopup;
    WheelView firstWheel;
    WheelView secondWheel;
    WheelView thirdWheel;
    /**
     * Index 0 is the unit appended to each teaching-hours label.
     */
    String[] unitLabels = {"小时", "月", "日"};
    String pickedValue;
    TextView genderText;
    TextView teachHistoryText;
    private TextView nameText;
    private TextView sportsText;
    private TextView gymText;
    private TextView phoneText;
    private TextView summaryText;
    private RoundedImageView avatarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        MyApplication.getInstance().addActivity(this);
        self = this;
        coachId = PrefsUtils.getInt(self, "id", -1);
        initViews();
        // Registered here and unregistered in onDestroy, so events reach only a live page.
        EventBus.getDefault().register(this);
        new CoachApi(self).getCoach(coachId, new PersonalCoachCallback(this), new PersonalFetchErrorHandler(this));
    }

    @Override
    protected void onDestroy() {
        // The superclass runs first, then the event bus lets go of this page.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        avatarView = (RoundedImageView) findViewById(R.id.photo);
        nameText = (TextView) findViewById(R.id.pname);
        genderText = (TextView) findViewById(R.id.gender);
        sportsText = (TextView) findViewById(R.id.sports);
        teachHistoryText = (TextView) findViewById(R.id.duration);
        gymText = (TextView) findViewById(R.id.gymname);
        phoneText = (TextView) findViewById(R.id.telephone);
        summaryText = (TextView) findViewById(R.id.desc);
        // Each id here gets this activity as its click handler; onClick sorts them by id.
        int[] clickable = {R.id.iv_setting, R.id.photo, R.id.rl_name, R.id.rl_gender, R.id.rl_image,
                R.id.rl_sport, R.id.rl_duration, R.id.rl_courses, R.id.rl_certificate, R.id.rl_gyms,
                R.id.rl_phone, R.id.rl_change_password};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Shows the coach and the bound gym; without a gym the page says so.
     */
    static void fillGymInfo(PersonalActivity activity, SFCoach coach, SfGym gym, SFContract contract) {
        activity.showCoach(coach);
        activity.gymText.setText(gym == null ? "未绑定" : gym.getName());
    }

    /**
     * Only forwards to fillGymInfo.
     */
    static void showGymInfo(PersonalActivity activity, SFCoach coach, SfGym gym, SFContract contract) {
        fillGymInfo(activity, coach, gym, contract);
    }

    private void showCoach(SFCoach coach) {
        // A null gender counts as 0, which the next lines show as female.
        gender = coach.getGender() == null ? 0 : coach.getGender();
        nameText.setText(coach.getName());
        genderText.setText(gender == 1 ? "男" : "女");
        // The count of set bits is the number of chosen courses: skillsNum 5 (binary 101) shows
        // 2项.
        sportsText.setText(Integer.bitCount(coach.getSkillsNum() == null ? 0 : coach.getSkillsNum()) + "项");
        teachHistoryText.setText(coach.getTeachHistory() + "小时");
        phoneText.setText(DateFormatUtils.maskPhone(coach.getMobile()));
        summaryText.setText(coach.getDescription());
        ImageLoader.getInstance().displayImage(coach.getAvatar(), avatarView,
                CommonUtils.createDisplayOptions(R.drawable.defaultphoto));
    }

    /**
     * Saves the whole coach; mode says which text CoachLoadCallback refreshes from the answer.
     */
    static void refreshCoach(PersonalActivity activity, int mode) {
        // Reads activity.coach, so it must be loaded; every field is sent, so changes already made
        // on it are saved together.
        SFCoach coach = activity.coach;
        ToastUtils.showLoading(activity.self);
        // The arguments after the id follow updateCoach's order: name, gender, teach history,
        // address, age, skills, description.
        new CoachApiClient(activity.self).updateCoach(activity.coachId, coach.getName(), coach.getGender(),
                coach.getTeachHistory(), coach.getAddress(), coach.getAge(), coach.getSkillsNum(),
                coach.getDescription(), new CoachLoadCallback(activity, mode), new ModifyFailHandler(activity));
    }

    /**
     * Marks male chosen and female not, so the dialog shows exactly one mark.
     */
    void selectMaleIcon(ImageView male, ImageView female) {
        male.setImageResource(R.drawable.select);
        female.setImageResource(R.drawable.unselect);
    }

    static void selectFemaleIcon(PersonalActivity activity, ImageView male, ImageView female) {
        male.setImageResource(R.drawable.unselect);
        female.setImageResource(R.drawable.select);
    }

    private void showGenderDialog() {
        genderDialog = new Dialog(self, R.style.Dialog);
        genderDialog.setContentView(R.layout.item_gender);
        ImageView male = (ImageView) genderDialog.findViewById(R.id.man);
        ImageView female = (ImageView) genderDialog.findViewById(R.id.woman);
        // Only 1 marks male, so 0 or any other value opens with female marked.
        if (gender == 1) {
            selectMaleIcon(male, female);
        } else {
            selectFemaleIcon(self, male, female);
        }
        // Both rows get listeners holding the two icons and this activity.
        genderDialog.findViewById(R.id.rl_man).setOnClickListener(new MaleGenderClickListener(this, male, female));
        genderDialog.findViewById(R.id.rl_women).setOnClickListener(new FemaleGenderClickListener(this, male, female));
        genderDialog.show();
    }

    /**
     * Teaching hours in steps of 100 on the first wheel; PickerConfirmListener saves the pick.
     */
    private void showTeachHistoryPicker() {
        View view = View.inflate(self, R.layout.wheel_date_picker, null);
        firstWheel = (WheelView) view.findViewById(R.id.year);
        secondWheel = (WheelView) view.findViewById(R.id.month);
        thirdWheel = (WheelView) view.findViewById(R.id.day);
        // Thirty labels from 100小时 to 3000小时: entry i reads (i + 1) * 100.
        String[] hours = new String[30];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = (i + 1) * 100 + unitLabels[0];
        }
        firstWheel.setLabels(hours);
        if (coach.getTeachHistory() != null) {
            // The index is hours / 100 - 1 with integer division, so 300 selects entry 2 (300小时)
            // and 350 also selects entry 2.
            firstWheel.setCurrentItem(coach.getTeachHistory() / 100 - 1);
        }
        view.findViewById(R.id.sure).setOnClickListener(new PickerConfirmListener(this, 1, teachHistoryText));
        view.findViewById(R.id.cancel).setOnClickListener(new PopupDismissClickListener(this));
        // The true makes the popup focusable; it fills the width and sits at the bottom of the
        // window.
        pickerPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pickerPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The photo PhotoPickerDialog's camera (0xff02, a thumbnail) or gallery (0xff01, a picture's
     * uri) brought back: stored as a file, then uploaded as the new avatar.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but RESULT_OK with data for one of the two picker codes is ignored.
        if (resultCode != RESULT_OK || data == null || (requestCode != 0xff01 && requestCode != 0xff02)) {
            return;
        }
        // One fixed cache file, overwritten by each new pick.
        File file = new File(getCacheDir(), "avatar.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // The camera's thumbnail bitmap is compressed to JPEG at quality 90; a gallery uri is
            // copied byte for byte.
            if (requestCode == 0xff02) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                // The input is closed here after the copy; the output stream is closed by the try
                // block either way.
                InputStream in = getContentResolver().openInputStream(data.getData());
                byte[] buffer = new byte[8192];
                // Reads in 8 KB chunks until read returns 0 or -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
            }
        } catch (IOException e) {
            // Any write or read failure stops here with a toast and nothing uploaded.
            ToastUtils.showToast(self, "上传头像失败");
            return;
        }
        ToastUtils.showLoading(self);
        // Uploads with the coach id; the starter is given the file's path.
        new AvatarUploader(self).uploadAvatar(coachId, new AvatarUploadStarter(this, file.getPath()),
                new DismissLoadingHandler(this));
    }

    /** A new name, from EditNameDialogFragment. */
    public void onEventMainThread(NameChangedEvent event) {
        // The event's coach replaces the held one, and the whole page is redrawn from it.
        showCoach(coach = event.getCoach());
    }

    /** New courses, from MyCourseActivity. */
    public void onEventMainThread(CoursesChangedEvent event) {
        showCoach(coach = event.getCoach());
    }

    /** A new summary. */
    public void onEventMainThread(SummaryChangedEvent event) {
        showCoach(coach = event.getCoach());
    }

    /** The uploaded avatar's url. */
    public void onEventMainThread(AvatarChangedEvent event) {
        // Only the avatar url changes on the held coach before the redraw.
        coach.setAvatar(event.getText());
        showCoach(coach);
    }

    /** A new phone number. */
    public void onEventMainThread(PhoneChangedEvent event) {
        // Only the mobile changes; showCoach masks it again.
        coach.setMobile(event.getText());
        showCoach(coach);
    }

    /** The gym the coach applied to. */
    public void onEventMainThread(GymAppliedEvent event) {
        gym = event.getGym();
        // Only the gym text is redrawn; the coach stays as it was.
        gymText.setText(gym.getName());
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.iv_setting) {
            // Settings opens even before the coach has loaded.
            startActivity(new Intent(self, SettingActivity.class));
            return;
        }
        // The other parts change the loaded coach, so they wait for it.
        if (coach == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.photo:
                new PhotoPickerDialog(self).show();
                break;
            case R.id.rl_name:
                new EditNameDialogFragment.Builder().setCoach(coach).build()
                        .show(getSupportFragmentManager(), "EditNameDialogFragment");
                break;
            case R.id.rl_gender:
                showGenderDialog();
                break;
            case R.id.rl_duration:
                showTeachHistoryPicker();
                break;
            case R.id.rl_image:
                // The photo and certificate rows open the same screen, told apart by EXTRA_TYPE.
                startActivity(new Intent(self, UploadCoachImageActivity.class)
                        .putExtra(UploadCoachImageActivity.EXTRA_TYPE, UploadCoachImageActivity.TYPE_IMAGES));
                break;
            case R.id.rl_certificate:
                startActivity(new Intent(self, UploadCoachImageActivity.class)
                        .putExtra(UploadCoachImageActivity.EXTRA_TYPE, UploadCoachImageActivity.TYPE_CERTIFICATES));
                break;
            case R.id.rl_sport:
                // The coach goes along as the serializable extra MyCourseActivity reads under
                // "coach".
                startActivity(new Intent(self, MyCourseActivity.class).putExtra("coach", coach));
                break;
            case R.id.rl_courses:
                // The rl_courses row edits the description, passed as "desc".
                startActivity(new Intent(self, ModifySummaryActivity.class).putExtra("desc", coach.getDescription()));
                break;
            case R.id.rl_gyms:
                startActivity(new Intent(self, SearchGymActivity.class));
                break;
            case R.id.rl_phone:
                // The current number goes along as "phone".
                startActivity(new Intent(self, ModifyPhoneActivity.class).putExtra("phone", coach.getMobile()));
                break;
            case R.id.rl_change_password:
                startActivity(new Intent(self, ModifyPsdActivity.class));
                break;
            default:
                break;
        }
    }
}
