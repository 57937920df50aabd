/*
 * Interprets the photo-delete reply by its error code alone, using the owning ImageApi's
 * responseParser, and calls onDeleted on success.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;

class ImageDeleteResponseListener implements Response.Listener<String> {
  final ImageApi owner;
  final ErrorCallback callback;
  final ImageApi.ImageDeleteCallback listener;

  ImageDeleteResponseListener(ImageApi owner, ErrorCallback callback, ImageApi.ImageDeleteCallback listener) {
    this.owner = owner;
    this.callback = callback;
    this.listener = listener;
  }

  @Override
  public void onResponse(String response) {
    // No data check is made: a success code alone triggers onDeleted, even when the reply has no
    // data field.
    if (!this.owner.responseParser.extractErrCode(response).equals(ResponseParser.SUCCESS_CODE)) {
      this.callback.onError(this.owner.responseParser.extractErrMsg(response));
      return;
    }

    this.listener.onDeleted();
  }
}
