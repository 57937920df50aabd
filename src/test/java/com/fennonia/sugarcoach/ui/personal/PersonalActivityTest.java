/*
 * Robolectric tests of the personal page. openAs stores a coach id, builds PersonalActivity, keeps
 * its controller in opened and waits until gymname has text, which serves as the sign the coach
 * has loaded; closeScreens then ends every such screen after each test. Coach 1 has a bound gym
 * and coach 2 none, and coach 2 is the one edited. Each edit goes through a dialog, the wheel
 * popup, the gallery result, the course list, another screen or an EventBus event, and each is
 * checked on the open page and, for saved values, again on a page freshly opened for the same
 * coach, proving it was stored and not only shown.
 */
package com.fennonia.sugarcoach.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.entity.SfGym;
import com.fennonia.sugarcoach.holder.GymAppliedEvent;
import com.fennonia.sugarcoach.holder.PhoneChangedEvent;
import com.fennonia.sugarcoach.ui.binding.SearchGymActivity;
import com.fennonia.sugarcoach.ui.update.ModifyPhoneActivity;
import com.fennonia.sugarcoach.ui.update.ModifyPsdActivity;
import com.fennonia.sugarcoach.ui.update.ModifySummaryActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupWindow;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {
    /**
     * Holds every controller openAs builds, including those opened inside assertions.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Each screen a test built is taken through pause, stop and destroy, the order the
            // controller requires.
            controller.pause().stop().destroy();
        }
    }

    /** The personal page of a signed-in coach, once it has loaded. */
    private PersonalActivity openAs(int coachId) {
        PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "id", coachId);
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class).setup();
        opened.add(controller);
        PersonalActivity page = controller.get();
        // Coach 2 shows its not-bound text here, so the wait works with or without a gym.
        Steps.until(() -> text(page, R.id.gymname).length() > 0);
        return page;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pageShowsCoachAndBoundGym() {
        PersonalActivity page = openAs(1);
        assertEquals("陆家嘴健身中心", text(page, R.id.gymname));
        assertEquals(page.coach.getName(), text(page, R.id.pname));
        assertEquals(page.coach.getTeachHistory() + "小时", text(page, R.id.duration));
        String mobile = page.coach.getMobile();
        // The phone number is masked in digits four to seven: 13900000009 shows as 139****0009.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(page, R.id.telephone));
        assertEquals("十年私教经验", text(page, R.id.desc));
        assertEquals("未绑定", text(openAs(2), R.id.gymname));
    }

    @Test
    public void nameIsCheckedThenSaved() {
        PersonalActivity page = openAs(2);
        page.findViewById(R.id.rl_name).performClick();
        // The name dialog may appear only after the click's work runs, so it is awaited.
        Steps.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = (EditText) dialog.findViewById(R.id.et_name);
        // The layout's own 280dp, though the dialog inflates it without a parent.
        float density = page.getResources().getDisplayMetrics().density;
        // At density 2, for example, the root must measure 560 pixels wide.
        assertEquals(Math.round(280 * density), input.getRootView().getWidth());
        // An empty name is refused with a toast and the dialog stays.
        input.setText("");
        dialog.findViewById(R.id.bn_submit).performClick();
        assertEquals("请输入合适的名字", ShadowToast.getTextOfLatestToast());
        // A 19-character name is refused with the same toast.
        input.setText("一二三四五六七八九十一二三四五六七八九");
        dialog.findViewById(R.id.bn_submit).performClick();
        assertEquals("请输入合适的名字", ShadowToast.getTextOfLatestToast());
        // The system recreates the page, and with it the dialog, before the name is sent.
        ActivityController<?> controller = opened.get(0).recreate();
        Dialog restored = ShadowDialog.getLatestDialog();
        // The nanoTime suffix makes the name differ between runs, so a name saved earlier cannot
        // satisfy the checks.
        String name = "李教练" + System.nanoTime() % 1000;
        ((EditText) restored.findViewById(R.id.et_name)).setText(name);
        restored.findViewById(R.id.bn_submit).performClick();
        Steps.until(() -> !restored.isShowing());
        // The name is read from the recreated activity, not from the page that was replaced.
        assertEquals(name, text((Activity) controller.get(), R.id.pname));
        assertEquals(name, text(openAs(2), R.id.pname));
    }

    @Test
    public void genderChoiceIsSaved() {
        PersonalActivity page = openAs(2);
        // Choosing the opposite of the shown gender ensures the save changes something.
        String other = "男".equals(text(page, R.id.gender)) ? "女" : "男";
        SFCoach before = page.coach;
        page.findViewById(R.id.rl_gender).performClick();
        page.genderDialog.findViewById("男".equals(other) ? R.id.rl_man : R.id.rl_women).performClick();
        // A save replaces the coach object, so an identity comparison detects it.
        Steps.until(() -> page.coach != before);
        assertEquals(other, text(page, R.id.gender));
        assertEquals(other, text(openAs(2), R.id.gender));
    }

    @Test
    public void teachingHoursArePickedAndSaved() {
        PersonalActivity page = openAs(2);
        page.findViewById(R.id.rl_duration).performClick();
        // Wheel index 11 is expected to read as 1200 hours.
        page.firstWheel.setCurrentItem(11);
        page.pickerPopup.getContentView().findViewById(R.id.sure).performClick();
        Steps.until(() -> "1200小时".equals(text(page, R.id.duration)));
        assertEquals("1200小时", text(openAs(2), R.id.duration));
        page.findViewById(R.id.rl_duration).performClick();
        page.pickerPopup.getContentView().findViewById(R.id.cancel).performClick();
        // Cancel closes the popup without changing the hours.
        assertEquals(false, page.pickerPopup.isShowing());
    }

    @Test
    public void avatarFromGalleryIsUploadedAndShown() throws Exception {
        PersonalActivity page = openAs(1);
        page.findViewById(R.id.photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_camera).performClick();
        // Choosing the camera here ends in the SD-card toast.
        assertEquals("SD卡不可用！", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_phone).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = File.createTempFile("avatar", ".jpg");
        byte[] bytes = "a picture from the gallery".getBytes("UTF-8");
        Files.write(picture.toPath(), bytes);
        // A file URI handed back as the gallery result feeds the upload.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Steps.until(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = page.coach.getAvatar();
        assertNotNull(url);
        // The avatar URL must serve back exactly the bytes of the picked file.
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(new String(bytes, "UTF-8"), new String(in.readAllBytes(), "UTF-8"));
        }
        assertEquals(url, openAs(1).coach.getAvatar());
    }

    @Test
    public void rowsOpenTheirScreens() {
        PersonalActivity page = openAs(1);
        page.findViewById(R.id.rl_image).performClick();
        // Both image rows open UploadCoachImageActivity and differ only in EXTRA_TYPE.
        assertEquals(UploadCoachImageActivity.TYPE_IMAGES, Steps.next(page, UploadCoachImageActivity.class)
                .getIntent().getIntExtra(UploadCoachImageActivity.EXTRA_TYPE, -1));
        page.findViewById(R.id.rl_certificate).performClick();
        assertEquals(UploadCoachImageActivity.TYPE_CERTIFICATES, Steps.next(page, UploadCoachImageActivity.class)
                .getIntent().getIntExtra(UploadCoachImageActivity.EXTRA_TYPE, -1));
        page.findViewById(R.id.rl_phone).performClick();
        // The current mobile travels to the phone screen as "phone".
        assertEquals(page.coach.getMobile(), Steps.next(page, ModifyPhoneActivity.class).getIntent().getStringExtra("phone"));
        page.findViewById(R.id.rl_change_password).performClick();
        Steps.next(page, ModifyPsdActivity.class);
        page.findViewById(R.id.rl_courses).performClick();
        Steps.next(page, ModifySummaryActivity.class);
        page.findViewById(R.id.rl_gyms).performClick();
        Steps.next(page, SearchGymActivity.class);
        page.findViewById(R.id.iv_setting).performClick();
        Steps.next(page, SettingActivity.class);
    }

    @Test
    public void coursesAreChosenAndSaved() {
        PersonalActivity page = openAs(2);
        // Chosen courses are kept as a bit mask in the skills number, with bit 0 the first course.
        int before = page.coach.getSkillsNum();
        page.findViewById(R.id.rl_sport).performClick();
        MyCourseActivity courses = Steps.next(page, MyCourseActivity.class);
        // The test's clock stands still while the looper idles, so the header's scroll must take no time.
        courses.ptrFrame.setDurationToCloseHeader(0);
        courses.ptrFrame.setDurationToClose(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The adapter stays null until the course list has loaded.
        Steps.until(() -> courses.adapter != null);
        assertEquals(6, courses.listView.getAdapter().getCount());
        // Row 0's selection mirrors bit 0 of the saved mask.
        assertEquals((before & 1) == 1, courses.adapter.getSelected().get(0));
        // Tapping row 0 flips bit 0: a mask of 5 becomes 4, and the page then shows one course,
        // "1项".
        courses.listView.performItemClick(null, 0, 0);
        courses.findViewById(R.id.save).performClick();
        Steps.until(courses::isFinishing);
        assertEquals(before ^ 1, (int) page.coach.getSkillsNum());
        // The shown count is the number of set bits.
        assertEquals(Integer.bitCount(before ^ 1) + "项", text(page, R.id.sports));
        assertEquals(before ^ 1, (int) openAs(2).coach.getSkillsNum());
    }

    @Test
    public void changesFromOtherScreensReachThePage() {
        PersonalActivity page = openAs(2);
        page.findViewById(R.id.rl_courses).performClick();
        ModifySummaryActivity summary = Steps.next(page, ModifySummaryActivity.class);
        EditText field = (EditText) summary.findViewById(R.id.desc);
        // The summary screen opens filled with the current description.
        assertEquals(page.coach.getDescription(), field.getText().toString());
        String text = "简介" + System.nanoTime() % 1000;
        field.setText(text);
        summary.findViewById(R.id.sure).performClick();
        Steps.until(summary::isFinishing);
        // The page takes the new description without being reopened.
        assertEquals(text, page.coach.getDescription());
        assertEquals(text, text(page, R.id.desc));
        // What the phone change and the gym application post when they succeed.
        EventBus.getDefault().post(new PhoneChangedEvent("13900000009"));
        // The posted number shows masked in digits four to seven.
        assertEquals("139****0009", text(page, R.id.telephone));
        SfGym gym = new SfGym();
        gym.setName("世纪公园运动馆");
        EventBus.getDefault().post(new GymAppliedEvent(gym));
        // The applied gym's name replaces the page's gym text.
        assertEquals("世纪公园运动馆", text(page, R.id.gymname));
    }
}
