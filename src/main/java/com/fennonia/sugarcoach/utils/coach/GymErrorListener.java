/*
 * Forwards a Volley failure on the single-gym query to the caller's ErrorCallback.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GymErrorListener implements Response.ErrorListener {
  final GymApi owner;
  final ErrorCallback callback;

  GymErrorListener(GymApi owner, ErrorCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Only the error's message text is passed on.
    this.callback.onError(error.getMessage());
  }
}
