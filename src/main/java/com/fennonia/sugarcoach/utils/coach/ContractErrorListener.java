/*
 * Forwards a Volley failure on the contract query to the caller's ErrorCallback.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ContractErrorListener implements Response.ErrorListener {
  final ContractApi owner;
  final ErrorCallback callback;

  ContractErrorListener(ContractApi owner, ErrorCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Only the error's message text reaches the callback; the VolleyError object itself is not
    // passed on.
    this.callback.onError(error.getMessage());
  }
}
