/*
 * Turns a String response into an SFCoach for the CoachCallback, or into a message for the
 * ErrorCallback.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.fennonia.sugarcoach.entity.SFCoach;

class UpdateCoachListener implements Response.Listener<String> {
  final CoachApiClient owner;
  final ErrorCallback callback;
  final CoachApiClient.CoachCallback listener;

  UpdateCoachListener(CoachApiClient owner, ErrorCallback callback, CoachApiClient.CoachCallback listener) {
    this.owner = owner;
    this.callback = callback;
    this.listener = listener;
  }

  @Override
  public void onResponse(String response) {
    final String data = this.owner.responseParser.extractData(response);

    // A response with no data is reported with NULL_RESPONSE_MSG before the error code is checked.
    if (data == null) {
      this.callback.onError(ResponseParser.NULL_RESPONSE_MSG);
      return;
    }

    if (!this.owner.responseParser.extractErrCode(response).equals(ResponseParser.SUCCESS_CODE)) {
      this.callback.onError(this.owner.responseParser.extractErrMsg(response));
      return;
    }

    // Parsing happens only after both checks pass, so onCoachLoaded is reached only for a success
    // code that has data.
    final SFCoach res = this.owner.dataParser.parseCoach(data);
    this.listener.onCoachLoaded(res);
  }
}
