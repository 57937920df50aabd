/*
 * Carries one SfGym, set in the constructor and exposed read-only through getGym.
 */
package com.fennonia.sugarcoach.holder;

import com.fennonia.sugarcoach.entity.SfGym;

public class GymAppliedEvent {
    private SfGym gym;

    public GymAppliedEvent(SfGym gym) {
        this.gym = gym;
    }

    public SfGym getGym() {
        return gym;
    }
}
