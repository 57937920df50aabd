/*
 * Gives two gym queries, one for a gym and one for its photos. Each method checks the id, sends a
 * request through a RequestSender and attaches a response and error listener pair bound to the
 * caller's callbacks. The listeners read this object's package-visible responseParser and
 * jsonParser to decode replies into SfGym or SFImage values.
 */
package com.fennonia.sugarcoach.utils.coach;

import android.content.Context;

import com.android.volley.Response;
import com.fennonia.sugarcoach.entity.SFImage;
import com.fennonia.sugarcoach.entity.SfGym;

import java.util.HashMap;
import java.util.List;

public class GymApi {

  private Context context;

  public static interface GymCallback {
    /**
     * 获取到了健身房
     * @param gym 健身房
     */
    public void onGym(SfGym gym);
  }

  public static interface GymImagesCallback {
    /**
     * 获取到了健身房的照片们
     * @param images 照片们
     */
    public void onImages(List<SFImage> images);
  }

  /**
   * Package-visible, together with jsonParser, because GymResponseListener and
   * GymImagesResponseListener read both when decoding.
   */
  ResponseParser responseParser;
  JsonParser jsonParser = new JsonParser();

  private RequestSender requester;

  public GymApi(Context context) {
    this.requester = new RequestSender(context);
    this.responseParser = new ResponseParser();
    this.context = context;
  }

  /**
   * 查询健身房
   * @param id 健身房ID
   * @param listener 用于通知结果
   * @param eListener 用于通知错误
   */
  public void queryGym(Integer id, GymCallback listener, ErrorCallback eListener) {

    HashMap<String, String> map = new HashMap<>();

    // A null id is reported to eListener and returns before any request is built.
    if (id == null) {
      eListener.onError("id is null");
      return;
    } else {
      // Here the id travels as a parameter, e.g. 12 becomes {id=12}.
      map.put("id", String.valueOf(id));
    }

    Response.Listener<String> lis = new GymResponseListener(this, eListener, listener);
    requester.send(map, "http://api.example/coach/gym/get", lis, new GymErrorListener(this, eListener));
  }

  /**
   * 查询健身房照片们
   * @param id 健身房ID
   * @param listener 用于通知结果
   * @param eListener 用于通知错误
   */
  public void queryGymImages(Integer id, GymImagesCallback listener, ErrorCallback eListener) {

    // This map stays empty because the id goes into the URL path instead.
    HashMap map = new HashMap<>();
    if (id == null) {
      // A null id only reports an error; the send sits in the else branch, so nothing is sent.
      eListener.onError("id is null");
    } else {
      Response.Listener<String> lis = new GymImagesResponseListener(this, eListener, listener);
      // Example: id 12 gives the path ending in /coach/gym/12/images.
      requester.send(map, "http://api.example/coach/gym/" + id + "/images", lis, new GymImagesErrorListener(this, eListener));
    }
  }

}
