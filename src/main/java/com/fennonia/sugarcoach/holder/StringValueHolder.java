package com.fennonia.sugarcoach.holder;

/**
 * text is set once in the constructor and has no setter.
 */
public class StringValueHolder {
    private String text;

    public StringValueHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
