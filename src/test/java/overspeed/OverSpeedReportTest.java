/*
 * Filters the overspeed summary to one vehicle with a typed speed limit, then opens that vehicle's
 * overspeed detail. Both tests start from filteredSummary, so the detail test opens from the same
 * applied filter. The tests check that the limit, the vehicle id and the date window go out with
 * both requests, and that the detail reports under its own title and key. The global saved-filter
 * flag is cleared before each summary opens and after each test.
 */
package overspeed;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.filter.SpeedLimitDialog;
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
import welratec.trakzee.reports.overspeed.OverSpeedDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class OverSpeedReportTest {
    private static final String SUMMARY = "/report/overspeed/summary";
    private static final String DETAIL = "/report/overspeed/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two vehicles come back even though only KA02 is picked, so the table has three children
        // and KA02 sits at index 2.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_no\":\"KA01\",\"overspeed_count\":5,\"duration\":\"00:12:40\",\"max_speed\":\"96\"},"
                + "{\"vehicle_id\":\"12\",\"vehicle_no\":\"KA02\",\"overspeed_count\":2,\"duration\":\"00:03:10\",\"max_speed\":\"84\"}]}");
        // Two records, so the detail table also holds three children, with the 15:02 record at
        // index 2.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"start_time\":\"09:14\",\"end_time\":\"09:20\",\"duration\":\"00:06\",\"max_speed\":\"96\"},"
                + "{\"start_time\":\"15:02\",\"end_time\":\"15:08\",\"duration\":\"00:06\",\"max_speed\":\"91\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        AppConfig.Config.setFilterSaved(false);
    }

    /** Opens the summary and applies its filter: vehicle KA02, limit 80; returns once its rows show. */
    private OverSpeedSummaryFragment filteredSummary() throws Exception {
        // The flag is cleared before opening, as stopServer does after a test, so no value from
        // earlier code applies.
        AppConfig.Config.setFilterSaved(false);
        OverSpeedSummaryFragment summary = ReportTests.openSummary(OverSpeedSummaryFragment.class);
        SpeedLimitDialog dialog = (SpeedLimitDialog) summary.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        // The limit is typed straight into the dialog's speed field before Apply is clicked.
        dialog.getSpeedLimit().setText("80");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        // Waits for the header plus the two vehicle rows.
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        return summary;
    }

    @Test
    public void theFilteredSummarySendsTheSpeedLimitAndShowsTheOverspeeds() throws Exception {
        OverSpeedSummaryFragment summary = filteredSummary();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        HttpUrl sent = lastRequest(server, SUMMARY);
        assertEquals("12", sent.queryParameter("vehicle_ids"));
        // The typed limit goes out as speed_limit_value 80, alongside speed_limit 1.
        assertEquals("1", sent.queryParameter("speed_limit"));
        assertEquals("80", sent.queryParameter("speed_limit_value"));
        assertEquals("KA02", text(rows.getChildAt(2), 0));
        // Column 2 shows the duration of KA02's row.
        assertEquals("00:03:10", text(rows.getChildAt(2), 2));
        // The summary sets the activity title to the overspeeds string.
        assertEquals(summary.getString(R.string.overspeeds), summary.requireActivity().getTitle().toString());
    }

    @Test
    public void aRowOpensThatVehiclesOverspeedsUnderTheSameLimitAndRange() throws Exception {
        OverSpeedSummaryFragment summary = filteredSummary();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();

        // Index 2 is KA02's row, the only vehicle picked in the filter.
        rows.getChildAt(2).performClick();
        OverSpeedDetailActivity detail = ReportTests.openNext(summary.requireActivity(), OverSpeedDetailActivity.class);
        LinearLayout overspeeds = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> overspeeds.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, DETAIL);
        assertEquals("12", sent.queryParameter("vehicle_id"));
        assertEquals("1", sent.queryParameter("speed_limit"));
        assertEquals("80", sent.queryParameter("speed_limit_value"));
        // The detail reuses the summary's from value rather than choosing its own window.
        assertEquals(lastRequest(server, SUMMARY).queryParameter("from"), sent.queryParameter("from"));
        assertEquals("KA02", detail.getSupportActionBar().getSubtitle());
        // Column 0 holds a record's start time.
        assertEquals("15:02", text(overspeeds.getChildAt(2), 0));
        // The overspeed detail's own title and sheet name, not the work hour detail's.
        assertEquals(detail.getString(R.string.overspeed_detail), detail.getReportTitle());
        assertEquals("overspeed_detail", detail.getReportKey());
    }
}
