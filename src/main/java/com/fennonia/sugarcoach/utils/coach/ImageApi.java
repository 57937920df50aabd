/*
 * Handles photo uploads and deletions for a coach. requestUploadToken and deleteImages each check
 * their arguments in order, fill a string map and send it through a RequestSender with a listener
 * pair. Each listener pair reports to the caller's callbacks. The listeners read this object's
 * package-visible responseParser. Any failed check reports one error to eListener and returns
 * before sending.
 */
package com.fennonia.sugarcoach.utils.coach;

import android.content.Context;

import com.android.volley.Response;

import java.util.HashMap;

public class ImageApi {

  private RequestSender requester;
  private Context context;
  /**
   * Package-visible so the image token and delete listeners can read codes, messages and data from
   * replies.
   */
  ResponseParser responseParser;
  private JsonParser jsonParser = new JsonParser();

  public ImageApi(Context context) {
    this.requester = new RequestSender(context);
    this.responseParser = new ResponseParser();
    this.context = context;
  }

  /**
   * 请求上传照片的凭证
   *
   * @param uid
   *          教练ID
   * @param listener
   *          用于通知结果
   * @param eListener
   *          用于通知错误
   */
  public void requestUploadToken(Integer uid, ImageTokenCallback listener, ErrorCallback eListener) {
    HashMap<String, String> map = new HashMap<>();
    // A null uid stops here with an error; no request is sent.
    if (uid == null) {
      eListener.onError("uid is null");
      return;
    } else {
      map.put("uid", String.valueOf(uid));
    }

    Response.Listener<String> lis = new ImageTokenResponseListener(this, eListener, listener);
    requester.send(map, "http://api.example/coach/image/uptoken", lis, new ImageTokenErrorListener(this, eListener));
  }

  /**
   * 发起删除照片的请求
   *
   * @param uid
   *          教练ID
   * @param ids
   *          要删除的 image id
   * @param listener
   *          用于通知结果
   * @param eListener
   *          用于通知错误
   */
  public void deleteImages(Integer uid, Integer ids, ImageDeleteCallback listener, ErrorCallback eListener) {
    HashMap<String, String> map = new HashMap<>();
    // ids is checked before uid, so when both are null only "ids is null" is reported.
    if (ids == null) {
      eListener.onError("ids is null");
      return;
    } else {
      // ids is a single Integer sent as text, e.g. 5 becomes "5".
      map.put("ids", String.valueOf(ids));
    }

    if (uid == null) {
      eListener.onError("uid is null");
      return;
    } else {
      map.put("uid", String.valueOf(uid));
    }

    // The map reaches this point only after both checks pass, holding both ids and uid.
    Response.Listener<String> lis = new ImageDeleteResponseListener(this, eListener, listener);
    requester.send(map, "http://api.example/coach/image/delete", lis, new ImageDeleteErrorListener(this, eListener));
  }

  /**
   * onDeleted carries no payload; success is judged only by the reply's error code.
   */
  public static interface ImageDeleteCallback {
    /**
     * 删除成功
     */
    public void onDeleted();
  }

  /**
   * onToken receives the reply's data string unchanged.
   */
  public static interface ImageTokenCallback {
    /**
     * 获取到上传照片的令牌
     * @param token
     */
    public void onToken(String token);
  }
}
