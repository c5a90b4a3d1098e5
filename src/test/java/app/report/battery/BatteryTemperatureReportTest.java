/*
 * Opens the battery temperature detail and chart screens straight from the launcher, with no
 * summary before them. The vehicle id 12 and the vehicle number therefore come from the extras the
 * launcher's entry puts on its intent, not from any stub. The detail test taps the second reading
 * and checks that the OSM map shows only that place. The chart test checks that the table and the
 * chart both receive the two stub points.
 */
package app.report.battery;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.reports.batterytemperature.BatteryTemperatureChartActivity;
import welratec.trakzee.reports.batterytemperature.BatteryTemperatureDetailActivity;
import welratec.trakzee.reports.batterytemperature.BatteryTemperatureMapActivity;

@RunWith(RobolectricTestRunner.class)
public class BatteryTemperatureReportTest {
    private static final String DETAIL = "/report/battery-temperature/detail";
    private static final String CHART = "/report/battery-temperature/chart";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two readings with different coordinates give three table rows and let the map check tell
        // them apart.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"date_time\":\"08:00\",\"temperature\":\"31\",\"location\":\"Market\",\"lat\":12.97,\"lng\":77.59},"
                + "{\"date_time\":\"12:00\",\"temperature\":\"38\",\"location\":\"Ring road\",\"lat\":12.93,\"lng\":77.62}]}");
        server.answer(CHART, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"no\":\"1\",\"time\":\"08:00\",\"temperature\":\"31\"},{\"no\":\"2\",\"time\":\"12:00\",\"temperature\":\"38\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theLaunchersDetailShowsTheReadingsAndARowOpensItsPlace() throws Exception {
        // Only the detail test needs OSM, because only it opens the map and reads its markers.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        BatteryTemperatureDetailActivity detail = ReportTests.openScreen(BatteryTemperatureDetailActivity.class);
        LinearLayout readings = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> readings.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, DETAIL);
        // No stub sends this id; it arrives through the launcher's intent.
        assertEquals("12", sent.queryParameter("vehicle_id"));
        assertEquals("3509", sent.queryParameter("report_id"));
        // Row 2 is the 12:00 reading, and column 1 holds its temperature 38.
        assertEquals("38", text(readings.getChildAt(2), 1));

        readings.getChildAt(2).performClick();
        BatteryTemperatureMapActivity map = ReportTests.openNext(detail, BatteryTemperatureMapActivity.class);
        List<Marker> markers = ReportTests.markers(map.getOsmMap());
        assertEquals(1, markers.size());
        assertEquals(12.93, markers.get(0).getPosition().getLatitude(), 1e-9);
        // The location text belongs to the tapped row, not the first one.
        assertEquals("Ring road", map.getBinding().layoutInfo.tvLocation.getText().toString());
        // This vehicle number appears in no stub, so it must come from the launcher's extras.
        assertEquals("KA02 CD 5678", map.getSupportActionBar().getSubtitle());
    }

    @Test
    public void theLaunchersChartShowsTheVehiclesPointsInItsTableAndChart() throws Exception {
        BatteryTemperatureChartActivity chart = ReportTests.openScreen(BatteryTemperatureChartActivity.class);
        LinearLayout points = chart.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> points.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, CHART);
        assertEquals("12", sent.queryParameter("vehicle_id"));
        assertEquals("3511", sent.queryParameter("report_id"));
        // In this table the temperature is in column 2, while the detail table has it in column 1.
        assertEquals("38", text(points.getChildAt(2), 2));
        // Two stub points give two chart items; the table's header row has no counterpart in the
        // chart.
        assertEquals(2, chart.getChartView().getItemCount());
    }
}
