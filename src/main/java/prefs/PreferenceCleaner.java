/*
 * Clears the session stored in the AppPreferences singleton for the context given at construction.
 * Each clear call delegates to clearSession.
 */
package prefs;

import android.content.Context;

import welratec.trakzee.extra.AppPreferences;

/** Wipes every stored setting, the server connection too. */
public final class PreferenceCleaner {
    private final Context context;

    public PreferenceCleaner(Context context) {
        this.context = context;
    }

    public final void clear() {
        AppPreferences.companion.getInstance(context).clearSession();
    }
}
