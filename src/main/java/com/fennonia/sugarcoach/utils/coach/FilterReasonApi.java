/*
 * Fetches a list of reason strings for a user. queryFilterReasons checks the uid and sends it
 * through a RequestSender. FilterReasonResponseListener and FilterReasonErrorListener turn the
 * reply into onReasons or onError calls.
 */
package com.fennonia.sugarcoach.utils.coach;

import android.content.Context;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.List;

public class FilterReasonApi {

  private RequestSender requester;
  private Context context;
  /**
   * Package-visible so FilterReasonResponseListener can read the code, message and data from the
   * reply.
   */
  ResponseParser responseParser;
  private JsonParser jsonParser = new JsonParser();

  public FilterReasonApi(Context context) {
    this.requester = new RequestSender(context);
    this.responseParser = new ResponseParser();
    this.context = context;
  }

  /**
   * 查询原因列表
   *
   * @param uid
   *          用户ID
   * @param listener
   *          用于通知结果
   * @param eListener
   *          用于通知错误
   */
  public void queryFilterReasons(Integer uid, FilterReasonCallback listener, ErrorCallback eListener) {

    HashMap<String, String> map = new HashMap<>();
    // There is no early return here; only the else branch sends, so a null uid yields one error
    // callback and no network call.
    if (uid == null) {
      eListener.onError("uid is null");
    } else {
      map.put("uid", String.valueOf(uid));

      Response.Listener<String> lis = new FilterReasonResponseListener(this, eListener, listener);
      requester.send(map, "http://api.example/coach/filter/reasons", lis, new FilterReasonErrorListener(this, eListener));
    }
  }

  public static interface FilterReasonCallback {

    /**
     * 获取到了原因列表
     *
     * @param reasons
     *          原因列表
     */
    public void onReasons(List<String> reasons);

  }
}
