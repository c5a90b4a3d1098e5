/*
 * Follows the battery fault report through three screens: the summary of two vehicles, one
 * vehicle's faults, and one fault's place on an OSM map. The summary loads at once only when the
 * first subscription flag is set; with both off it shows the filter dialog and sends nothing. The
 * detail must reuse the summary's from value and the tapped vehicle id. The map must show only the
 * tapped fault, with its location and the vehicle number carried through from the summary row.
 */
package app.report.battery;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.report.MapProvider;
import app.report.ReportTests;

import dalberia.DalbeRiaOverviewFragment;

import fleetserver.FleetServer;

import java.util.List;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.reports.dalberia.DalbeRiaDetailActivity;
import welratec.trakzee.reports.dalberia.DalbeRiaMapActivity;

@RunWith(RobolectricTestRunner.class)
public class BatteryFaultReportTest {
    private static final String SUMMARY = "/report/battery-fault/summary";
    private static final String DETAIL = "/report/battery-fault/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two vehicles, so the summary table has three rows counting the header.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_no\":\"KA01\",\"faults\":3},"
                + "{\"vehicle_id\":\"12\",\"vehicle_no\":\"KA02\",\"faults\":1}]}");
        // Two faults at different coordinates, so the map check can tell which one was tapped.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"date\":\"08:40\",\"fault\":\"Low voltage\",\"location\":\"Depot\",\"lat\":12.97,\"lng\":77.59},"
                + "{\"date\":\"13:05\",\"fault\":\"Disconnected\",\"location\":\"Market\",\"lat\":12.93,\"lng\":77.62}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Resets the subscription flags, which outlive this test object.
        AppConfig.SubscriptionState.set(false, false);
    }

    @Test
    public void anActiveSubscriptionLoadsTheFaultsAndAFaultRowOpensItsPlace() throws Exception {
        // Here the first flag alone makes the summary load without the dialog.
        AppConfig.SubscriptionState.set(true, false);
        // Chooses the OSM provider before anything opens, so the map screen builds the osmdroid
        // MapView that ReportTests.markers reads.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        DalbeRiaOverviewFragment summary = ReportTests.openSummary(DalbeRiaOverviewFragment.class);
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("3516", lastRequest(server, SUMMARY).queryParameter("report_id"));
        // Row 1 is KA01, and column 1 shows its fault count 3.
        assertEquals("3", text(rows.getChildAt(1), 1));

        rows.getChildAt(1).performClick();
        DalbeRiaDetailActivity detail = ReportTests.openNext(summary.requireActivity(), DalbeRiaDetailActivity.class);
        LinearLayout faults = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> faults.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, DETAIL);
        assertEquals("11", sent.queryParameter("vehicle_id"));
        assertEquals("3517", sent.queryParameter("report_id"));
        // The detail must send the same from value as the summary, so the date range carries over.
        assertEquals(lastRequest(server, SUMMARY).queryParameter("from"), sent.queryParameter("from"));
        assertEquals("Disconnected", text(faults.getChildAt(2), 1));

        // Row 2 is the second fault, Disconnected at Market, latitude 12.93.
        faults.getChildAt(2).performClick();
        DalbeRiaMapActivity map = ReportTests.openNext(detail, DalbeRiaMapActivity.class);
        List<Marker> markers = ReportTests.markers(map.getOsmMap());
        // Exactly one marker: only the tapped fault is drawn, not both.
        assertEquals(1, markers.size());
        assertEquals(12.93, markers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals("Market", map.getBinding().layoutInfo.tvLocation.getText().toString());
        // KA01 comes from the summary row, passed on through the detail to the map.
        assertEquals("KA01", map.getSupportActionBar().getSubtitle());
    }

    @Test
    public void withoutAnActiveSubscriptionTheSummaryAsksFirstAndSendsNothing() throws Exception {
        DalbeRiaOverviewFragment summary = ReportTests.openSummary(DalbeRiaOverviewFragment.class);
        // Runs pending main-thread work so the dialog has shown before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(summary.getFilterDialog().isShowing());
        assertNull(lastRequest(server, SUMMARY));
    }
}
