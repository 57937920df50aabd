package com.fennonia.sugarcoach.ui.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The "send code" label. After a code was sent it counts down 60 seconds, and its parent, the
 * clickable send-code area, is disabled until the count ends.
 */
public class MyCodeButton extends TextView {
    private static final int SECONDS = 60;

    private RelativeLayout parent;
    private CharSequence label;

    public MyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentLayout(RelativeLayout parent) {
        this.parent = parent;
    }

    public void startCountdown() {
        if (label == null) {
            label = getText();
        }
        if (parent != null) {
            parent.setEnabled(false);
        }
        new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                setText(label);
                if (parent != null) {
                    parent.setEnabled(true);
                }
            }
        }.start();
    }
}
