/*
 * Forwards a Volley failure on the reason-list request to the caller's ErrorCallback.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FilterReasonErrorListener implements Response.ErrorListener {
  final FilterReasonApi owner;
  final ErrorCallback callback;

  FilterReasonErrorListener(FilterReasonApi owner, ErrorCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Only getMessage() is passed on; the rest of the VolleyError is dropped.
    this.callback.onError(error.getMessage());
  }
}
