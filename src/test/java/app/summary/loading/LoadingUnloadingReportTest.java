/*
 * Runs the loading/unloading report path against a stubbed FleetServer: the vehicle summary, one
 * vehicle's events, then the map of one event. The setup gives canned JSON to the summary and
 * detail endpoints before each test, and the server is shut down after it. The test opens the
 * summary, taps the second vehicle, taps that vehicle's second event, and builds the map activity
 * by hand from the intent the detail started.
 */
package app.summary.loading;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.report.MapProvider;
import app.report.ReportTests;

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

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.reports.loadingunloading.LoadingUnLoadingMapActivity;
import welratec.trakzee.reports.loadingunloading.LoadingUnloadingDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class LoadingUnloadingReportTest {
    /**
     * These paths are both what the stub answers and what lastRequest looks up to read the query
     * each screen sent.
     */
    private static final String SUMMARY = "/report/loading-unloading/summary";
    private static final String DETAIL = "/report/loading-unloading/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two vehicles, so the summary table reaches three rows with the second vehicle, KA02, at
        // index 2.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_no\":\"KA01\",\"loading_count\":\"4\",\"unloading_count\":\"3\"},"
                + "{\"vehicle_id\":\"12\",\"vehicle_no\":\"KA02\",\"loading_count\":\"2\",\"unloading_count\":\"1\"}]}");
        // Two events; the second (Unloading at Market, latitude 12.93) is the one whose map is
        // checked.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"sr_no\":\"1\",\"event\":\"Loading\",\"event_start\":\"08:10\",\"location\":\"Depot\",\"lat\":12.97,\"lon\":77.59},"
                + "{\"sr_no\":\"2\",\"event\":\"Unloading\",\"event_start\":\"11:25\",\"location\":\"Market\",\"lat\":12.93,\"lon\":77.62}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Online, the summary loads every vehicle at once; the detail gets the summary's range with the row. */
    @Test
    public void theSummaryOpensAVehiclesEventsInItsRangeAndAnEventsMap() throws Exception {
        LoadingUnloadingFragment summary = ReportTests.openSummary(LoadingUnloadingFragment.class);
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        // The rows fill in only after the stubbed answer arrives, so the checks wait for the row
        // count instead of reading at once.
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        HttpUrl summarySent = lastRequest(server, SUMMARY);
        // An empty vehicle_ids is what the summary sends for every vehicle at once.
        assertEquals("", summarySent.queryParameter("vehicle_ids"));
        assertEquals("KA02", text(rows.getChildAt(2), 0));
        // Column 2 is KA02's unloading_count, 1.
        assertEquals("1", text(rows.getChildAt(2), 2));

        rows.getChildAt(2).performClick();
        LoadingUnloadingDetailActivity detail = ReportTests.openNext(summary.requireActivity(), LoadingUnloadingDetailActivity.class);
        LinearLayout events = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> events.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, DETAIL);
        // The clicked row is KA02, so the detail asks for its vehicle_id, 12.
        assertEquals("12", sent.queryParameter("vehicle_id"));
        // The detail's date range must equal the one the summary sent, not one of its own.
        assertEquals(summarySent.queryParameter("from"), sent.queryParameter("from"));
        assertEquals(summarySent.queryParameter("to"), sent.queryParameter("to"));
        assertEquals("KA02", detail.getSupportActionBar().getSubtitle());
        assertEquals("Unloading", text(events.getChildAt(2), 1));

        events.getChildAt(2).performClick();
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        // The map activity is not started by Robolectric, so the captured intent is checked and
        // then used to build it.
        assertEquals(LoadingUnLoadingMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        // The OSM provider is chosen before the build so the activity draws on an osmdroid map,
        // whose markers ReportTests.markers can read.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        LoadingUnLoadingMapActivity map = Robolectric.buildActivity(LoadingUnLoadingMapActivity.class, mapIntent).setup().get();
        List<Marker> markers = ReportTests.markers(map.getOsmMap());
        // Exactly one marker means only the tapped event is mapped, at its latitude to within
        // 1e-9.
        assertEquals(1, markers.size());
        assertEquals(12.93, markers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals("Unloading", map.getBinding().tvEvent.getText().toString());
        assertEquals("Market", map.getBinding().tvLocation.getText().toString());
    }
}
