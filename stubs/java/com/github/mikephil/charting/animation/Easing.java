// Stand-in for MPAndroidChart: easing curves for chart animations.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInCubic;

        /** Maps the animation's time fraction (0..1) to the drawn fraction. */
        public float ease(float t) {
            return t * t * t;
        }
    }
}
