package base;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.extra.VTSApplication;

/**
 * What a report screen shares with its host while open: the text of its search box, and the
 * signed-in user.
 */
public final class SessionHelper {
    private final ReportContent<?> content;

    /** The session of a screen without a report body (no search box). */
    public SessionHelper() {
        this(null);
    }

    SessionHelper(ReportContent<?> content) {
        this.content = content;
    }

    /** Sets the search box, so "" shows every row again after returning from a detail screen. */
    public final void setDetailFilter(String text) {
        content.setSearchText(text);
    }

    public final int getProjectId() {
        return AppPreferences.companion.getInstance(VTSApplication.Companion.getAppContext()).getSelectedProjectId();
    }

    public final String getTimeZone() {
        return AppPreferences.companion.getInstance(VTSApplication.Companion.getAppContext()).getTimeZone();
    }

    /** The signed-in user's id. */
    public final int getUserId() {
        return AppPreferences.companion.getInstance(VTSApplication.Companion.getAppContext()).getUserId();
    }

    public final String getTimeZoneId() {
        return AppPreferences.companion.getInstance(VTSApplication.Companion.getAppContext()).getTimeZone();
    }
}
