/*
 * Robolectric tests for the fuel summary reports and their drill-downs, each run against a new
 * FleetServer. A test registers only the summary or detail answers it needs and opens a summary
 * fragment through ReportTests. It then either picks vehicle KA02 in the filter dialog the summary
 * shows first, or sets a saved filter so the summary loads at once. After waiting for the
 * asynchronous rows, it checks the request query and the table cells. Row taps are followed
 * through the started intents into detail activities built with Robolectric, and from there into
 * playback or a map.
 */
package app.report.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;


import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.report.fuelfilldrain.FuelFillDrainSummaryFragment;

import base.BaseReportFragment;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import alvatec.AlvaTecSummaryFragment;

import app.report.MapProvider;
import app.report.ReportTests;

import fuelconsumption.FuelConsumptionSummaryFragment;
import fueleconomy.FuelEconomySummaryFragment;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.models.AlvaTecSummaryItem;
import welratec.trakzee.reports.alvatec.AlvaTecDetail;
import welratec.trakzee.reports.alvatec.AlvaTecMapActivity;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.FuelEconomySummaryItem;
import welratec.trakzee.models.FuelFillDrainSummaryItem;
import welratec.trakzee.reports.fueleconomy.FuelEconomyDetailActivity;
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainDetailActivityNew;

@RunWith(RobolectricTestRunner.class)
public class FuelReportsTest {
    /**
     * Each test gets a new server, created in startServer and shut down in stopServer.
     */
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        // No answers are registered here. Each test adds the paths it uses.
        server = DialogTests.server();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Returns the table's row container: child 0 is the header row and data rows start at index 1.
     * It is package-visible so other tests can reuse it.
     */
    static LinearLayout rows(BaseReportFragment<?> summary) {
        return summary.getBinding().layTable.fixTableLayout.getRows();
    }

    /**
     * Returns the last request sent to the path, or null if none was sent, which the consumption
     * test relies on.
     */
    private HttpUrl sent(String path) {
        return ReportTests.lastRequest(server, path);
    }

    /** Chooses vehicle KA02 (id 12) in the filter that the summary shows first, and applies it. */
    static void chooseSecondVehicle(BaseReportFragment<?> summary) throws Exception {
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        // The summary must have opened this dialog by itself. The assertion fails if a saved
        // filter made it skip the dialog.
        assertTrue(dialog.isShowing());
        // The taps only work once both vehicles are in the adapter.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
    }

    @Test
    public void economySummaryRowOpensTheVehiclesTripsAndATripOpensItsPlayback() throws Exception {
        // vehicle_id is a string here and comes back as the "12" in the detail request and the
        // playback extra.
        server.answer("/report/fuel-economy/summary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":\"12\","
                + "\"vehicle_number\":\"KA02\",\"vehicle_type\":\"Car\",\"speed_unit\":\"km/h\",\"distance\":\"188 km\","
                + "\"fuel_consumed\":\"17.9 L\",\"economy\":\"10.5 km/L\"}]}");
        server.answer("/report/fuel-economy/detail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"date\":\"14-12-2026\","
                + "\"from_time\":\"08:05\",\"to_time\":\"10:40\",\"from_millis\":1797235500000,\"to_millis\":1797244800000,"
                + "\"distance\":\"96.4 km\",\"fuel_consumed\":\"11.2 L\",\"economy\":\"8.61 km/L\"}]}");
        FuelEconomySummaryFragment summary = ReportTests.openSummary(FuelEconomySummaryFragment.class);
        chooseSecondVehicle(summary);
        // Header plus the single summary row.
        DialogTests.waitFor(() -> rows(summary).getChildCount() == 2);
        assertEquals("12", sent("/report/fuel-economy/summary").queryParameter("vehicle_ids"));
        assertEquals("Filter", sent("/report/fuel-economy/summary").queryParameter("action"));
        // Column 3 holds the economy figure.
        assertEquals("10.5 km/L", ReportTests.text(rows(summary).getChildAt(1), 3));

        rows(summary).getChildAt(1).performClick();
        // The summary item travels as a serializable extra, and the detail activity below is built
        // from this same intent.
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        assertEquals("KA02", ((FuelEconomySummaryItem) opened.getSerializableExtra("fuelTripSummaryData")).getVehicleNo());
        FuelEconomyDetailActivity detail = Robolectric.buildActivity(FuelEconomyDetailActivity.class, opened).setup().get();
        LinearLayout trips = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> trips.getChildCount() == 2);
        HttpUrl detailSent = sent("/report/fuel-economy/detail");
        // The detail request takes the vehicle id from the item passed in the intent.
        assertEquals("12", detailSent.queryParameter("vehicle_id"));
        assertEquals("KA02", detail.getSupportActionBar().getSubtitle());
        assertEquals("14-12-2026", ReportTests.text(trips.getChildAt(1), 0));

        // Captured before the tap so the last assertion can show the tap leaves the detail's range
        // unchanged.
        long from = detail.getFromCalendar().getTimeInMillis();
        trips.getChildAt(1).performClick();
        Intent playback = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("12", playback.getStringExtra("vehicleId"));
        // The playback window is the trip's from_millis and to_millis, not the detail's calendar
        // range.
        assertEquals(1797235500000L, playback.getLongExtra("from", 0));
        assertEquals(1797244800000L, playback.getLongExtra("to", 0));
        assertEquals(from, detail.getFromCalendar().getTimeInMillis());
    }

    @Test
    public void consumptionSummaryAsksForTheFilterFirstAndSendsItsIds() throws Exception {
        server.answer("/report/fuel-consumption/summary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_number\":\"KA02\","
                + "\"distance\":\"188 km\",\"fuel_consumed\":\"17.9 L\",\"average\":\"10.5 km/L\"}]}");
        FuelConsumptionSummaryFragment summary = ReportTests.openSummary(FuelConsumptionSummaryFragment.class);
        // No request is sent before a filter has been applied.
        assertEquals(null, sent("/report/fuel-consumption/summary"));
        chooseSecondVehicle(summary);
        DialogTests.waitFor(() -> rows(summary).getChildCount() == 2);

        HttpUrl request = sent("/report/fuel-consumption/summary");
        assertEquals("12", request.queryParameter("vehicle_ids"));
        // company_ids "1" is sent together with the chosen vehicle.
        assertEquals("1", request.queryParameter("company_ids"));
        assertEquals("KA02", ReportTests.text(rows(summary).getChildAt(1), 0));
        // Column 0 shows the vehicle number and column 2 the fuel consumed.
        assertEquals("17.9 L", ReportTests.text(rows(summary).getChildAt(1), 2));
    }

    @Test
    public void fillDrainSummaryLoadsAtOnceOnASavedFilterAndARowOpensItsDetail() throws Exception {
        // With a saved filter the summary loads without waiting for the dialog.
        AppConfig.Config.setFilterSaved(true);
        server.answer("/report/fuel-fill-drain/summary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":\"11\","
                + "\"vehicle_number\":\"KA01\",\"fills\":2,\"filled\":\"80.5 L\",\"drains\":1,\"drained\":\"12.0 L\"}]}");
        FuelFillDrainSummaryFragment summary = ReportTests.openSummary(FuelFillDrainSummaryFragment.class);
        DialogTests.waitFor(() -> rows(summary).getChildCount() == 2);
        HttpUrl request = sent("/report/fuel-fill-drain/summary");
        // With no vehicle picked, vehicle_ids is sent as "0".
        assertEquals("0", request.queryParameter("vehicle_ids"));
        assertEquals("12.0 L", ReportTests.text(rows(summary).getChildAt(1), 4));

        rows(summary).getChildAt(1).performClick();
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        assertEquals(FuelFillDrainDetailActivityNew.class.getName(), opened.getComponent().getClassName());
        assertEquals("KA01", ((FuelFillDrainSummaryItem) opened.getSerializableExtra("FuelFillDrainSummaryData")).getVehicleNo());
        // The detail receives the summary's from time, so it opens on the same range.
        assertEquals(summary.getFromCalendar().getTimeInMillis(), opened.getLongExtra("from", 0));
    }

    @Test
    public void fuelEventRowOpensTheVehiclesEventsAndAnEventOpensItsPointOnTheMap() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        // Selecting the OSM provider is what lets getOsmMap return the MapView whose markers are
        // checked below.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        server.answer("/report/fuel-event/summary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":\"12\","
                + "\"vehicle_number\":\"KA02\",\"fills\":1,\"filled\":\"45.0 L\",\"drains\":1,\"drained\":\"12.0 L\"}]}");
        server.answer("/report/fuel-event/detail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"action\":\"Drain\","
                + "\"event_time\":\"14-12-2026 13:40\",\"quantity\":\"12.0 L\",\"location\":\"City market\",\"lat\":12.95,\"lng\":77.57}]}");
        AlvaTecSummaryFragment summary = ReportTests.openSummary(AlvaTecSummaryFragment.class);
        DialogTests.waitFor(() -> rows(summary).getChildCount() == 2);
        HttpUrl request = sent("/report/fuel-event/summary");
        // The request carries status Open.
        assertEquals("Open", request.queryParameter("status"));
        // The expected "from" is formatted with the English locale and the pattern dd-MM-yyyy
        // HH:mm:ss.
        assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.ENGLISH)
                .format(summary.getFromCalendar().getTime()), request.queryParameter("from"));
        assertEquals("12.0 L", ReportTests.text(rows(summary).getChildAt(1), 4));

        rows(summary).getChildAt(1).performClick();
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        assertEquals(AlvaTecDetail.class.getName(), opened.getComponent().getClassName());
        AlvaTecDetail detail = Robolectric.buildActivity(AlvaTecDetail.class, opened).setup().get();
        LinearLayout events = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> events.getChildCount() == 2);
        // The event detail request uses the vehicle of the tapped summary row.
        assertEquals("12", sent("/report/fuel-event/detail").queryParameter("vehicle_id"));
        assertEquals("KA02", detail.getSupportActionBar().getSubtitle());
        assertEquals("Drain", ReportTests.text(events.getChildAt(1), 0));

        events.getChildAt(1).performClick();
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(AlvaTecMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        AlvaTecMapActivity map = Robolectric.buildActivity(AlvaTecMapActivity.class, mapIntent).setup().get();
        MapView osm = map.getOsmMap();
        List<Marker> markers = ReportTests.markers(osm);
        // Exactly one marker is expected, placed at the event's lat and lng.
        assertEquals(1, markers.size());
        assertEquals(12.95, markers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals(77.57, markers.get(0).getPosition().getLongitude(), 1e-9);
        // The map center is only checked to within 1e-3, because centering is not compared as
        // strictly as the marker position.
        assertEquals(12.95, osm.getMapCenter().getLatitude(), 1e-3);
        assertEquals("City market", map.getBinding().info.locationText.getText().toString());
    }

    @Test
    public void offlineAFuelEventTapSaysSoAndOpensNoMap() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        server.answer("/report/fuel-event/detail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"action\":\"Fill\","
                + "\"event_time\":\"14-12-2026 08:12\",\"quantity\":\"45.5 L\",\"location\":\"Fuel station\",\"lat\":12.99,\"lng\":77.61}]}");
        // Builds the detail directly, without a summary. The extra is a summary item parsed from
        // JSON with Gson.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlvaTecDetail.class)
                .putExtra("alvaTecSummaryData", new com.google.gson.Gson().fromJson(
                        "{\"vehicle_id\":\"11\",\"vehicle_number\":\"KA01\"}", AlvaTecSummaryItem.class));
        AlvaTecDetail detail = Robolectric.buildActivity(AlvaTecDetail.class, intent).setup().get();
        LinearLayout events = detail.getBinding().content.layTable.fixTableLayout.getRows();
        // The rows are loaded before going offline, so the detail request itself is answered.
        DialogTests.waitFor(() -> events.getChildCount() == 2);
        DialogTests.offline(detail);

        events.getChildAt(1).performClick();
        // Offline, the tap starts no activity and shows the no-internet toast instead.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        assertEquals(detail.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }
}
