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

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.reports.temperature.TemperatureDetailActivity;
import welratec.trakzee.reports.temperature.TemperatureDetailSummaryActivity;

/** Temperature and tyre reports of issue 17. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureReportsTest {
    private static final String STATUS = "/report/temperature/status";
    private static final String DETAIL = "/report/temperature/detail";
    private static final String DETAIL_SUMMARY = "/report/temperature/detail-summary";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        server.answer(STATUS, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_number\":\"KA01\",\"temperature\":\"4.5\",\"datetime\":\"08:10\",\"location\":\"Depot\"},"
                + "{\"vehicle_id\":\"12\",\"vehicle_number\":\"KA02\",\"temperature\":\"-18.2\",\"datetime\":\"08:12\",\"location\":\"Market\"}]}");
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"date\":\"08:00\",\"entity_id\":\"11\",\"port_id\":1,\"min_temperature\":\"3.8\",\"max_temperature\":\"5.1\"},"
                + "{\"date\":\"12:00\",\"entity_id\":\"11\",\"port_id\":1,\"min_temperature\":\"4.2\",\"max_temperature\":\"7.4\"}]}");
        server.answer(DETAIL_SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"time\":\"12:05\",\"temperature\":\"4.4\",\"location\":\"Depot\"}]}");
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
        assertEquals("11", lastRequest(server, DETAIL).queryParameter("entity_id"));
        assertEquals("2669", lastRequest(server, DETAIL).queryParameter("report_id"));
        assertEquals("7.4", text(rows.getChildAt(2), 2));

        rows.getChildAt(2).performClick();
        TemperatureDetailSummaryActivity readings = ReportTests.openNext(detail, TemperatureDetailSummaryActivity.class);
        LinearLayout readingRows = readings.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> readingRows.getChildCount() == 2);
        assertEquals("1612", lastRequest(server, DETAIL_SUMMARY).queryParameter("report_id"));
        assertEquals("11", lastRequest(server, DETAIL_SUMMARY).queryParameter("entity_id"));
        assertEquals("KA01 AB 1234", readings.getSupportActionBar().getSubtitle());
        assertEquals("Depot", text(readingRows.getChildAt(1), 2));
    }
}
