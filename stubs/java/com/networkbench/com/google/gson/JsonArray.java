/*
 * Stand-in for the gson copy that the NetworkBench (Tingyun) agent carries under its own package:
 * a monitoring service that is not served here. Hands on to com.google.gson.JsonArray; a null
 * element is added as JSON null.
 */
package com.networkbench.com.google.gson;

public final class JsonArray extends JsonElement {
    public JsonArray() {
        super(new com.google.gson.JsonArray());
    }

    public void add(JsonElement value) {
        ((com.google.gson.JsonArray) element).add(value == null ? null : value.element);
    }
}
