/*
 * Pairs one gym with a list of SFLesson objects; the list passed to setLessons is the same
 * reference that getLessons returns.
 */
package com.fennonia.sugarcoach.entity;

import java.io.Serializable;
import java.util.List;

public class SFUnionClass implements Serializable {

    private static final long serialVersionUID = 1L;

    private SfGym gym;
    private List<SFLesson> lessons;

    public SfGym getGym() {
        return gym;
    }

    public void setGym(SfGym gym) {
        this.gym = gym;
    }

    public List<SFLesson> getLessons() {
        return lessons;
    }

    public void setLessons(List<SFLesson> lessons) {
        this.lessons = lessons;
    }
}
