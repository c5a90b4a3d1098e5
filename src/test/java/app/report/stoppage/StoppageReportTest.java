/*
 * Exercises the stoppage report: the summary fragment reached from the launcher list, its filter
 * dialog, table, card view and search box, then the per-vehicle detail activity and the stop map.
 * A server answers the summary and detail paths with canned JSON. It is set up before each test
 * and shut down after it, and tests replace an answer or make a path fail to reach other states.
 * The helpers open the summary the way a user would, read table cells and find the latest request
 * to a path, so assertions can check the query the app sent. Tests that call
 * AppConfig.Config.setFilterSaved(true) get rows without applying a filter.
 */
package app.report.stoppage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.launcher.LauncherActivity;
import app.launcher.ReportHostActivity;
import app.report.MapProvider;
import app.viewbinding.FuelSummaryBinding;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import androidx.recyclerview.widget.RecyclerView;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import java.util.List;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.models.StopSummaryItem;
import welratec.trakzee.reports.stoppage.StoppageDetailActivity;
import welratec.trakzee.reports.stoppage.StoppageMapActivity;

@RunWith(RobolectricTestRunner.class)
public class StoppageReportTest {
    /**
     * Paths matched by lastRequest as the path followed by a query string.
     */
    private static final String SUMMARY = "/report/stoppage/summary";
    private static final String DETAIL = "/report/stoppage/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two vehicles, KA01 (id 11) and KA02 (id 12). They appear in this order as rows 1 and 2,
        // under the header.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_number\":\"KA01\",\"stops\":3,\"stop_duration\":\"01:20\",\"max_speed\":\"64\"},"
                + "{\"vehicle_id\":\"12\",\"vehicle_number\":\"KA02\",\"stops\":1,\"stop_duration\":\"00:15\",\"max_speed\":\"48\"}]}");
        // Two stops, answered for whichever vehicle is asked. The detail table numbers them 1 and
        // 2 in its first column.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"arrival_time\":\"08:00\",\"departure_time\":\"08:30\",\"duration\":\"00:30\",\"location\":\"Depot\"},"
                + "{\"arrival_time\":\"12:10\",\"departure_time\":\"12:40\",\"duration\":\"00:30\",\"location\":\"Market\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Opens the summary as a user would. It builds the launcher and takes the ListView inside the
     * content view's first child. It finds the position of the SCREENS entry whose target is
     * StoppageSummaryFragment and clicks that row. It then builds ReportHostActivity from the
     * started intent and returns the fragment in its container. findFirst().get() throws if no
     * entry targets that fragment.
     */
    private StoppageSummaryFragment openSummary() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        android.view.ViewGroup content = launcher.findViewById(android.R.id.content);
        ListView list = (ListView) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0);
        int position = LauncherActivity.SCREENS.indexOf(LauncherActivity.SCREENS.stream()
                .filter(screen -> screen.target == StoppageSummaryFragment.class).findFirst().get());
        // performItemClick needs the row view, so getView builds it from the adapter; the position
        // doubles as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        ReportHostActivity host = Robolectric.buildActivity(ReportHostActivity.class, opened).setup().get();
        return (StoppageSummaryFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The table's rows, row 0 being the header.
     */
    private static LinearLayout rows(FuelSummaryBinding binding) {
        return binding.layTable.fixTableLayout.getRows();
    }

    /**
     * Each row is a LinearLayout of cells, and each cell is a LinearLayout whose second child is
     * the value's TextView.
     */
    private static String text(View row, int cell) {
        return ((TextView) ((LinearLayout) ((LinearLayout) row).getChildAt(cell)).getChildAt(1)).getText().toString();
    }

    /**
     * Only requests whose path is followed by "?" match, so a bare path with no query string is
     * not found. The last match wins, and the result is null when nothing matched.
     */
    private RecordedRequest lastRequest(String path) {
        RecordedRequest found = null;
        for (RecordedRequest request : server.requests()) {
            if (request.getPath().startsWith(path + "?")) {
                found = request;
            }
        }
        return found;
    }

    @Test
    public void theFilterComesFirstAndApplyingItLoadsTheChosenVehicles() throws Exception {
        StoppageSummaryFragment summary = openSummary();
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        assertTrue(dialog.isShowing());
        // Two items means the dialog's list holds both vehicles from the server.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);

        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA01");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        // Three rows, although only KA01 was chosen, because the server's reply is fixed whatever
        // is asked.
        DialogTests.waitFor(() -> rows(summary.getBinding()).getChildCount() == 3);

        assertFalse(dialog.isShowing());
        // The query names only the chosen vehicle's id and the Filter action.
        HttpUrl sent = lastRequest(SUMMARY).getRequestUrl();
        assertEquals("11", sent.queryParameter("vehicle_ids"));
        assertEquals("Filter", sent.queryParameter("action"));
        assertEquals("KA01", text(rows(summary.getBinding()).getChildAt(1), 0));
        // Column 3 shows max_speed as sent, KA01's 64.
        assertEquals("64", text(rows(summary.getBinding()).getChildAt(1), 3));
        assertEquals(summary.getString(R.string.STOPPAGE_SUMMARY), summary.requireActivity().getTitle().toString());
    }

    @Test
    public void applyingWithNoVehicleChosenSaysSoAndSendsNothing() throws Exception {
        StoppageSummaryFragment summary = openSummary();
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);

        // Apply with nothing tapped: a please_select_vehicle toast, the dialog still open and no
        // summary request recorded.
        dialog.<Button>findViewById(R.id.btnApply).performClick();

        assertEquals(summary.getString(R.string.please_select_vehicle), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(null, lastRequest(SUMMARY));
    }

    @Test
    public void aRowOpensTheVehiclesStopsNumberedFromOne() throws Exception {
        // With the filter marked saved, the summary loads as soon as it opens, with no dialog to
        // apply.
        AppConfig.Config.setFilterSaved(true);
        StoppageSummaryFragment summary = openSummary();
        DialogTests.waitFor(() -> rows(summary.getBinding()).getChildCount() == 3);

        // Row 2 is KA02. Its click starts the detail activity with that row's StopSummaryItem, the
        // summary's from time and a datePosition of 1.
        rows(summary.getBinding()).getChildAt(2).performClick();
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        assertEquals(StoppageDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("KA02", ((StopSummaryItem) opened.getSerializableExtra("stoppageSummaryData")).getVehicleNumber());
        assertEquals(summary.getFromCalendar().getTimeInMillis(), opened.getLongExtra("from", 0));
        assertEquals(1, opened.getIntExtra("datePosition", 0));

        // Built from the started intent so the detail gets those extras; it then asks the detail
        // path for vehicle 12.
        StoppageDetailActivity detail = Robolectric.buildActivity(StoppageDetailActivity.class, opened).setup().get();
        LinearLayout stops = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> stops.getChildCount() == 3);
        assertEquals("12", lastRequest(DETAIL).getRequestUrl().queryParameter("vehicle_id"));
        assertEquals("KA02", detail.getSupportActionBar().getSubtitle());
        // The first column numbers stops from 1 in table order, with no number from the data.
        // Column 4 is the location.
        assertEquals("1", text(stops.getChildAt(1), 0));
        assertEquals("2", text(stops.getChildAt(2), 0));
        assertEquals("Market", text(stops.getChildAt(2), 4));
    }

    @Test
    public void serverErrorsAndEmptyResultsShowTheirMessage() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        // The first load meets a 500, shown as something_went_wrong with the table hidden.
        server.fail(SUMMARY, 500);
        StoppageSummaryFragment summary = openSummary();
        TextView message = summary.getBinding().tvMessage;
        DialogTests.waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(summary.getString(R.string.something_went_wrong), message.getText().toString());
        assertEquals(View.GONE, summary.getBinding().layTable.getRoot().getVisibility());

        // A FAIL reply shows its MSG text as the message.
        server.answer(SUMMARY, "{\"RESULT\":\"FAIL\",\"MSG\":\"Session expired\"}");
        // loadData repeats the request, so the replaced answer is picked up.
        summary.loadData();
        DialogTests.waitFor(() -> "Session expired".contentEquals(message.getText()));

        // An empty DATA list shows no_data_found rather than an error.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":[]}");
        summary.loadData();
        DialogTests.waitFor(() -> summary.getString(R.string.no_data_found).contentEquals(message.getText()));
    }

    @Test
    public void theSearchBoxKeepsMatchingRowsOpeningADetailClearsItAndCardsShowTheRows() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        StoppageSummaryFragment summary = openSummary();
        DialogTests.waitFor(() -> rows(summary.getBinding()).getChildCount() == 3);

        // The search ignores case: ka02 keeps KA02, leaving the header and one row.
        summary.getBinding().etSearch.setText("ka02");
        assertEquals(2, rows(summary.getBinding()).getChildCount());
        assertEquals("KA02", text(rows(summary.getBinding()).getChildAt(1), 0));

        // Clicking a filtered row clears the search box, which brings every row back, and the
        // detail still starts.
        rows(summary.getBinding()).getChildAt(1).performClick();
        assertEquals("", summary.getBinding().etSearch.getText().toString());
        assertEquals(3, rows(summary.getBinding()).getChildCount());
        assertNotNull(shadowOf(summary.requireActivity()).getNextStartedActivity());

        // The card menu item swaps the table for the RecyclerView. The recycler is measured and
        // laid out so that it binds its first items and getChildAt(0) has a view to read.
        summary.onOptionsItemSelected(new RoboMenuItem(R.id.menu_card));
        RecyclerView cards = summary.getBinding().rvCards;
        cards.measure(0, 0);
        cards.layout(0, 0, 480, 800);
        assertEquals(View.VISIBLE, cards.getVisibility());
        assertEquals(View.GONE, summary.getBinding().layTable.getRoot().getVisibility());
        // Both vehicles show as cards, because the search was cleared before the switch.
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("KA01", ((TextView) cards.getChildAt(0).findViewById(R.id.tvVehicleNumber)).getText().toString());
    }

    @Test
    public void aStopsMapTapShowsTheStopAsAMarkerWithTheCameraOnIt() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        // Choosing OSM makes the map screen draw on an osmdroid MapView, whose markers the test
        // can read.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        // Replaced before the summary opens, adding coordinates to each stop.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"arrival_time\":\"08:00\",\"departure_time\":\"08:30\",\"duration\":\"00:30\",\"location\":\"Depot\",\"lat\":12.97,\"lon\":77.59},"
                + "{\"arrival_time\":\"12:10\",\"departure_time\":\"12:40\",\"duration\":\"00:30\",\"location\":\"Market\",\"lat\":13.01,\"lon\":77.65}]}");
        StoppageSummaryFragment summary = openSummary();
        DialogTests.waitFor(() -> rows(summary.getBinding()).getChildCount() == 3);
        rows(summary.getBinding()).getChildAt(1).performClick();
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        StoppageDetailActivity detail = Robolectric.buildActivity(StoppageDetailActivity.class, opened).setup().get();
        LinearLayout stops = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> stops.getChildCount() == 3);

        // Row 2 is the second stop, Market, and clicking it starts StoppageMapActivity.
        stops.getChildAt(2).performClick();
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(StoppageMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        StoppageMapActivity map = Robolectric.buildActivity(StoppageMapActivity.class, mapIntent).setup().get();
        MapView osm = map.getOsmMap();

        // Only the tapped stop is marked, at its exact coordinates, and the camera centres on it
        // within 0.001 degrees.
        List<Marker> markers = app.report.ReportTests.markers(osm);
        assertEquals(1, markers.size());
        assertEquals(13.01, markers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals(77.65, markers.get(0).getPosition().getLongitude(), 1e-9);
        assertEquals(13.01, osm.getMapCenter().getLatitude(), 1e-3);
        assertEquals(77.65, osm.getMapCenter().getLongitude(), 1e-3);
        // The title is the vehicle number, and the detail panel repeats the stop's location.
        assertEquals("KA01", map.getSupportActionBar().getTitle().toString());
        assertEquals("Market", map.getBinding().stoppageDetail.tvLocation.getText().toString());
    }
}
