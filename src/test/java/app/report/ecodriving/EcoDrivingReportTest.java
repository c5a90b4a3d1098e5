/*
 * Robolectric tests for the eco-driving report, with a FleetServer serving canned driver, summary
 * and detail JSON. Each test drives the real screens in order: the summary fragment, then a tapped
 * row's started intent rebuilt into the next activity, then that screen's table or map. Assertions
 * check both what was drawn and the query parameters of the last request the server recorded. The
 * `filtered()` helper walks the driver filter dialog that opens with the summary. The map test
 * skips that dialog and the filter steps entirely.
 */
package app.report.ecodriving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.report.MapProvider;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.DialogTests;
import app.filter.DriverFilterDialog;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.reports.ecodriving.DriverDetailMapActivity;
import welratec.trakzee.reports.ecodriving.EcoDrivingDetailActivity;
import welratec.trakzee.reports.ecodriving.EcoDrivingViolationActivityNew;

@RunWith(RobolectricTestRunner.class)
public class EcoDrivingReportTest {
    /**
     * Path prefix that `ReportTests.lastRequest` uses to find the summary call among the recorded
     * requests.
     */
    private static final String SUMMARY = "/report/eco_driving/summary";
    private static final String DETAIL = "/report/eco_driving/detail";
    /**
     * A fresh server per test, created in `startServer` and shut down in `stopServer`, so canned
     * answers never carry across tests.
     */
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two drivers in two branches. After filtering to Ravi, only driver id 21 should be sent.
        server.answer("/filter/driver", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"driver\":["
                + "{\"driver_id\":21,\"driver_name\":\"Ravi\",\"branch_id\":5},"
                + "{\"driver_id\":22,\"driver_name\":\"Sam\",\"branch_id\":6}]}}");
        // Ravi's violations count 2 + 1, so the summary's total cell is expected to read "3".
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"eco_summary\":[{\"pid\":\"21\",\"driver_name\":\"Ravi\","
                + "\"rating\":\"4.2\",\"violations\":[{\"violation\":\"Harsh braking\",\"count\":2},{\"violation\":\"Overspeed\",\"count\":1}]}]}}");
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"eco_driving_details\":[{\"date_time\":\"08:10\","
                + "\"event\":\"Harsh braking\",\"lat\":12.97,\"lng\":77.59,\"location\":\"Ring road\"}]}}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Opens the summary, confirms the filter dialog is already showing, and waits for both drivers
     * to load. It then picks branch "South" and driver "Ravi" and applies. It returns only once
     * the table has a header plus one data row, so callers can read row 1 straight away.
     */
    private EcoDrivingSummaryFragment filtered() throws Exception {
        EcoDrivingSummaryFragment summary = ReportTests.openSummary(EcoDrivingSummaryFragment.class);
        DriverFilterDialog dialog = (DriverFilterDialog) summary.getFilterDialog();
        assertTrue(dialog.isShowing());
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tab(dialog, R.id.rbDriver);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The driver tab lists three items, although the server answered only two drivers.
        DialogTests.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The branch tab is chosen first and the driver tab is then reopened, so Ravi is tapped
        // after the branch choice.
        DialogTests.tab(dialog, R.id.rbBranch);
        DialogTests.tap(list, "South");
        DialogTests.tab(dialog, R.id.rbDriver);
        DialogTests.tap(list, "Ravi");
        DialogTests.apply(dialog.findViewById(R.id.layToolbar));
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        // Two children means the header row plus one data row.
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        return summary;
    }

    @Test
    public void theDriverFilterComesFirstAndARowOpensTheDriversEvents() throws Exception {
        EcoDrivingSummaryFragment summary = filtered();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        HttpUrl sent = ReportTests.lastRequest(server, SUMMARY);
        assertEquals("21", sent.queryParameter("driver_ids"));
        assertEquals("Filter", sent.queryParameter("action"));
        // Row 0 is the header, so data starts at child 1.
        assertEquals("Ravi", ReportTests.text(rows.getChildAt(1), 0));
        assertEquals("3", ReportTests.text(rows.getChildAt(1), 2));

        rows.getChildAt(1).performClick();
        // The click only queues an intent. The detail screen is built from that intent, so its
        // extras carry the driver id and name.
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        assertEquals(EcoDrivingDetailActivity.class.getName(), opened.getComponent().getClassName());
        EcoDrivingDetailActivity detail = Robolectric.buildActivity(EcoDrivingDetailActivity.class, opened).setup().get();
        LinearLayout events = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> events.getChildCount() == 2);
        // The detail request carries the tapped row's "pid", not the filter's driver ids.
        assertEquals("21", ReportTests.lastRequest(server, DETAIL).queryParameter("pid"));
        assertEquals("Ravi", detail.getSupportActionBar().getSubtitle());
        assertEquals("Ring road", ReportTests.text(events.getChildAt(1), 2));
    }

    @Test
    public void anEventsLocationShowsItOnTheMap() throws Exception {
        // With a saved filter the summary is expected to load rows without the dialog being
        // touched. Choosing OSM makes `getOsmMap()` the map that holds the markers.
        AppConfig.Config.setFilterSaved(true);
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        EcoDrivingSummaryFragment summary = ReportTests.openSummary(EcoDrivingSummaryFragment.class);
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        EcoDrivingDetailActivity detail = Robolectric.buildActivity(EcoDrivingDetailActivity.class, opened).setup().get();
        LinearLayout events = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> events.getChildCount() == 2);

        ((LinearLayout) events.getChildAt(1)).getChildAt(2).performClick();
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(DriverDetailMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        DriverDetailMapActivity map = Robolectric.buildActivity(DriverDetailMapActivity.class, mapIntent).setup().get();
        MapView osm = map.getOsmMap();
        List<Marker> markers = new ArrayList<>();
        // Other overlays may share the map, so only Marker instances are counted.
        for (Overlay overlay : osm.getOverlays()) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        assertEquals(1, markers.size());
        assertEquals(12.97, markers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals(77.59, markers.get(0).getPosition().getLongitude(), 1e-9);
        // The centre gets a looser tolerance than the marker, allowing for the map's own
        // coordinate rounding.
        assertEquals(12.97, osm.getMapCenter().getLatitude(), 1e-3);
        assertEquals("Ring road", map.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void theViolationsCellListsTheDriversViolations() throws Exception {
        EcoDrivingSummaryFragment summary = filtered();
        LinearLayout row = (LinearLayout) summary.getBinding().layTable.fixTableLayout.getRows().getChildAt(1);
        ((View) row.getChildAt(2)).performClick();
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        assertEquals(EcoDrivingViolationActivityNew.class.getName(), opened.getComponent().getClassName());

        EcoDrivingViolationActivityNew violations =
                Robolectric.buildActivity(EcoDrivingViolationActivityNew.class, opened).setup().get();
        LinearLayout list = violations.getBinding().content.layTable.fixTableLayout.getRows();
        assertEquals(View.VISIBLE, violations.getBinding().content.layTable.getRoot().getVisibility());
        // Three rows means the header plus Ravi's two violation types.
        assertEquals(3, list.getChildCount());
        assertEquals("Harsh braking", ReportTests.text(list.getChildAt(1), 0));
        assertEquals("2", ReportTests.text(list.getChildAt(1), 1));
        assertEquals("Ravi", violations.getSupportActionBar().getSubtitle());
    }
}
