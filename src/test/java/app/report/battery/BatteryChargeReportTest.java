/*
 * Covers the battery charge report in two subscription states set through
 * AppConfig.SubscriptionState. With the second flag on, the summary loads at once with report id
 * 3514, and a tapped row opens the vehicle's events, fetched with report id 3515 and the row's
 * vehicle id. With both flags off, the filter dialog shows first and no summary request goes out.
 * Both flags are reset after each test because that state outlives the test object.
 */
package app.report.battery;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.report.ReportTests;

import fleetserver.FleetServer;

import lorvotia.LorvoTiaSummaryReport;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.reports.lorvotia.LorvoTiaDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class BatteryChargeReportTest {
    private static final String SUMMARY = "/report/battery-charge/summary";
    private static final String DETAIL = "/report/battery-charge/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_no\":\"KA01\",\"charge\":4,\"discharge\":3}]}");
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"event_name\":\"Charge\",\"date\":\"07:10\",\"battery\":\"92%\"},"
                + "{\"event_name\":\"Discharge\",\"date\":\"18:30\",\"battery\":\"35%\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Clears both flags so the next test starts unsubscribed.
        AppConfig.SubscriptionState.set(false, false);
    }

    @Test
    public void aSubscribedUserSeesTheChargesAndAVehiclesEvents() throws Exception {
        // Only the second flag is set; the fault and efficiency tests set the first one instead.
        AppConfig.SubscriptionState.set(false, true);
        LorvoTiaSummaryReport summary = ReportTests.openSummary(LorvoTiaSummaryReport.class);
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("3514", lastRequest(server, SUMMARY).queryParameter("report_id"));
        // Column 2 shows the discharge count 3, sent as a JSON number and displayed as text.
        assertEquals("3", text(rows.getChildAt(1), 2));

        rows.getChildAt(1).performClick();
        LorvoTiaDetailActivity detail = ReportTests.openNext(summary.requireActivity(), LorvoTiaDetailActivity.class);
        LinearLayout events = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> events.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, DETAIL);
        assertEquals("11", sent.queryParameter("vehicle_id"));
        assertEquals("3515", sent.queryParameter("report_id"));
        // Row 2 is the second event, the discharge, whose battery column reads 35%.
        assertEquals("35%", text(events.getChildAt(2), 2));
    }

    @Test
    public void anUnsubscribedUserIsAskedFirstAndNothingIsSent() throws Exception {
        LorvoTiaSummaryReport summary = ReportTests.openSummary(LorvoTiaSummaryReport.class);
        // Runs the main thread's pending work so the dialog has had its chance to show before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertTrue(summary.getFilterDialog().isShowing());
        // Null means no summary request with a query reached the server.
        assertNull(lastRequest(server, SUMMARY));
    }
}
