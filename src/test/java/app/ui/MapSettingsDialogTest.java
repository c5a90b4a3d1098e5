/*
 * Seeds the map settings through AppPreferences, opens MapSettingsDialog and checks that it shows
 * the stored values, that each click writes the new value back to preferences, and that the
 * listener hears each change in click order. The listener records a map type change by rereading
 * preferences, so its entry shows what was stored at the moment it was called.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.filter.DialogTests;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MapSettingsDialogTest {
    /** The sheet shows the stored settings; what is chosen is stored and told to the map. */
    @Test
    public void choicesAreStoredAndToldToTheMap() throws Exception {
        FragmentActivity host = DialogTests.host();
        AppPreferences prefs = new AppPreferences(host);
        prefs.setShowMarkerLabel(true);
        prefs.setShowTodayPath(false);
        // Position 3 is the one the terrain radio button shows, as the assertion after show
        // confirms.
        prefs.setMapTypePosition(3);
        List<String> told = new ArrayList<>();
        MapSettingsDialog dialog = new MapSettingsDialog(host, R.style.FullScreenDialog, true);
        dialog.setListener(new MapSettingsDialog.MapSettingsListener() {
            public void onMapTypeChanged() { told.add("type " + new AppPreferences(host).getMapTypePosition()); }
            public void onShowLabelChanged(boolean checked) { told.add("label " + checked); }
            public void onShowTodayPathChanged(boolean checked) { told.add("path " + checked); }
            public void onCheckItemSelected(String id) { told.add("group " + id); }
            public void onGeofenceToggled(boolean checked) { told.add("cluster " + checked); }
        });
        // The expected list starts with "type 3", which is reported before any click, so setting
        // up the radio from the stored position already notifies the listener.
        dialog.checkMapTypeRadio();
        dialog.show();
        DialogTests.waitFor(dialog::isShowing);
        assertTrue(dialog.<android.widget.RadioButton>findViewById(R.id.rbTerrain).isChecked());
        assertTrue(dialog.<android.widget.CompoundButton>findViewById(R.id.swShowLabel).isChecked());

        dialog.findViewById(R.id.rbSatellite).performClick();
        dialog.findViewById(R.id.swShowLabel).performClick();
        dialog.findViewById(R.id.swShowTodayPath).performClick();
        // After its click the cluster switch is stored as off; the listener hears the new state
        // through onGeofenceToggled.
        dialog.findViewById(R.id.swCluster).performClick();

        AppPreferences stored = new AppPreferences(host);
        // Satellite is stored as position 2, giving the "type 2" entry.
        assertEquals(2, stored.getMapTypePosition());
        assertFalse(stored.isShowMarkerLabel());
        assertTrue(stored.isShowTodayPath());
        assertFalse(stored.isCluster());
        // No "group" entry appears: none of these clicks calls onCheckItemSelected.
        assertEquals(List.of("type 3", "type 2", "label false", "path true", "cluster false"), told);
    }
}
