/*
 * An empty class with no fields, so an instance carries nothing but its type.
 */
package com.fennonia.sugarcoach.holder;

public class LessonCancelledEvent {

    public LessonCancelledEvent() {
    }
}
