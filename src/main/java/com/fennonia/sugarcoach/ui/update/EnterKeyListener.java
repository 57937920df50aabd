/*
 * Consumes hardware Enter key presses that reach a ModifySummaryActivity text view and lets every
 * other editor action go to the view's default handling.
 */
package com.fennonia.sugarcoach.ui.update;

import android.view.KeyEvent;
import android.widget.TextView;

class EnterKeyListener implements TextView.OnEditorActionListener {
    final ModifySummaryActivity activity;

    EnterKeyListener(ModifySummaryActivity self) {
        activity = self;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME actions deliver no key event
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Returning true marks the Enter press as handled, so the view does nothing more with
            // it.
            return true;
        } else {
            // IME actions and other keys fall through to the view's normal behaviour.
            return false;
        }
    }
}
