package com.fennonia.sugarcoach.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.fennonia.sugarcoach.R;

/**
 * The launcher's splash screen; LaunchNavigator then opens the home or the login screen.
 */
public class LoadingActivity extends Activity {
    private static final long SPLASH_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        new Handler().postDelayed(new LaunchNavigator(this), SPLASH_MILLIS);
    }
}
