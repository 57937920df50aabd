/*
 * Requests a certificate upload token. requestUploadToken checks the uid, puts it into a string
 * map and hands the map to a RequestSender. With it go a CertificateResponseListener and a
 * CertificateErrorListener, both built on the caller's callbacks. The response listener reads this
 * object's package-visible responseParser to interpret the reply.
 */
package com.fennonia.sugarcoach.utils.coach;

import android.content.Context;

import com.android.volley.Response;

import java.util.HashMap;

public class CertificateApi {

  private RequestSender requester;
  private Context context;
  ResponseParser responseParser;
  private JsonParser jsonParser = new JsonParser();

  public CertificateApi(Context context) {
    this.requester = new RequestSender(context);
    this.responseParser = new ResponseParser();
    this.context = context;
  }

  /**
   * 请求上传证件的凭证
   *
   * @param uid
   *          教练ID
   * @param listener
   *          用于通知结果
   * @param eListener
   *          用于通知错误
   */
  public void requestUploadToken(Integer uid, CertificateCallback listener, ErrorCallback eListener) {
    HashMap<String, String> map = new HashMap<>();
    // A null uid is reported to eListener right away and no request is sent.
    if (uid == null) {
      eListener.onError("uid is null");
      return;
    } else {
      map.put("uid", String.valueOf(uid));
    }

    // The listener keeps a reference to this instance so it can reach responseParser when the
    // reply arrives.
    Response.Listener<String> lis = new CertificateResponseListener(this, eListener, listener);

    requester.send(map, "http://api.example/coach/certificate/uptoken", lis, new CertificateErrorListener(this, eListener));
  }

  /**
   * Callers implement this; onToken receives the reply's data string exactly as extracted.
   */
  public static interface CertificateCallback {
    /**
     * 获取到上传证件的令牌
     * @param token
     */
    public void onToken(String token);
  }
}
