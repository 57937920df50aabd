/*
 * Decodes a contract-query reply into a list of SFContract. It uses the owning ContractApi's
 * responseParser for data, code and message, and its jsonParser for the list.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.fennonia.sugarcoach.entity.SFContract;

import java.util.List;

class ContractResponseListener implements Response.Listener<String> {
  final ContractApi owner;
  final ErrorCallback callback;
  final ContractApi.ContractCallback listener;

  ContractResponseListener(ContractApi owner, ErrorCallback callback, ContractApi.ContractCallback listener) {
    this.owner = owner;
    this.callback = callback;
    this.listener = listener;
  }

  @Override
  public void onResponse(String response) {
    final String data = this.owner.responseParser.extractData(response);

    // Missing data wins over a failing code: such a reply reports NULL_RESPONSE_MSG, not the
    // server's message.
    if (data == null) {
      this.callback.onError(ResponseParser.NULL_RESPONSE_MSG);
      return;
    }

    if (!this.owner.responseParser.extractErrCode(response).equals(ResponseParser.SUCCESS_CODE)) {
      this.callback.onError(this.owner.responseParser.extractErrMsg(response));
      return;
    }

    // parseContracts runs JSON.parseArray on the data, so the data field must hold a JSON array of
    // contract objects.
    final List<SFContract> contracts = this.owner.jsonParser.parseContracts(data);
    this.listener.onContracts(contracts);
  }
}
