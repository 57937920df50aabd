/*
 * Turns a failed request into a toast of the VolleyError message on the CoachApiClient's context;
 * the caller gets no callback.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennonia.sugarcoach.utils.ToastUtils;

class BindGymErrorListener implements Response.ErrorListener {
  final CoachApiClient owner;

  BindGymErrorListener(CoachApiClient owner) {
    this.owner = owner;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtils.showToast(owner.context, error.getMessage());
  }
}
