/*
 * Robolectric test that follows one drill-down through the geofence history report: the filtered
 * summary table, one fence's visit table, and one visit drawn on the osmdroid map. Each screen's
 * request is checked for values carried from the row tapped before it. Vehicle and fence ids flow
 * from summary to detail to map, while the summary's date range is reused by the detail. The three
 * endpoints answer fixed JSON whatever the query, so the checks are about what is sent and how the
 * answers are shown.
 */
package app.geofence.overview;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.report.MapProvider;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Polygon;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.reports.geofence.BrivoNorDetailActivity;
import welratec.trakzee.reports.geofence.GeoFenceMapActivity;

/** The geofence history summary, a vehicle's visits to the fence, and a visit on the map. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceHistoryTest {
    private static final String SUMMARY = "/report/geofence/history/summary";
    private static final String DETAIL = "/report/geofence/history/detail";
    private static final String MAP = "/report/geofence/history/map";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two summary rows. The test later taps the second, KA02 at Harbour with geofence_id 9.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_no\":\"KA01\",\"geofence_id\":5,\"geofence_name\":\"Depot\",\"geofence_type\":\"Polygon\",\"total_visit\":\"2\"},"
                + "{\"vehicle_id\":\"12\",\"vehicle_no\":\"KA02\",\"geofence_id\":9,\"geofence_name\":\"Harbour\",\"geofence_type\":\"Circle\",\"total_visit\":\"1\"}]}");
        // Two visits. The second, Ravi arriving at Gate 2 with arrival_time_millis 3000, is the
        // one the map is opened for.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"driver_name\":\"Asha\",\"arrival_location\":\"Gate 1\",\"depart_location\":\"Gate 2\",\"arrival_time\":\"07:50\",\"departure_time\":\"08:10\","
                + "\"duration\":\"00:20\",\"travel_distance\":\"1.5\",\"distance_unit\":\"km\",\"arrival_time_millis\":1000,\"departure_time_millis\":2000},"
                + "{\"driver_name\":\"Ravi\",\"arrival_location\":\"Gate 2\",\"depart_location\":\"Gate 1\",\"arrival_time\":\"13:30\",\"departure_time\":\"14:05\","
                + "\"duration\":\"00:35\",\"travel_distance\":\"2.0\",\"distance_unit\":\"km\",\"arrival_time_millis\":3000,\"departure_time_millis\":4000}]}");
        // The three geofence_point entries become the polygon, and the three path points are what
        // the visit markers are placed from.
        server.answer(MAP, "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"geofence_data\":{\"geofence_type_id\":1,\"region\":\"0\","
                + "\"geofence_point\":[{\"lat\":12.0,\"lon\":77.0},{\"lat\":12.0,\"lon\":77.1},{\"lat\":12.1,\"lon\":77.1}],"
                + "\"path\":[{\"lat\":12.01,\"lon\":77.01},{\"lat\":12.05,\"lon\":77.05},{\"lat\":12.09,\"lon\":77.09}]}}}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theFilteredSummaryOpensAFencesVisitsAndAVisitsMap() throws Exception {
        // Clearing the shared preferences instance first makes the map provider below land in a
        // fresh instance, so the map screen uses osmdroid and getOsmMap is usable.
        AppPreferences.setInstance(null);
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        GeofenceSummaryOverviewFragment summary = ReportTests.openSummary(GeofenceSummaryOverviewFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        // Three rows means the header plus both served rows, since the server does not filter by
        // vehicle. Row 2 is therefore the KA02 row.
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        // vehicle_ids of 12 shows that the ticked KA02 reached the summary query.
        assertEquals("12", lastRequest(server, SUMMARY).queryParameter("vehicle_ids"));
        assertEquals("Harbour", text(rows.getChildAt(2), 1));

        rows.getChildAt(2).performClick();
        BrivoNorDetailActivity detail = ReportTests.openNext(summary.requireActivity(), BrivoNorDetailActivity.class);
        LinearLayout visits = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> visits.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, DETAIL);
        assertEquals("12", sent.queryParameter("vehicle_id"));
        assertEquals("9", sent.queryParameter("geofence_id"));
        // The detail reuses the summary's from value, so the date range chosen in the filter
        // carries down the drill-down.
        assertEquals(lastRequest(server, SUMMARY).queryParameter("from"), sent.queryParameter("from"));
        // Visits are numbered from 1 in answer order, so the second answer row reads "Visit 2
        // Ravi".
        assertEquals("Visit 2 Ravi", text(visits.getChildAt(2), 0));

        visits.getChildAt(2).performClick();
        GeoFenceMapActivity map = ReportTests.openNext(detail, GeoFenceMapActivity.class);
        DialogTests.waitFor(() -> ReportTests.markers(map.getOsmMap()).size() == 2);
        HttpUrl asked = lastRequest(server, MAP);
        assertEquals("12", asked.queryParameter("vehicle_id"));
        assertEquals("9", asked.queryParameter("geofence_id"));
        // Here from is the tapped visit's arrival_time_millis, 3000, not the summary's date range.
        assertEquals("3000", asked.queryParameter("from"));
        // The title comes from the summary row's fence name, and the arrival location comes from
        // Ravi's visit row.
        assertEquals("Harbour", map.getTitle().toString());
        assertEquals("Gate 2", map.getBinding().tvArrivalLocation.getText().toString());
        // The fence polygon is the first overlay. Its third point at latitude 12.1 matches the
        // third geofence_point. The first marker sits at the first path point, 12.01.
        Polygon fence = (Polygon) map.getOsmMap().getOverlays().get(0);
        assertEquals(12.1, fence.getActualPoints().get(2).getLatitude(), 1e-6);
        assertEquals(12.01, ReportTests.markers(map.getOsmMap()).get(0).getPosition().getLatitude(), 1e-6);
    }
}
