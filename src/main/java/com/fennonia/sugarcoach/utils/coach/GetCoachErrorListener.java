/*
 * On a network failure, shows the VolleyError message as a toast on the owner's context instead of
 * calling back to the caller.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennonia.sugarcoach.utils.ToastUtils;

class GetCoachErrorListener implements Response.ErrorListener {
  final CoachApiClient owner;

  GetCoachErrorListener(CoachApiClient owner) {
    this.owner = owner;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtils.showToast(owner.context, error.getMessage());
  }
}
