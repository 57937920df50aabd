/*
 * Turns a queryMessages reply into a list of SFMessageWrapper for MessageListCallback, or reports
 * NULL_RESPONSE_MSG or the server's error message to ErrorCallback.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.fennonia.sugarcoach.entity.SFMessageWrapper;

import java.util.List;

class MessageQueryListener implements Response.Listener {
    final CoachApiClient api;
    final ErrorCallback errorCallback;
    final CoachApiClient.MessageListCallback messageCallback;

    MessageQueryListener(CoachApiClient api, ErrorCallback errorCallback, CoachApiClient.MessageListCallback messageCallback) {
        this.api = api;
        this.errorCallback = errorCallback;
        this.messageCallback = messageCallback;
    }

    @Override
    public void onResponse(Object responseObj) {
        String response = (String) responseObj;
        handleResponse(response);
    }

    /**
     * The null-data check comes first, then the error code, and only a reply with both data and
     * SUCCESS_CODE is parsed by the client's dataParser. A reply with no data and a failure code
     * therefore shows NULL_RESPONSE_MSG rather than its own message.
     */
    public void handleResponse(String response) {
        String data = api.responseParser.extractData(response);
        if(data == null){
            errorCallback.onError(ResponseParser.NULL_RESPONSE_MSG);
            return;
        }
        String errCode = api.responseParser.extractErrCode(response);
        if(errCode.equals(ResponseParser.SUCCESS_CODE)){
            List<SFMessageWrapper> msgList = api.dataParser.parseMessages(data);
            messageCallback.onMessagesLoaded(msgList);
        }else{
            String errMsg = api.responseParser.extractErrMsg(response);
            errorCallback.onError(errMsg);
        }
    }
}
