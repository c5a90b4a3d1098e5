/*
 * Checks that with the second subscription flag set, the EV trip summary loads at once with report
 * id 3506. A tapped vehicle row then opens its trips, fetched with the row's vehicle id and the
 * same to value as the summary. The flags are reset afterwards because they outlive the test
 * object.
 */
package app.report.battery;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.report.ReportTests;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import syvezo.SyveZoSummaryReport;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.reports.syvezo.SyveZoDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class TripEvReportTest {
    private static final String SUMMARY = "/report/trip-ev/summary";
    private static final String DETAIL = "/report/trip-ev/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // One vehicle, so the summary table has two rows counting the header.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"12\",\"vehicle_no\":\"KA02\",\"trips\":2,\"distance\":\"96.0\",\"energy\":\"15.8\"}]}");
        // A single trip, which is why the detail also waits for only two rows.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"date\":\"08:00\",\"distance\":\"38.5\",\"energy\":\"6.4\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        AppConfig.SubscriptionState.set(false, false);
    }

    @Test
    public void aSubscribedUserSeesTheEvTripsAndAVehiclesDetail() throws Exception {
        // Only the second flag is set, as in the battery charge test.
        AppConfig.SubscriptionState.set(false, true);
        SyveZoSummaryReport summary = ReportTests.openSummary(SyveZoSummaryReport.class);
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("3506", lastRequest(server, SUMMARY).queryParameter("report_id"));
        // Column 3 of the data row shows the energy 15.8.
        assertEquals("15.8", text(rows.getChildAt(1), 3));

        rows.getChildAt(1).performClick();
        SyveZoDetailActivity detail = ReportTests.openNext(summary.requireActivity(), SyveZoDetailActivity.class);
        LinearLayout trips = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> trips.getChildCount() == 2);
        HttpUrl sent = lastRequest(server, DETAIL);
        assertEquals("12", sent.queryParameter("vehicle_id"));
        // The detail must reuse the summary's to value, so the date range carries over.
        assertEquals(lastRequest(server, SUMMARY).queryParameter("to"), sent.queryParameter("to"));
        // Column 2 of the only trip row shows its energy 6.4.
        assertEquals("6.4", text(trips.getChildAt(1), 2));
    }
}
