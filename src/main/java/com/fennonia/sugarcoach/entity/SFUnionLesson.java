/*
 * Wraps a list of SFLesson objects; unlike SFUnionClass it is not Serializable.
 */
package com.fennonia.sugarcoach.entity;

import java.util.List;

public class SFUnionLesson {
    private List<SFLesson> lessons;

    public List<SFLesson> getLessons() {
        return lessons;
    }

    public void setLessons(List<SFLesson> lessons) {
        this.lessons = lessons;
    }
}
