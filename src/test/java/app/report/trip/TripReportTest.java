/*
 * Checks the trip report from filter to detail. The summary fragment loads with KA01 chosen in its
 * filter dialog, and a click on that row opens TripDetailActivity for the vehicle over the same
 * date range. The server answers both paths with canned JSON before each test and is shut down
 * after. The filter-saved flag is cleared at the start and the end, so the filter dialog shows
 * first.
 */
package app.report.trip;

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

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.reports.tripsummary.TripDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class TripReportTest {
    private static final String SUMMARY = "/report/trip/summary";
    private static final String DETAIL = "/report/trip/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two vehicles; column 1 of each row shows the trip count.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_number\":\"KA01\",\"trips\":5,\"distance\":\"182.4\"},"
                + "{\"vehicle_id\":\"12\",\"vehicle_number\":\"KA02\",\"trips\":2,\"distance\":\"96.0\"}]}");
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"start_time\":\"08:00\",\"start_location\":\"Depot\",\"distance\":\"38.5\"},"
                + "{\"start_time\":\"15:20\",\"start_location\":\"Market\",\"distance\":\"57.5\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Reset so a following test starts with the filter dialog shown.
        AppConfig.Config.setFilterSaved(false);
    }

    @Test
    public void theFilteredSummaryOpensAVehiclesTripsForItsRange() throws Exception {
        // Cleared here as well, whatever an earlier test left.
        AppConfig.Config.setFilterSaved(false);
        TripSummaryFragment summary = ReportTests.openSummary(TripSummaryFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA01");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("11", lastRequest(server, SUMMARY).queryParameter("vehicle_ids"));
        assertEquals("Filter", lastRequest(server, SUMMARY).queryParameter("action"));
        assertEquals("5", text(rows.getChildAt(1), 1));

        rows.getChildAt(1).performClick();
        // openNext builds the activity that the row click started.
        TripDetailActivity detail = ReportTests.openNext(summary.requireActivity(), TripDetailActivity.class);
        LinearLayout trips = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> trips.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, DETAIL);
        assertEquals("11", sent.queryParameter("vehicle_id"));
        // The detail request reuses the summary's from parameter, so both cover the same range.
        assertEquals(lastRequest(server, SUMMARY).queryParameter("from"), sent.queryParameter("from"));
        assertEquals("KA01", detail.getSupportActionBar().getSubtitle());
        // Column 1 of the second trip row is its start location.
        assertEquals("Market", text(trips.getChildAt(2), 1));
    }
}
