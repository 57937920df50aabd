/*
 * Wraps one SFCoach in a public field that getCoach also returns.
 */
package com.fennonia.sugarcoach.holder;

import com.fennonia.sugarcoach.entity.SFCoach;

public class NameChangedEvent {
    public SFCoach coach;

    public NameChangedEvent(SFCoach coach) {
        this.coach = coach;
    }

    public SFCoach getCoach() {
        return coach;
    }
}
