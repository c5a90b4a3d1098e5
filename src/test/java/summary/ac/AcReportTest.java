/*
 * Walks the AC report from a filtered summary to one vehicle's AC periods, then to a map of one
 * period. A FleetServer stub answers the summary and detail paths with fixed JSON. At each step
 * the test reads the last request sent to a path to check the query the screen built, and reads
 * the table rows to check what it shows. The saved-filter flag in AppConfig is cleared before the
 * test and after it, so the filter dialog starts unsaved and no later test inherits it.
 */
package summary.ac;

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

import okhttp3.HttpUrl;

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
import welratec.trakzee.reports.ac.AcDetailActivity;
import welratec.trakzee.reports.ac.AcDetailMapActivity;

@RunWith(RobolectricTestRunner.class)
public class AcReportTest {
    private static final String SUMMARY = "/report/ac/summary";
    private static final String DETAIL = "/report/ac/detail";
    /**
     * Created fresh for each test in startServer and shut down in stopServer.
     */
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // The stub returns both vehicles whatever filter is sent. So after KA02 is chosen the
        // table still has three rows, with KA02 at index 2 and its ac_off_duration, 06:15, in
        // column 2.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_no\":\"KA01\",\"ac_on_duration\":\"05:10\",\"ac_off_duration\":\"02:30\"},"
                + "{\"vehicle_id\":\"12\",\"vehicle_no\":\"KA02\",\"ac_on_duration\":\"01:45\",\"ac_off_duration\":\"06:15\"}]}");
        // The second period's millis, 2000 and 3000, and its latitude, 12.93, are what the map
        // intent and the marker are checked against.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"status\":\"AC on\",\"start_time\":\"08:00\",\"reach_time\":\"10:30\",\"start_millis\":1000,\"reach_millis\":2000,"
                + "\"duration\":\"02:30\",\"location\":\"Depot\",\"lat\":12.97,\"lng\":77.59},"
                + "{\"status\":\"AC off\",\"start_time\":\"10:30\",\"reach_time\":\"11:00\",\"start_millis\":2000,\"reach_millis\":3000,"
                + "\"duration\":\"00:30\",\"location\":\"Market\",\"lat\":12.93,\"lng\":77.62}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        AppConfig.Config.setFilterSaved(false);
    }

    @Test
    public void theFilteredSummaryOpensAVehiclesAcPeriodsAndAPeriodsMap() throws Exception {
        AppConfig.Config.setFilterSaved(false);
        AcSummaryFragment summary = ReportTests.openSummary(AcSummaryFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        // Tapping KA02 in the vehicle list and applying is what makes the summary request send
        // vehicle_ids 12.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("12", lastRequest(server, SUMMARY).queryParameter("vehicle_ids"));
        assertEquals("KA02", text(rows.getChildAt(2), 0));
        assertEquals("06:15", text(rows.getChildAt(2), 2));

        // The detail screen opened from the KA02 row must send vehicle_id 12 and reuse the summary
        // request's from value.
        rows.getChildAt(2).performClick();
        AcDetailActivity detail = ReportTests.openNext(summary.requireActivity(), AcDetailActivity.class);
        LinearLayout periods = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> periods.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, DETAIL);
        assertEquals("12", sent.queryParameter("vehicle_id"));
        assertEquals(lastRequest(server, SUMMARY).queryParameter("from"), sent.queryParameter("from"));
        assertEquals("AC off", text(periods.getChildAt(2), 0));
        assertEquals("Market", text(periods.getChildAt(2), 4));

        // Clicking the AC off period passes that period's own start_millis and reach_millis as
        // from and to, not the summary's range.
        periods.getChildAt(2).performClick();
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(AcDetailMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        assertEquals("KA02", mapIntent.getStringExtra("vehicleNo"));
        assertEquals(2000L, mapIntent.getLongExtra("from", 0));
        assertEquals(3000L, mapIntent.getLongExtra("to", 0));
        // The map provider preference is set to OSM before the map activity is built, since the
        // markers are read from getOsmMap. Only the clicked period is drawn, so there is one
        // marker at 12.93 and the info panel shows Market.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        AcDetailMapActivity map = Robolectric.buildActivity(AcDetailMapActivity.class, mapIntent).setup().get();
        List<Marker> markers = ReportTests.markers(map.getOsmMap());
        assertEquals(1, markers.size());
        assertEquals(12.93, markers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals("Market", map.getBinding().info.locationText.getText().toString());
    }
}
