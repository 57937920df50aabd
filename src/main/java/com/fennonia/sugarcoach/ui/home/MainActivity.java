package com.fennonia.sugarcoach.ui.home;

import android.os.Bundle;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseActivity2;

/**
 * The home screen.
 */
public class MainActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MyApplication.getInstance().addActivity(this);
    }
}
