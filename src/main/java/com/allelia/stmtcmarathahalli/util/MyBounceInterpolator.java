package com.allelia.stmtcmarathahalli.util;

import android.view.animation.Interpolator;

/**
 * Damped bounce: a cosine of the given frequency whose swing decays with the given amplitude
 * (time constant), settling at 1.
 */
public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude;
    private double mFrequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
