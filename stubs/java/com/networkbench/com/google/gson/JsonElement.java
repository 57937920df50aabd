/*
 * Stand-in for the gson copy that the NetworkBench (Tingyun) agent carries under its own package:
 * a monitoring service that is not served here. Each element hands on to a
 * com.google.gson.JsonElement, which writes the JSON.
 */
package com.networkbench.com.google.gson;

public abstract class JsonElement {
    final com.google.gson.JsonElement element;

    JsonElement(com.google.gson.JsonElement element) {
        this.element = element;
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
