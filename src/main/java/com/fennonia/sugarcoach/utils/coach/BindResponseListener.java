/*
 * Volley success listener for a request sent through CoachApiClient. It reads the error code with
 * the client's shared responseParser and reports either the server's message or a fixed success
 * text.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;

class BindResponseListener implements Response.Listener<String> {
  final CoachApiClient owner;
  final ErrorCallback callback;
  final PasscodeCallback listener;

  BindResponseListener(CoachApiClient owner, ErrorCallback callback, PasscodeCallback listener) {
    this.owner = owner;
    this.callback = callback;
    this.listener = listener;
  }

  @Override
  public void onResponse(String response) {
    // Only the code is checked here, not a data field, so a success reply with no data still
    // reaches onSuccess.
    if (!this.owner.responseParser.extractErrCode(response).equals(ResponseParser.SUCCESS_CODE)) {
      this.callback.onError(this.owner.responseParser.extractErrMsg(response));
      return;
    }

    this.listener.onSuccess("发送绑定成功!");
  }
}
