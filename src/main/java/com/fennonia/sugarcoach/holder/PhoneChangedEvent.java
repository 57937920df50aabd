/*
 * Holds a single text string, set once by the constructor and read by getText.
 */
package com.fennonia.sugarcoach.holder;

public class PhoneChangedEvent {
    private String text;

    public PhoneChangedEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
