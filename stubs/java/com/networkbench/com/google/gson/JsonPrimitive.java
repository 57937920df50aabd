/*
 * Stand-in for the gson copy that the NetworkBench (Tingyun) agent carries under its own package:
 * a monitoring service that is not served here. Hands on to com.google.gson.JsonPrimitive.
 */
package com.networkbench.com.google.gson;

public final class JsonPrimitive extends JsonElement {
    public JsonPrimitive(Number value) {
        super(new com.google.gson.JsonPrimitive(value));
    }

    public JsonPrimitive(String value) {
        super(new com.google.gson.JsonPrimitive(value));
    }
}
