/*
 * Carries one SFCoach in a public field, also returned by getCoach.
 */
package com.fennonia.sugarcoach.holder;

import com.fennonia.sugarcoach.entity.SFCoach;

public class SummaryChangedEvent {
    public SFCoach coach;

    public SummaryChangedEvent(SFCoach coach) {
        this.coach = coach;
    }

    public SFCoach getCoach() {
        return coach;
    }
}
