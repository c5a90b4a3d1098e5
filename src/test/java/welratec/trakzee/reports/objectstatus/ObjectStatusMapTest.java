/*
 * Builds the launcher, takes the intent its ObjectStatusMapActivity entry produces, and opens the
 * map with it, with OSM chosen as provider. The map must mark and centre the row's point, show the
 * vehicle as its title and the location in the panel, and hide the extra row.
 */
package welratec.trakzee.reports.objectstatus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import app.launcher.LauncherActivity;
import app.report.MapProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welratec.trakzee.extra.AppPreferences;

/** The object status map, opened from the launcher with the status row that it reads. */
@RunWith(RobolectricTestRunner.class)
public class ObjectStatusMapTest {

    @Test
    public void theRowsPointIsMarkedAndCentredWithItsVehicleAndLocation() {
        // The shared instance is reset before getInstance, so the provider choice below is stored
        // for this test's application.
        AppPreferences.setInstance(null);
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The entry is found by its target class; get() throws if the launcher lists no such
        // screen.
        LauncherActivity.Screen screen = LauncherActivity.SCREENS.stream()
                .filter(s -> s.target == ObjectStatusMapActivity.class).findFirst().get();
        Intent intent = LauncherActivity.intentFor(launcher, screen);
        ObjectStatusMapActivity map = Robolectric.buildActivity(ObjectStatusMapActivity.class, intent).setup().get();

        assertEquals("KA01 AB 1234", map.getTitle().toString());
        assertEquals("MG Road, Bengaluru", map.getBinding().panelDetail.tvLocation.getText().toString());
        assertEquals(View.GONE, map.getBinding().panelDetail.extraRow.getVisibility());
        Marker marker = (Marker) map.getOsmMap().getOverlays().get(0);
        assertEquals(12.9716, marker.getPosition().getLatitude(), 1e-6);
        assertEquals(77.5946, marker.getPosition().getLongitude(), 1e-6);
        // The centre is compared with a wider tolerance than the marker position.
        assertEquals(12.9716, map.getOsmMap().getMapCenter().getLatitude(), 1e-3);
        // A single overlay means index 0 above was the marker and nothing else was drawn.
        assertEquals(1, map.getOsmMap().getOverlays().size());
    }
}
