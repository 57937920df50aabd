package com.fennonia.sugarcoach.holder;

import com.fennonia.sugarcoach.entity.SFCoach;

/**
 * The field is public, so getCoach returns whatever was last assigned, not just the constructor
 * value.
 */
public class CoachHolder {
    public SFCoach coach;

    public CoachHolder(SFCoach coach) {
        this.coach = coach;
    }

    public SFCoach getCoach() {
        return coach;
    }
}
