/*
 * Decodes the reason-list reply into a list of strings. Data and code come from the owning
 * FilterReasonApi's responseParser, and fastjson parses the array directly.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;

import java.util.List;

class FilterReasonResponseListener implements Response.Listener<String> {
  final FilterReasonApi owner;
  final ErrorCallback callback;
  final FilterReasonApi.FilterReasonCallback listener;

  FilterReasonResponseListener(FilterReasonApi owner, ErrorCallback callback, FilterReasonApi.FilterReasonCallback listener) {
    this.owner = owner;
    this.callback = callback;
    this.listener = listener;
  }

  @Override
  public void onResponse(String response) {
    final String data = this.owner.responseParser.extractData(response);

    // Missing data is reported before the code is checked, so an error reply without data gives
    // NULL_RESPONSE_MSG.
    if (data == null) {
      this.callback.onError(ResponseParser.NULL_RESPONSE_MSG);
      return;
    }

    if (!this.owner.responseParser.extractErrCode(response).equals(ResponseParser.SUCCESS_CODE)) {
      this.callback.onError(this.owner.responseParser.extractErrMsg(response));
      return;
    }

    // The data must be a JSON array whose items convert to String, e.g. ["a","b"] gives a
    // two-element list.
    final List<String> reasons = JSON.parseArray(data, String.class);
    this.listener.onReasons(reasons);
  }
}
