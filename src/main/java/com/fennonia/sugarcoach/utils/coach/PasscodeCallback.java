/*
 * Receives the server's message when a passcode request succeeds.
 */
package com.fennonia.sugarcoach.utils.coach;

public interface PasscodeCallback {
    void onSuccess(String msg);
}
