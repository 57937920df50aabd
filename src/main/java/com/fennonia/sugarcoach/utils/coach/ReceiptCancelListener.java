/*
 * Completes a receipt cancellation by checking only the reply's error code. It calls onCancelled
 * on SUCCESS_CODE and otherwise passes errMsg to the ErrorCallback.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;

class ReceiptCancelListener implements Response.Listener {
    final ReceiptApi api;
    final ErrorCallback errorCallback;
    final ReceiptApi.CancelCallback callback;

    ReceiptCancelListener(ReceiptApi api, ErrorCallback errorCallback, ReceiptApi.CancelCallback callback) {
        this.api = api;
        this.errorCallback = errorCallback;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        String errCode = api.parser.extractErrCode(response);
        // There is no extractData step here. A body with no errCode gets DEFAULT_CODE from
        // extractErrCode and is treated as a failure.
        if (!errCode.equals(ResponseParser.SUCCESS_CODE)) {
            String errMsg = api.parser.extractErrMsg(response);
            errorCallback.onError(errMsg);
            return;
        }

        callback.onCancelled();
    }
}
