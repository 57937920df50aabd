/*
 * Builds a reusable slide animation that a caller then starts on a view of its choice.
 */
package com.fennonia.sugarcoach.ui.home;

import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

class AnimationUtils {

    /**
     * 创建一个平移动画集合（不作用于任何View）
     */
    public static AnimationSet slideAnimation(float fromXDelta, float toXDelta,
                                      float fromYDelta, float toYDelta) {
        TranslateAnimation animation = new TranslateAnimation(fromXDelta,
                toXDelta, fromYDelta, toYDelta);
        // Passing true makes the child translate use the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        //当View执行完动画后，是否返回动画执行前的状态，true，为返回，false为否
        set.setFillBefore(false);
        //当View执行完动画后，是否保持动画执行后的状态，true，是，false为否
        set.setFillAfter(true);
        // Duration is in milliseconds, so the slide lasts a tenth of a second.
        set.setDuration(100);
        return set;
    }
}
