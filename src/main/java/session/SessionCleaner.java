/*
 * Empties the shared project defaults cache and the application's filter, object and master data
 * collections. The context must belong to a VTSApplication, because its application context is
 * cast to one.
 */
package session;

import android.content.Context;

import welratec.trakzee.extra.ProjectDefaults;
import welratec.trakzee.extra.VTSApplication;

/** Forgets what the app holds in memory for the signed-in user: project values and lists. */
public final class SessionCleaner {
    private final Context context;

    public SessionCleaner(Context context) {
        this.context = context;
    }

    public final void clear() {
        ProjectDefaults.Companion.getCache().clear();
        VTSApplication app = (VTSApplication) context.getApplicationContext();
        app.getFilterData().clear();
        app.getObjectList().clear();
        app.getMasterData().clear();
    }
}
