/*
 * Adds a clear button to an EditText through the right compound drawable slot. Text edits and
 * focus changes both call updateDeleteIcon, which shows the icon only while the field is focused
 * and non-empty. onTouchEvent treats a release inside the icon's width at the right edge as a
 * clear.
 */
package com.fennonia.sugarcoach.ui.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.fennonia.sugarcoach.R;

/**
 * An EditText that shows a delete icon at its right end while it has focus and text; a tap on the
 * icon clears the text.
 */
public class EditTextWithDel extends EditText {
    private Drawable deleteIcon;

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteIcon = context.getResources().getDrawable(R.drawable.ic_delete);
        // Bounds have to be set here because setCompoundDrawables, unlike its intrinsic-bounds
        // variant, draws the drawable within its own bounds.
        deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());
        addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = isFocused() && length() > 0 ? deleteIcon : null;
        // The left, top and bottom drawables are passed back unchanged, and only the right slot is
        // replaced.
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit test checks only x and requires the icon to be showing. For example, with width
        // 400, right padding 20 and a 40-pixel icon, a release past x=340 clears the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - deleteIcon.getIntrinsicWidth()) {
            // setText fires the watcher, which then removes the icon because the length is now
            // zero.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
