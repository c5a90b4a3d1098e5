/*
 * Checks that PlaybackActivity's settings sheet shows the playback settings stored in
 * AppPreferences and writes them back only when something has changed. The stored value is a JSON
 * string that stored() parses with Gson into a PlaybackSettingItem. Each test therefore sets or
 * reads that string around opening and closing the sheet.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.filter.DialogTests;

import com.bpntrack.bpntrackv2.R;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.models.PlaybackSettingItem;

@RunWith(RobolectricTestRunner.class)
public class PlaybackSettingsTest {
    @Before
    public void freshSettings() {
        // Drops the preferences singleton so each test starts from empty preferences, with no
        // settings left over from an earlier test.
        AppPreferences.setInstance(null);
    }

    private Dialog openSettings() throws Exception {
        // The range runs from 0 to 86,399,999 ms, which is one day less one millisecond (24 ×
        // 3,600,000 − 1).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class)
                .putExtra("vehicleId", "11").putExtra("from", 0L).putExtra("to", 86_399_999L);
        PlaybackActivity playback = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
        // Selecting the settings menu item opens the sheet; the test waits for it to show rather
        // than assuming it already does.
        playback.onOptionsItemSelected(new RoboMenuItem(R.id.menu_playback_settings));
        DialogTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static PlaybackSettingItem stored() {
        return new Gson().fromJson(AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication())
                .getPlayBackSettings(), PlaybackSettingItem.class);
    }

    /** The sheet shows the stored settings; a switch changed is stored when the sheet is closed. */
    @Test
    public void changedSettingsAreStored() throws Exception {
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication())
                .setPlayBackSettings("{\"stoppage\":15,\"showAlert\":false}");
        Dialog dialog = openSettings();
        // The stored stoppage of 15 is shown as " >= 15 min", leading space included.
        assertEquals(" >= 15 min", dialog.<TextView>findViewById(R.id.tvStoppageValue).getText().toString());

        // showAlert was stored as false, so one click turns it on.
        dialog.findViewById(R.id.swShowAlert).performClick();
        // Closing with back is what stores the change; the untouched stoppage keeps its value of
        // 15.
        dialog.onBackPressed();
        DialogTests.waitFor(() -> !dialog.isShowing());

        assertTrue(stored().getShowAlert());
        assertEquals(15, stored().getStoppage());
    }

    /** Back with nothing changed just closes the sheet and stores nothing. */
    @Test
    public void unchangedSettingsAreNotStored() throws Exception {
        Dialog dialog = openSettings();
        dialog.onBackPressed();
        DialogTests.waitFor(() -> !dialog.isShowing());
        // With nothing stored, the preference reads "{}", and closing the sheet unchanged leaves
        // it that way.
        assertEquals("{}", AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).getPlayBackSettings());
        // Parsing "{}" leaves showAlert at false.
        assertFalse(stored().getShowAlert());
    }
}
