/*
 * Handles a successful HTTP reply to the certificate upload-token request. It pulls the data and
 * the error code out of the raw string with the owning CertificateApi's responseParser, then
 * passes the data string unchanged to onToken.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;

class CertificateResponseListener implements Response.Listener<String> {
  final CertificateApi owner;
  final ErrorCallback callback;
  final CertificateApi.CertificateCallback listener;

  CertificateResponseListener(CertificateApi owner, ErrorCallback callback, CertificateApi.CertificateCallback listener) {
    this.owner = owner;
    this.callback = callback;
    this.listener = listener;
  }

  @Override
  public void onResponse(String response) {
    final String data = this.owner.responseParser.extractData(response);

    // Missing data is checked first, so a reply that has an error code but no data yields
    // NULL_RESPONSE_MSG rather than the server's own message.
    if (data == null) {
      this.callback.onError(ResponseParser.NULL_RESPONSE_MSG);
      return;
    }

    if (!this.owner.responseParser.extractErrCode(response).equals(ResponseParser.SUCCESS_CODE)) {
      this.callback.onError(this.owner.responseParser.extractErrMsg(response));
      return;
    }

    this.listener.onToken(data);
  }
}
