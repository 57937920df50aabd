package com.fennonia.sugarcoach;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.coach.CoachAccountApi;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A coach of a test's own, so that a test that changes a password or a phone leaves the seeded
 * coaches as they are: registered and signed in through the app's account calls.
 */
public final class CoachSteps {
    private CoachSteps() {
    }

    /** Registers a new coach and stores it as the signed-in one, as the register screen does. */
    public static SFCoach signedInNewCoach(String mobile, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CoachAccountApi api = new CoachAccountApi(app);
        AtomicReference<String> sent = new AtomicReference<String>();
        api.requestPasscode(mobile, sent::set, sent::set);
        Steps.until(() -> sent.get() != null);
        SFCoach coach = signIn(api, mobile, password, Steps.passcodeSentTo(mobile));
        assertNotNull("not registered: " + mobile, coach);
        PrefsUtils.putInt(app, "id", coach.getId());
        PrefsUtils.putString(app, "mobile", coach.getMobile());
        return coach;
    }

    /** Whether the stand-in lets this phone and password sign in. */
    public static boolean signsIn(String mobile, String password) {
        return signIn(new CoachAccountApi(RuntimeEnvironment.getApplication()), mobile, password, null) != null;
    }

    /** Logs in, or registers when a passcode is given; null when refused. */
    private static SFCoach signIn(CoachAccountApi api, String mobile, String password, String passcode) {
        AtomicReference<Object> answer = new AtomicReference<Object>();
        if (passcode == null) {
            api.login(mobile, password, null, answer::set, answer::set);
        } else {
            api.register(mobile, password, passcode, null, answer::set, answer::set);
        }
        Steps.until(() -> answer.get() != null);
        return answer.get() instanceof SFCoach ? (SFCoach) answer.get() : null;
    }
}
