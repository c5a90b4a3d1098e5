/*
 * Covers three temperature screens against one FleetServer stub. They are the filtered temperature
 * status summary, the temperature detail that opens a period's readings, and the daily detail that
 * opens a reading on the map. The detail tests open their screens directly through
 * ReportTests.openScreen. They check the entity_id and report_id each request carries and the
 * title or subtitle shown on the next screen. AppConfig's saved-filter flag is reset after every
 * test in stopServer.
 */
package temperature;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.osmdroid.views.overlay.Marker;

import java.util.List;

import app.report.MapProvider;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.reports.temperaturedaily.TemperatureDailyDetailActivity;
import welratec.trakzee.reports.temperaturedaily.TemperatureDetailMapActivity;
import welratec.trakzee.reports.temperature.TemperatureDetailActivity;
import welratec.trakzee.reports.temperature.TemperatureDetailSummaryActivity;

/** Temperature and tyre reports. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureReportsTest {
    /**
     * Paths the stub answers; the tests read back the last request sent to each to check its
     * query.
     */
    private static final String STATUS = "/report/temperature/status";
    private static final String DETAIL = "/report/temperature/detail";
    private static final String DETAIL_SUMMARY = "/report/temperature/detail-summary";
    private static final String DAILY_DETAIL = "/report/temperaturedaily/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // KA02's reading, -18.2, and its location, Market, are what row index 2 of the status
        // table must show in columns 1 and 3.
        server.answer(STATUS, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_number\":\"KA01\",\"temperature\":\"4.5\",\"datetime\":\"08:10\",\"location\":\"Depot\"},"
                + "{\"vehicle_id\":\"12\",\"vehicle_number\":\"KA02\",\"temperature\":\"-18.2\",\"datetime\":\"08:12\",\"location\":\"Market\"}]}");
        // Two periods for entity 11. The second, with max 7.4, is the one clicked to open its
        // readings.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"date\":\"08:00\",\"entity_id\":\"11\",\"port_id\":1,\"min_temperature\":\"3.8\",\"max_temperature\":\"5.1\"},"
                + "{\"date\":\"12:00\",\"entity_id\":\"11\",\"port_id\":1,\"min_temperature\":\"4.2\",\"max_temperature\":\"7.4\"}]}");
        server.answer(DETAIL_SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"time\":\"12:05\",\"temperature\":\"4.4\",\"location\":\"Depot\"}]}");
        server.answer(DAILY_DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"datetime\":\"08:00\",\"temperature\":\"3.9\",\"location\":\"Depot\",\"lat\":12.91,\"lon\":77.61},"
                + "{\"datetime\":\"09:00\",\"temperature\":\"6.2\",\"location\":\"Market\",\"lat\":12.95,\"lon\":77.57}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        AppConfig.Config.setFilterSaved(false);
    }

    @Test
    public void theFilteredTemperatureStatusShowsEachVehiclesReading() throws Exception {
        TemperatureStatusFragment status = ReportTests.openSummary(TemperatureStatusFragment.class);
        FilterDialog dialog = (FilterDialog) status.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = status.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("12", lastRequest(server, STATUS).queryParameter("vehicle_ids"));
        assertEquals("KA02", text(rows.getChildAt(2), 0));
        assertEquals("-18.2", text(rows.getChildAt(2), 1));
        assertEquals("Market", text(rows.getChildAt(2), 3));
    }

    @Test
    public void theTemperatureDetailOpensAPeriodsReadings() throws Exception {
        TemperatureDetailActivity detail = ReportTests.openScreen(TemperatureDetailActivity.class);
        LinearLayout rows = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        // entity_id 11 and report_id 2669 are what TemperatureDetailActivity sends when opened
        // through openScreen.
        assertEquals("11", lastRequest(server, DETAIL).queryParameter("entity_id"));
        assertEquals("2669", lastRequest(server, DETAIL).queryParameter("report_id"));
        assertEquals("7.4", text(rows.getChildAt(2), 2));

        // Clicking the second period opens the readings screen, which sends report_id 1612 for the
        // same entity and shows KA01 AB 1234 as subtitle. Its one stubbed reading gives two rows,
        // with the location in column 2.
        rows.getChildAt(2).performClick();
        TemperatureDetailSummaryActivity readings = ReportTests.openNext(detail, TemperatureDetailSummaryActivity.class);
        LinearLayout readingRows = readings.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> readingRows.getChildCount() == 2);
        assertEquals("1612", lastRequest(server, DETAIL_SUMMARY).queryParameter("report_id"));
        assertEquals("11", lastRequest(server, DETAIL_SUMMARY).queryParameter("entity_id"));
        assertEquals("KA01 AB 1234", readings.getSupportActionBar().getSubtitle());
        assertEquals("Depot", text(readingRows.getChildAt(1), 2));
    }

    @Test
    public void theTemperatureDailyDetailShowsAReadingOnTheMap() throws Exception {
        // OSM is selected before the daily screen opens, because the map opened from it is read
        // through getOsmMap.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        TemperatureDailyDetailActivity daily = ReportTests.openScreen(TemperatureDailyDetailActivity.class);
        LinearLayout rows = daily.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("11", lastRequest(server, DAILY_DETAIL).queryParameter("entity_id"));
        assertEquals("3290", lastRequest(server, DAILY_DETAIL).queryParameter("report_id"));
        assertEquals("6.2", text(rows.getChildAt(2), 1));

        // Clicking the Market reading opens a map with only that reading's marker, at latitude
        // 12.95. The info panel shows its location and datetime, and the title is the vehicle
        // number.
        rows.getChildAt(2).performClick();
        TemperatureDetailMapActivity map = ReportTests.openNext(daily, TemperatureDetailMapActivity.class);
        List<Marker> markers = ReportTests.markers(map.getOsmMap());
        assertEquals(1, markers.size());
        assertEquals(12.95, markers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals("Market", map.getBinding().layoutInfo.tvLocation.getText().toString());
        assertEquals("09:00", map.getBinding().layoutInfo.tvDateTime.getText().toString());
        assertEquals("KA01 AB 1234", map.getSupportActionBar().getTitle());
    }
}
