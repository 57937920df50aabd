package com.fennonia.sugarcoach.holder;

import com.fennonia.sugarcoach.entity.SFCoach;

/**
 * The public field can be reassigned directly, bypassing the constructor.
 */
public class CoachBox {
    public SFCoach coach;

    public CoachBox(SFCoach coach) {
        this.coach = coach;
    }

    public SFCoach getCoach() {
        return coach;
    }
}
