/* Stand-in for MPAndroidChart 3.1 (not served): runs a chart's grow-in animation. phaseX (how much
 * of the x range is shown) and phaseY (how far values have risen) go from 0 to 1 and the chart is
 * redrawn on each step. Written from the callers. */
package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseX(float phase) {
        phaseX = phase;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }

    public void animateXY(int durationX, int durationY) {
        start("phaseX", durationX, null);
        start("phaseY", durationY, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        start("phaseY", durationMillis, easing);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        start("phaseY", durationMillis, easing.function);
    }

    private void start(String phase, int duration, TimeInterpolator easing) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, phase, 0f, 1f);
        animator.setDuration(duration);
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(listener);
        animator.start();
    }
}
