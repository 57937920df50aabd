/*
 * Queries lessons and fetches a lesson's receipts by posting form maps through a RequestSender.
 * LessonQueryListener and LessonReceiptsListener decode the replies with this object's parser and
 * mapper. A missing required argument is reported through the ErrorCallback and no request is
 * sent. Optional filters are added only when non-null.
 */
package com.fennonia.sugarcoach.utils.coach;

import android.content.Context;

import com.fennonia.sugarcoach.entity.SFLesson;
import com.fennonia.sugarcoach.entity.SFReceipt;

import java.util.HashMap;
import java.util.List;

public class LessonApi {
    private Context context;
    private RequestSender requester;

    ResponseParser parser;
    JsonParser mapper = new JsonParser();

    public LessonApi(Context context) {
        requester = new RequestSender(context);
        parser = new ResponseParser();
        this.context = context;
    }

    public interface LessonsCallback {
        void onLessons(List<SFLesson> lessons);
    }

    public interface ReceiptsCallback {
        void onReceipts(List<SFReceipt> receipts);
    }

    /**
     * Unlike ReceiptApi.queryReceipts, classType comes before duration here, and an empty
     * beginTime is rejected as well as a null one.
     */
    public void queryLessons(Integer uid, String beginTime, Integer classType, Integer duration,
                             LessonsCallback callback, ErrorCallback errorCallback) {
        HashMap<String, String> map = new HashMap();
        // The nested else branches act as early returns: the request goes out only when both uid
        // and beginTime pass.
        if (uid == null) {
            errorCallback.onError("uid is null");
        } else {
            map.put("uid", String.valueOf(uid));
            if (beginTime == null || beginTime.equals("")) {
                errorCallback.onError("beginTime is null");
            } else {
                map.put("beginTime", beginTime);
                if (classType != null) {
                    map.put("classType", String.valueOf(classType));
                }
                if (duration != null) {
                    map.put("duration", String.valueOf(duration));
                }

                requester.send(map, "http://backend.example/coach/lesson/query",
                        new LessonQueryListener(this, errorCallback, callback),
                        new LessonQueryErrorListener(this, errorCallback));
            }
        }
    }

    /**
     * The id is sent under "id", not "uid", so RequestSender still adds the stored uid when one is
     * saved.
     */
    public void fetchReceipts(Integer id, ReceiptsCallback callback, ErrorCallback errorCallback) {
        HashMap<String, String> map = new HashMap();
        if (id == null) {
            errorCallback.onError("id is null");
            return;
        } else {
            map.put("id", String.valueOf(id));
        }

        requester.send(map, "http://backend.example/coach/lesson/receipts",
                new LessonReceiptsListener(this, errorCallback, callback),
                new LessonReceiptsErrorListener(this, errorCallback));
    }
}
