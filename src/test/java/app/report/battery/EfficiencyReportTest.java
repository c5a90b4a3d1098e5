/*
 * Covers the efficiency report in both subscription states. With the first flag set, the summary
 * loads at once and a tapped vehicle opens its days, fetched with that vehicle's id. With both
 * flags off, the filter dialog shows and no summary request is sent. The flags are reset
 * afterwards because they outlive the test object.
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

import efficiency.EfficiencySummaryFragment;

import fleetserver.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.reports.efficiency.ObjectEfficiencyDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class EfficiencyReportTest {
    private static final String SUMMARY = "/report/efficiency/summary";
    private static final String DETAIL = "/report/efficiency/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // One vehicle, so the summary table has two rows counting the header.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_no\":\"KA01\",\"distance\":\"412.5\",\"efficiency\":\"86%\"}]}");
        // Two days give the detail table three rows.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"date\":\"12-12\",\"distance\":\"201.0\",\"efficiency\":\"84%\"},"
                + "{\"date\":\"13-12\",\"distance\":\"211.5\",\"efficiency\":\"88%\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Clears both flags so the unsubscribed test and later tests start from the same state.
        AppConfig.SubscriptionState.set(false, false);
    }

    @Test
    public void anActiveSubscriptionShowsTheEfficiencyAndAVehiclesDays() throws Exception {
        // The first flag alone is enough for the summary to load without the dialog.
        AppConfig.SubscriptionState.set(true, false);
        EfficiencySummaryFragment summary = ReportTests.openSummary(EfficiencySummaryFragment.class);
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        // Column 2 of the first data row shows the efficiency 86%.
        assertEquals("86%", text(rows.getChildAt(1), 2));

        rows.getChildAt(1).performClick();
        ObjectEfficiencyDetailActivity detail =
                ReportTests.openNext(summary.requireActivity(), ObjectEfficiencyDetailActivity.class);
        LinearLayout days = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> days.getChildCount() == 3);
        // The id comes from the tapped summary row.
        assertEquals("11", lastRequest(server, DETAIL).queryParameter("vehicle_id"));
        // Row 2 is the second day, whose efficiency column reads 88%.
        assertEquals("88%", text(days.getChildAt(2), 2));
    }

    @Test
    public void anInactiveSubscriptionShowsTheFilterAndSendsNothing() throws Exception {
        EfficiencySummaryFragment summary = ReportTests.openSummary(EfficiencySummaryFragment.class);
        // Runs pending main-thread work so the dialog has shown before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(summary.getFilterDialog().isShowing());
        assertNull(lastRequest(server, SUMMARY));
    }
}
