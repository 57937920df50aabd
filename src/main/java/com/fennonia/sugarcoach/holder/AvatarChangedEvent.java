/*
 * Carries one text value, fixed at construction and read back through getText.
 */
package com.fennonia.sugarcoach.holder;

public class AvatarChangedEvent {
    private String text;

    public AvatarChangedEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
