package com.fennonia.sugarcoach.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String message) {
        // Always uses LENGTH_LONG; callers cannot choose a shorter duration.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
