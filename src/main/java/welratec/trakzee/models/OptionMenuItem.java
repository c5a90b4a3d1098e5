/*
 * An immutable option menu entry; only its option number can be read back.
 */
package welratec.trakzee.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A choice of the option menu: its option number, and a title and icon that the menu's rows leave
 * at their defaults.
 */
public final class OptionMenuItem {
    private final int option;
    private final String title;
    private final Integer icon;

    public OptionMenuItem(int option, String title, Integer icon) {
        this.option = option;
        this.title = title;
        this.icon = icon;
    }

    /** The form with defaults: bit 2 of mask leaves the title, bit 4 the icon, at null. */
    public OptionMenuItem(int option, String title, Integer icon, int mask, DefaultConstructorMarker marker) {
        // With mask 6 both title and icon become null; with mask 2 only the title does, and the
        // given icon is kept.
        this(option, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : icon);
    }

    public int getOption() {
        return option;
    }
}
