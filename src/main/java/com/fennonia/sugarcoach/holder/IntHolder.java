/*
 * Holds one primitive int, which starts at 0 by Java's default and is read through getValue.
 */
package com.fennonia.sugarcoach.holder;

public class IntHolder {
    private int value;

    public IntHolder() {

    }

    public int getValue() {
        return value;
    }
}
