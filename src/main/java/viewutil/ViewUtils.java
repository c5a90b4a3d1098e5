/*
 * Static helper only; the private constructor keeps it from being instantiated.
 */
package viewutil;

import android.view.View;

/**
 * View helpers that screens share.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Shows the view, or takes it out of the layout. */
    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so the hidden view takes no space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
