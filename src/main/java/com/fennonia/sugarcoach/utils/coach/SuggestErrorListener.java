/*
 * Forwards a failed request's VolleyError message, which can be null, unchanged to the
 * ErrorCallback given at construction.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SuggestErrorListener implements Response.ErrorListener {
  final CoachApiClient owner;
  final ErrorCallback callback;

  SuggestErrorListener(CoachApiClient owner, ErrorCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    this.callback.onError(error.getMessage());
  }
}
