/*
 * Filters the lock-unlock summary to one vehicle, opens that vehicle's lock and unlock records,
 * and then opens one record's map. Each stage is checked both by the query the server received on
 * its path and by what the new screen shows. The record row only starts the map's intent, so the
 * test builds the map activity itself from that intent after choosing the OSM provider, which lets
 * the marker be read from the osmdroid view. The saved-filter flag in AppConfig.Config is global
 * state and is cleared both before the summary opens and after the test.
 */
package lockunlock;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.report.MapProvider;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.reports.lockunlock.LockUnlockDetailActivity;
import welratec.trakzee.reports.lockunlock.LockUnlockMapActivity;

/**
 * A single test walks the three screens in order, since each one needs the row clicked on the
 * screen before it.
 */
@RunWith(RobolectricTestRunner.class)
public class LockUnlockReportTest {
    private static final String SUMMARY = "/report/lock-unlock/summary";
    private static final String DETAIL = "/report/lock-unlock/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // One vehicle, id 12 and number KA02, with two locks and one unlock; the id must reach
        // both requests and the number must reach the detail's subtitle.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"12\",\"vehicle_no\":\"KA02\",\"lock_count\":\"2\",\"unlock_count\":\"1\"}]}");
        // One Unlock record with a position and a location text, which the map must show as its
        // only marker and in its detail panel.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"date_time\":\"10:45\",\"status\":\"Unlock\",\"duration\":\"00:20\",\"location\":\"Market\",\"lat\":12.93,\"lon\":77.62}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Cleared here too, so a flag left set by this test never reaches the next one.
        AppConfig.Config.setFilterSaved(false);
    }

    @Test
    public void theFilteredSummaryOpensAVehiclesLocksAndARecordsMap() throws Exception {
        AppConfig.Config.setFilterSaved(false);
        LockUnlockSummaryFragment summary = ReportTests.openSummary(LockUnlockSummaryFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        // The vehicle list must hold both entries before KA02 can be tapped in it.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        // Tapping KA02 sends its id, not its number, as vehicle_ids.
        assertEquals("12", lastRequest(server, SUMMARY).queryParameter("vehicle_ids"));
        assertEquals("KA02", text(rows.getChildAt(1), 0));
        // Column 2 shows 1, the unlock count, while lock_count is 2.
        assertEquals("1", text(rows.getChildAt(1), 2));

        rows.getChildAt(1).performClick();
        LockUnlockDetailActivity detail = ReportTests.openNext(summary.requireActivity(), LockUnlockDetailActivity.class);
        LinearLayout records = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> records.getChildCount() == 2);
        // The detail asks for a single vehicle_id and puts the vehicle number in its action bar
        // subtitle.
        assertEquals("12", lastRequest(server, DETAIL).queryParameter("vehicle_id"));
        assertEquals("KA02", detail.getSupportActionBar().getSubtitle());
        assertEquals("Unlock", text(records.getChildAt(1), 1));

        records.getChildAt(1).performClick();
        // The record click only starts an intent, read here from the detail's shadow; the vehicle
        // number travels under vehicleNo.
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(LockUnlockMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        assertEquals("KA02", mapIntent.getStringExtra("vehicleNo"));
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        // setup drives the activity through create, start and resume with the started intent, so
        // it sees the same extras the detail passed.
        LockUnlockMapActivity map = Robolectric.buildActivity(LockUnlockMapActivity.class, mapIntent).setup().get();
        List<Marker> markers = ReportTests.markers(map.getOsmMap());
        assertEquals(1, markers.size());
        assertEquals(12.93, markers.get(0).getPosition().getLatitude(), 1e-9);
        // The detail panel repeats the record's location.
        assertEquals("Market", map.getBinding().panelDetail.tvLocation.getText().toString());
    }
}
