/*
 * Checks the response's error code with the owner's ResponseParser. Any code other than
 * SUCCESS_CODE sends the server message to the ErrorCallback; otherwise onSuggested fires, so only
 * one of the two runs.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;

class SuggestResponseListener implements Response.Listener<String> {
  final CoachApiClient owner;
  final ErrorCallback callback;
  final CoachApiClient.SuggestCallback listener;

  SuggestResponseListener(CoachApiClient owner, ErrorCallback callback, CoachApiClient.SuggestCallback listener) {
    this.owner = owner;
    this.callback = callback;
    this.listener = listener;
  }

  @Override
  public void onResponse(String response) {
    if (!this.owner.responseParser.extractErrCode(response).equals(ResponseParser.SUCCESS_CODE)) {
      this.callback.onError(this.owner.responseParser.extractErrMsg(response));
      return;
    }

    // Nothing is read from a successful response; the caller learns only that it succeeded.
    this.listener.onSuggested();
  }
}
