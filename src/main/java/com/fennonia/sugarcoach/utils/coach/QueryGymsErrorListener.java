/*
 * A failed request only produces a toast of the VolleyError message, shown on the owning
 * CoachApiClient's context; nothing else is notified.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennonia.sugarcoach.utils.ToastUtils;

class QueryGymsErrorListener implements Response.ErrorListener {
  final CoachApiClient owner;

  QueryGymsErrorListener(CoachApiClient owner) {
    this.owner = owner;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtils.showToast(owner.context, error.getMessage());
  }
}
