/*
 * Wraps fastjson's JSON class to turn reply data strings into the app's entity types. Single
 * objects go through parseObject and lists through parseArray, each in a one-line call. The class
 * holds no fields, and each API class shown creates its own instance.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.alibaba.fastjson.JSON;
import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.entity.SFContract;
import com.fennonia.sugarcoach.entity.SFImage;
import com.fennonia.sugarcoach.entity.SFLesson;
import com.fennonia.sugarcoach.entity.SFMessageWrapper;
import com.fennonia.sugarcoach.entity.SFReceipt;
import com.fennonia.sugarcoach.entity.SFSportType;
import com.fennonia.sugarcoach.entity.SfGym;

import java.util.List;
import java.util.Map;

public class JsonParser {

  /**
   * 解析为Map
   *
   * @param content JSON文本
   * @return Map<String, Object>
   */
  public Map<String, Object> parseMap(String content) {
    // The TypeReference subclass keeps the generic Map<String, Object> type for fastjson, e.g.
    // {"a":1} becomes a map with key "a".
    return JSON.parseObject(content, new MapTypeReference(this));
  }

  /**
   * Expects one JSON object; fastjson binds its fields to SFCoach.
   */
  public SFCoach parseCoach(String content) {
    return JSON.parseObject(content, SFCoach.class);
  }

  /**
   * Expects a JSON array; each element is bound to an SFContract by fastjson.
   */
  public List<SFContract> parseContracts(String content) {
    return JSON.parseArray(content, SFContract.class);
  }

  public List<SFMessageWrapper> parseMessages(String content) {
    return JSON.parseArray(content, SFMessageWrapper.class);
  }

  public List<SFSportType> parseSportTypes(String content) {
    return JSON.parseArray(content, SFSportType.class);
  }

  public List<SFLesson> parseLessons(String content) {
    return JSON.parseArray(content, SFLesson.class);
  }

  public List<SFImage> parseImages(String content) {
    return JSON.parseArray(content, SFImage.class);
  }

  /**
   * Single-object counterpart of parseGyms below; passing an array here instead of an object will
   * not give a gym.
   */
  public SfGym parseGym(String content) {
    return JSON.parseObject(content, SfGym.class);
  }

  public List<SfGym> parseGyms(String content) {
    return JSON.parseArray(content, SfGym.class);
  }

  public List<SFReceipt> parseReceipts(String content) {
    return JSON.parseArray(content, SFReceipt.class);
  }

}
