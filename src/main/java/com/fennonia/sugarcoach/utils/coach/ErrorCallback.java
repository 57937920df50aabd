/*
 * Receives the message for a failed request, argument check or reply.
 */
package com.fennonia.sugarcoach.utils.coach;

public interface ErrorCallback {
    void onError(String msg);
}
