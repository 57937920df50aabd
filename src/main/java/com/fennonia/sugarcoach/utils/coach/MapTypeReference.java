/*
 * Captures Map<String, Object> for fastjson, because Java erases generic arguments unless a
 * subclass keeps them.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class MapTypeReference extends TypeReference<Map<String, Object>> {
  final JsonParser parser;

  MapTypeReference(JsonParser parser) {
    this.parser = parser;
  }
}
