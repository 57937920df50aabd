/*
 * Forwards a Volley failure on the gym-photos query to the caller's ErrorCallback.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GymImagesErrorListener implements Response.ErrorListener {
  final GymApi owner;
  final ErrorCallback callback;

  GymImagesErrorListener(GymApi owner, ErrorCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Only getMessage() reaches the callback; the VolleyError itself is not passed on.
    this.callback.onError(error.getMessage());
  }
}
