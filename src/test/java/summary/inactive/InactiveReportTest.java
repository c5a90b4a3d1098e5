/*
 * Follows the inactive report from a vehicle-filtered summary to one vehicle's inactive periods,
 * then to the map screen for a period. The FleetServer stub answers both paths with fixed JSON.
 * The test compares the last request sent to each path to check that the detail screen sends the
 * chosen vehicle id and reuses the summary's from and to range. AppConfig's saved-filter flag is
 * cleared on entry and in stopServer, so each run starts with the filter unsaved.
 */
package summary.inactive;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.reports.inactive.InactiveDetail;
import welratec.trakzee.reports.inactive.InactiveMapActivity;

@RunWith(RobolectricTestRunner.class)
public class InactiveReportTest {
    private static final String SUMMARY = "/report/inactive/summary";
    private static final String DETAIL = "/report/inactive/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Both vehicles come back whatever vehicle_ids is sent. So KA02 sits at row index 2 with
        // its inactive_duration, 02:55, in column 2.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_no\":\"KA01\",\"inactive_since\":\"18:40\",\"inactive_duration\":\"14:20\"},"
                + "{\"vehicle_id\":\"12\",\"vehicle_no\":\"KA02\",\"inactive_since\":\"06:05\",\"inactive_duration\":\"02:55\"}]}");
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"start_time\":\"06:05\",\"end_time\":\"07:00\",\"duration\":\"00:55\",\"location\":\"Depot\"},"
                + "{\"start_time\":\"08:00\",\"end_time\":\"09:00\",\"duration\":\"01:00\",\"location\":\"Market\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        AppConfig.Config.setFilterSaved(false);
    }

    @Test
    public void theFilteredSummaryOpensAVehiclesInactivePeriodsForItsRange() throws Exception {
        AppConfig.Config.setFilterSaved(false);
        InactiveSummaryFragment summary = ReportTests.openSummary(InactiveSummaryFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("12", lastRequest(server, SUMMARY).queryParameter("vehicle_ids"));
        assertEquals("KA02", text(rows.getChildAt(2), 0));
        assertEquals("02:55", text(rows.getChildAt(2), 2));

        // The detail screen takes its vehicle from the clicked row. It sends vehicle_id 12 and
        // shows KA02 as subtitle.
        rows.getChildAt(2).performClick();
        InactiveDetail detail = ReportTests.openNext(summary.requireActivity(), InactiveDetail.class);
        LinearLayout periods = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> periods.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, DETAIL);
        assertEquals("12", sent.queryParameter("vehicle_id"));
        HttpUrl summarySent = lastRequest(server, SUMMARY);
        assertEquals(summarySent.queryParameter("from"), sent.queryParameter("from"));
        assertEquals(summarySent.queryParameter("to"), sent.queryParameter("to"));
        assertEquals("KA02", detail.getSupportActionBar().getSubtitle());
        // Column 0 holds a running number, 1 for the first period, which appears in no stubbed
        // field. Column 4 holds the location.
        assertEquals("1", text(periods.getChildAt(1), 0));
        assertEquals("Market", text(periods.getChildAt(2), 4));

        // Only the started intent is checked here; the map activity itself is never built.
        periods.getChildAt(2).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(InactiveMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("KA02", map.getStringExtra("vehicleNo"));
    }
}
