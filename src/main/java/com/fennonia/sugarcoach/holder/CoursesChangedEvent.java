/*
 * Carries one SFCoach; the field is public, so it can be read directly as well as through
 * getCoach.
 */
package com.fennonia.sugarcoach.holder;

import com.fennonia.sugarcoach.entity.SFCoach;

public class CoursesChangedEvent {
    public SFCoach coach;

    public CoursesChangedEvent(SFCoach coach) {
        this.coach = coach;
    }

    public SFCoach getCoach() {
        return coach;
    }
}
