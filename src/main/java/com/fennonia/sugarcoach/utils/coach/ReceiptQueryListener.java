/*
 * Decodes a receipt query reply into a list of SFReceipt, reporting NULL_RESPONSE_MSG for an
 * unreadable body and the server's errMsg for a code other than SUCCESS_CODE.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.fennonia.sugarcoach.entity.SFReceipt;

import java.util.List;

class ReceiptQueryListener implements Response.Listener {
    final ReceiptApi api;
    final ErrorCallback errorCallback;
    final ReceiptApi.ReceiptQueryCallback callback;

    ReceiptQueryListener(ReceiptApi api, ErrorCallback errorCallback, ReceiptApi.ReceiptQueryCallback callback) {
        this.api = api;
        this.errorCallback = errorCallback;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        String dataStr = api.parser.extractData(response);
        if (dataStr == null) {
            errorCallback.onError(ResponseParser.NULL_RESPONSE_MSG);
            return;
        }
        String errCode = api.parser.extractErrCode(response);
        if (!errCode.equals(ResponseParser.SUCCESS_CODE)) {
            String errMsg = api.parser.extractErrMsg(response);
            errorCallback.onError(errMsg);
            return;
        }

        // parseReceipts receives only the data field as a string, not the whole reply.
        List<SFReceipt> receipts = api.mapper.parseReceipts(dataStr);
        callback.onReceipts(receipts);
    }
}
