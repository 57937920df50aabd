/*
 * Queries a coach's contracts. queryContracts builds a parameter map with a required uid and an
 * optional status, then sends it through a RequestSender. ContractResponseListener and
 * ContractErrorListener report the outcome to the caller's callbacks. Those listeners read this
 * object's package-visible parsers to decode the reply.
 */
package com.fennonia.sugarcoach.utils.coach;

import android.content.Context;

import com.android.volley.Response;
import com.fennonia.sugarcoach.entity.SFContract;

import java.util.HashMap;
import java.util.List;

public class ContractApi {

  /**
   * Package-visible because ContractResponseListener uses it to turn the data string into
   * SFContract objects.
   */
  JsonParser jsonParser = new JsonParser();
  private Context context;

  public static interface ContractCallback {
    /**
     * 获取到了契约
     * @param contracts 契约
     */
    public void onContracts(List<SFContract> contracts);
  }

  /**
   * Read by ContractResponseListener to pull the code, message and data out of the raw reply.
   */
  ResponseParser responseParser;
  private RequestSender requester;

  public ContractApi(Context context) {
    this.requester = new RequestSender(context);
    this.responseParser = new ResponseParser();
    this.context = context;
  }

  /**
   * 查询契约
   * @param uid 教练ID
   * @param status 契约状态
   * @param listener 用于通知结果
   * @param eListener 用于通知错误
   */
  public void queryContracts(Integer uid, Integer status, ContractCallback listener, ErrorCallback eListener) {

    HashMap<String, String> map = new HashMap<>();
    // uid 不能为 null
    if (uid == null) {
      eListener.onError("uid is null");
      return;
    } else {
      map.put("uid", String.valueOf(uid));
    }

    // 状态若不为null,才传入参数
    if (status != null) {
      map.put("status", String.valueOf(status));
    }

    // Example: uid 7 with a null status sends only {uid=7}; with status 2 it sends {uid=7,
    // status=2}.
    Response.Listener<String> lis = new ContractResponseListener(this, eListener, listener);
    requester.send(map, "http://api.example/coach/contract/query", lis, new ContractErrorListener(this, eListener));
  }

}
