/*
 * Gives a report screen one place to read the signed-in session and the app's stored settings, and
 * to reset the search box of its report body. Every getter fetches the AppPreferences instance for
 * the application context anew and reads a single value from it, so nothing is cached here and
 * each call sees what was stored last. The report body is fixed at construction, and the public
 * no-argument constructor leaves it null.
 */
package base;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.extra.VTSApplication;

/**
 * What a report screen shares with its host while open: the text of its search box, and the
 * signed-in user.
 */
public final class SessionHelper {
    /**
     * The report body whose search text setDetailFilter writes; it is never reassigned after
     * construction.
     */
    private final ReportContent<?> content;

    /** The session of a screen without a report body (no search box). */
    public SessionHelper() {
        this(null);
    }

    /**
     * Package-private, so only code in this package can attach a report body.
     */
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

    /** The signed-in user's access token, sent with the requests that ask for it. */
    public final String getToken() {
        return AppPreferences.companion.getInstance(VTSApplication.Companion.getAppContext()).getAccessToken();
    }

    /**
     * Reads the same preference as getTimeZone, so both always return the same value.
     */
    public final String getTimeZoneId() {
        return AppPreferences.companion.getInstance(VTSApplication.Companion.getAppContext()).getTimeZone();
    }

    public final int getCompanyId() {
        return AppPreferences.companion.getInstance(VTSApplication.Companion.getAppContext()).getCompanyId();
    }

    // The payment host's session members.

    /** The device's push token, sent with the logout. */
    public final String getDeviceToken() {
        return prefs().getFcmToken();
    }

    /** 1 post-paid, 2 prepaid. */
    public final int getPaymentType() {
        return prefs().getPaymentType();
    }

    /** Whether the user owes a payment before using the app. */
    public final boolean isPaymentPending() {
        return prefs().isPaymentPending();
    }

    /** Drops the signed-in session; the server connection stays. */
    public final void clearSession() {
        prefs().resetServerConfig();
    }

    /** Drops every setting, the server connection too. */
    public final void clearAll() {
        prefs().clearSession();
    }

    /** The user's level: 1 admin ... 4 company user (the forms hide the pickers above it). */
    public final int getUserLevel() {
        return prefs().getUserLevel();
    }

    public final String getDateFormat() {
        return prefs().getDateFormat();
    }

    /**
     * Used by the payment members; the earlier getters repeat this same lookup inline.
     */
    private static AppPreferences prefs() {
        return AppPreferences.companion.getInstance(VTSApplication.Companion.getAppContext());
    }
}
