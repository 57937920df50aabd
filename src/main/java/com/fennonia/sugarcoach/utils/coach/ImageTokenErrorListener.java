/*
 * Forwards a Volley failure on the photo upload-token request to the caller's ErrorCallback.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ImageTokenErrorListener implements Response.ErrorListener {
  final ImageApi owner;
  final ErrorCallback callback;

  ImageTokenErrorListener(ImageApi owner, ErrorCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Only getMessage() reaches the callback; the rest of the error is dropped.
    this.callback.onError(error.getMessage());
  }
}
