/*
 * Checks SpeedFilterDialog: it opens on the stored speed row and direction tab, a row tap reports
 * the direction and that row's speed and closes the dialog, and after switching tab the Done
 * button reports the same speed with the other direction.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.LauncherActivity;

import com.bpntrack.bpntrackv2.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeedFilterDialogTest {
    @Test
    public void theTappedSpeedIsReportedWithTheChosenDirection() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        SpeedFilterDialog dialog = new SpeedFilterDialog(activity, R.style.FullScreenDialog, "km/h");
        List<String> picked = new ArrayList<>();
        dialog.setListener((atLeast, speed) -> picked.add((atLeast ? ">= " : "<= ") + speed));
        dialog.setSelectedSpeed(11);
        // After selectTab(0) the TabLayout shows position 1 selected, as asserted below, and rows
        // tapped on it report atLeast as false.
        dialog.selectTab(0);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.rvSpeed);
        TabLayout tabs = dialog.findViewById(R.id.tabSpeed);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(StoppageDialogTest.row(list, 11).isChecked());
        // Row 11 reads "60 km/h": the unit passed to the constructor is appended to the row's
        // speed.
        assertEquals("60 km/h", StoppageDialogTest.row(list, 11).getText().toString());

        StoppageDialogTest.row(list, 2).performClick();
        // Row 2 holds speed 15; with the tab chosen by selectTab(0) still selected, the listener
        // gets "<= 15".
        assertEquals(List.of("<= 15"), picked);
        assertFalse(dialog.isShowing());

        dialog.show();
        // Selecting tab 0 switches the direction to atLeast.
        tabs.getTabAt(0).select();
        dialog.findViewById(R.id.btnDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Done reports the last tapped speed, 15, not the speed set before the first show, now
        // with ">= ".
        assertEquals(List.of("<= 15", ">= 15"), picked);
        assertFalse(dialog.isShowing());
    }
}
