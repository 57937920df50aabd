/*
 * Tags list items with one of two kinds, DATA (0) or PINNED (1).
 */
package com.fennonia.sugarcoach.entity.inside;

public interface IPinnedData {
    public static int DATA = 0;
    public static int PINNED = 1;

    public int getType();
}
