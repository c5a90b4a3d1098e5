package com.github.mikephil.charting.animation;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: only
 * the members the app calls; it keeps what it is given so that a test can read what would be drawn.
 * The animation's durations are kept; nothing moves.
 */
public class ChartAnimator {
    private int durationX;
    private int durationY;

    public void animateXY(int durationMillisX, int durationMillisY) {
        durationX = durationMillisX;
        durationY = durationMillisY;
    }

    public int getDurationX() {
        return durationX;
    }

    public int getDurationY() {
        return durationY;
    }
}
