package com.kaopiz.kprogresshud;

import android.content.Context;

/**
 * Stand-in for KProgressHUD (com.kaopiz:kprogresshud), a progress overlay that no registry here
 * serves: only the builder calls the app makes; it keeps the settings and shows nothing.
 */
public final class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private Style style;
    private boolean cancellable = true;
    private int animationSpeed = 1;
    private float dimAmount;

    private KProgressHUD() {
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD();
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    public KProgressHUD setAnimationSpeed(int scale) {
        this.animationSpeed = scale;
        return this;
    }

    /**
     * Any value is stored. The real one ignores amounts outside 0 to 1.
     */
    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }
}
