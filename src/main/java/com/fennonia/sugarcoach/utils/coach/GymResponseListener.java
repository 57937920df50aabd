/*
 * Decodes a single-gym reply. It uses the owning GymApi's responseParser to get and check the
 * data, and its jsonParser to build one SfGym for onGym.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.fennonia.sugarcoach.entity.SfGym;

class GymResponseListener implements Response.Listener<String> {
  final GymApi owner;
  final ErrorCallback callback;
  final GymApi.GymCallback listener;

  GymResponseListener(GymApi owner, ErrorCallback callback, GymApi.GymCallback listener) {
    this.owner = owner;
    this.callback = callback;
    this.listener = listener;
  }

  @Override
  public void onResponse(String response) {
    final String data = this.owner.responseParser.extractData(response);

    // Missing data is reported before the code is checked.
    if (data == null) {
      this.callback.onError(ResponseParser.NULL_RESPONSE_MSG);
      return;
    }

    if (!this.owner.responseParser.extractErrCode(response).equals(ResponseParser.SUCCESS_CODE)) {
      this.callback.onError(this.owner.responseParser.extractErrMsg(response));
      return;
    }

    // parseGym reads one JSON object, so the data must be an object, not an array.
    final SfGym gym = this.owner.jsonParser.parseGym(data);
    this.listener.onGym(gym);
  }
}
