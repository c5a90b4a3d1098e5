/*
 * Holds one report column's settings, fixed once the object is made. The mask constructor resolves
 * the defaults and then delegates to the plain one.
 */
package za;

import android.view.Gravity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One column of a report table: its title, width in dp (0 = fit the text), whether it sorts, the
 * gravity of its cells and the key that names it.
 */
public final class TitleItem {
    private final String title;
    private final int width;
    private final boolean sortable;
    private final int gravity;
    private final String key;

    public TitleItem(String title, int width, boolean sortable, int gravity, String key) {
        this.title = title;
        this.width = width;
        this.sortable = sortable;
        this.gravity = gravity;
        this.key = key;
    }

    /**
     * The form with defaults that report models call: each bit of mask set from bit 1 on leaves
     * that argument at its default (width 0, not sortable, centred, no key; the two values after
     * the key are kept by no caller).
     */
    public TitleItem(String title, int width, boolean sortable, int gravity, String key, Object unused,
                     boolean unusedFlag, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 sets bits 1 and 2, which gives width 0 and not sortable while
        // gravity and key stay as passed. Mask 24 keeps width and sort but gives Gravity.CENTER
        // and a null key. The title is always taken as given.
        this(title,
                (mask & 2) != 0 ? 0 : width,
                (mask & 4) != 0 ? false : sortable,
                (mask & 8) != 0 ? Gravity.CENTER : gravity,
                (mask & 16) != 0 ? null : key);
    }

    public final String getTitle() {
        return title;
    }

    public final int getWidth() {
        return width;
    }

    public final int getGravity() {
        return gravity;
    }

    public final String getKey() {
        return key;
    }
}
