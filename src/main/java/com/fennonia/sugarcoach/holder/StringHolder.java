package com.fennonia.sugarcoach.holder;

/**
 * text is set once in the constructor and has no setter.
 */
public class StringHolder {
    private String text;

    public StringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
