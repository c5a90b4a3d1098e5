/*
 * Turns a Callback into the base SelectionAdapter's selection-change listener, so
 * onGeoFenceSelectionChanged runs on each change.
 */
package app.jobdetail;

import androidx.fragment.app.FragmentActivity;

import app.adapter.SelectionAdapter;

/**
 * The geofences of the geofence filter, ticked one by one (many at once unless single selection
 * is set); its Callback hears of every tick.
 */
public final class GeoFenceAdapter extends SelectionAdapter {

    /** Told after the user ticks or unticks a geofence. */
    public interface Callback {
        void onGeoFenceSelectionChanged();
    }

    public GeoFenceAdapter(FragmentActivity context) {
        super(context, 0);
    }

    public final void setCallback(Callback callback) {
        // A null callback clears the base listener instead of wrapping null.
        setOnSelectionChangeListener(callback == null ? null : callback::onGeoFenceSelectionChanged);
    }
}
