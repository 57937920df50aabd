/*
 * Shows a toast saying at most one image can be picked when it gets message what 0, which
 * GridItemSelectListener sends on a tap past the cap; it ignores other codes.
 */
package com.fennonia.sugarcoach.utils.album;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MaxSelectHandler extends Handler {
    final ImageGridActivity activity;

    MaxSelectHandler(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("ShowToast")
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Toast.makeText(activity, "最多选择1张图片", 400).show();
                break;
        }
    }

}
