/*
 * Checks that with a saved filter the alternator voltage summary loads without asking, and that
 * tapping a vehicle row opens its readings. The stub server answers the summary and detail paths
 * with canned JSON before each test. The summary request must carry the status filter, and the
 * detail request must carry the tapped row's vehicle and redirect screen ids plus that status. The
 * saved-filter flag is cleared afterwards so later tests start without it.
 */
package app.report.battery;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.report.ReportTests;
import app.report.alternatorvoltage.AlternatorVoltageSummaryFragment;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.reports.alternatorvoltage.AlternatorVoltageDetailActivityNew;

@RunWith(RobolectricTestRunner.class)
public class AlternatorVoltageReportTest {
    private static final String SUMMARY = "/report/alternator-voltage/summary";
    private static final String DETAIL = "/report/alternator-voltage/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // One vehicle, so the table holds a header and one row, which is why the test waits for
        // two children.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":\"11\",\"object_number\":\"KA01\","
                + "\"redirect_screen_id\":\"2681\",\"min_voltage\":\"12.1\",\"max_voltage\":\"14.4\"}]}");
        // Two readings give three table rows with the header.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"time\":\"08:00\",\"voltage\":\"13.9\"},{\"time\":\"12:00\",\"voltage\":\"14.4\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // The flag lives in AppConfig.Config, outside this test object, so it must be cleared or
        // the next test would also start with a saved filter.
        AppConfig.Config.setFilterSaved(false);
    }

    @Test
    public void aSavedFilterLoadsTheVoltagesAndARowOpensItsReadings() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        AlternatorVoltageSummaryFragment summary = ReportTests.openSummary(AlternatorVoltageSummaryFragment.class);
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        HttpUrl sent = lastRequest(server, SUMMARY);
        assertEquals("Open", sent.queryParameter("status"));
        // Only the length is checked because the value depends on the current clock.
        assertEquals(19, sent.queryParameter("from").length());
        // Row 1 is the first data row, and column 2 shows max_voltage from the stub.
        assertEquals("14.4", text(rows.getChildAt(1), 2));

        rows.getChildAt(1).performClick();
        // Replays the intent started by the row click, so the detail gets whatever extras the
        // summary put on it.
        AlternatorVoltageDetailActivityNew detail =
                ReportTests.openNext(summary.requireActivity(), AlternatorVoltageDetailActivityNew.class);
        LinearLayout readings = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> readings.getChildCount() == 3);
        sent = lastRequest(server, DETAIL);
        assertEquals("11", sent.queryParameter("vehicle_id"));
        // The ids come from the tapped row's JSON: vehicle_id 11 and redirect_screen_id 2681.
        assertEquals("2681", sent.queryParameter("redirect_screen_id"));
        // The summary's status "Open" reaches the detail under the name status_filter.
        assertEquals("Open", sent.queryParameter("status_filter"));
        assertEquals("13.9", text(readings.getChildAt(1), 1));
    }
}
