package com.fennonia.sugarcoach.holder;

/**
 * text has no accessor, so only this class can read it.
 */
public class StringHolder {
    private String text;

    public StringHolder(String text) {
        this.text = text;
    }
}
