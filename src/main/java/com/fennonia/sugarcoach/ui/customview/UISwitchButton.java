package com.fennonia.sugarcoach.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch: a tap flips its checked state and tells the OnCheckedChangeListener. How each
 * state looks is up to the background the layout gives it.
 */
public class UISwitchButton extends CompoundButton {

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
