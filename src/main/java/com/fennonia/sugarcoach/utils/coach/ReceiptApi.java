/*
 * Queries receipts and cancels a receipt by posting form maps through a RequestSender;
 * ReceiptQueryListener and ReceiptCancelListener decode the replies with this object's parser and
 * mapper. Each method checks its required arguments in order and returns at the first null one
 * after reporting it, so at most one error message is sent and no request goes out. Optional
 * filters join the map only when non-null.
 */
package com.fennonia.sugarcoach.utils.coach;

import android.content.Context;

import com.fennonia.sugarcoach.entity.SFReceipt;

import java.util.HashMap;
import java.util.List;

public class ReceiptApi {

    private Context context;
    private RequestSender requester;

    ResponseParser parser;
    JsonParser mapper = new JsonParser();

    public ReceiptApi(Context context) {
        requester = new RequestSender(context);
        parser = new ResponseParser();
        this.context = context;
    }


    public interface ReceiptQueryCallback {
        void onReceipts(List<SFReceipt> receipts);
    }

    public interface CancelCallback {
        void onCancelled();
    }

    /**
     * Here duration comes before classType, the reverse of LessonApi.queryLessons. An empty
     * beginTime is accepted here; only null is rejected.
     */
    public void queryReceipts(Integer uid, String beginTime, Integer duration, Integer classType,
                              ReceiptQueryCallback callback, ErrorCallback errorCallback) {
        HashMap<String, String> map = new HashMap();
        if (uid == null) {
            errorCallback.onError("uid is null");
            return;
        } else {
            map.put("uid", String.valueOf(uid));
        }
        if (beginTime == null) {
            errorCallback.onError("beginTime is null");
            return;
        } else {
            map.put("beginTime", beginTime);
        }
        if (duration != null) {
            map.put("duration", String.valueOf(duration));
        }
        if (classType != null) {
            map.put("classType", String.valueOf(classType));
        }

        requester.send(map, "http://backend.example/coach/receipt/query",
                new ReceiptQueryListener(this, errorCallback, callback),
                new ReceiptQueryErrorListener(this, errorCallback));
    }

    /**
     * uid, id and reason are all required. For example, valid ids with a null reason yield "reason
     * is null" and nothing is sent.
     */
    public void cancelReceipt(Integer uid, Integer id, String reason,
                              CancelCallback callback, ErrorCallback errorCallback) {
        HashMap<String, String> map = new HashMap();
        if (uid == null) {
            errorCallback.onError("uid is null");
            return;
        } else {
            map.put("uid", String.valueOf(uid));
        }
        if (id == null) {
            errorCallback.onError("id is null");
            return;
        } else {
            map.put("id", String.valueOf(id));
        }
        if (reason == null) {
            errorCallback.onError("reason is null");
            return;
        } else {
            map.put("reason", reason);
        }

        // A successful cancel carries no data, so the listener checks only the error code.
        requester.send(map, "http://backend.example/coach/receipt/cancel",
                new ReceiptCancelListener(this, errorCallback, callback),
                new ReceiptCancelErrorListener(this, errorCallback));

    }

}
