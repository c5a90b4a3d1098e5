/*
 * Checks the acknowledgement history report and its per-vehicle detail. The fragment loads after
 * KA01 is chosen in its filter dialog. A click on the single result row starts
 * AcknowledgementHistoryDetailActivity, which the test builds from that intent to read the detail
 * request and table. The server answers the history and detail paths with canned JSON, set up
 * before the test and shut down after it.
 */
package app.reports.acknowledgement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.reports.reminderacknowledgementhistory.AcknowledgementHistoryDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class AcknowledgementHistoryTest {
    private static final String HISTORY = "/report/acknowledgement/history";
    private static final String DETAIL = "/report/acknowledgement/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // One vehicle whose number holds a slash; the table must show it unchanged.
        server.answer(HISTORY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_number\":\"AB/123\",\"acknowledgements\":2,\"last_acknowledge_date\":\"10-12-2026\"}]}");
        // One acknowledged service. Column 0 shows the service name and column 4 who acknowledged
        // it.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"service\":\"Oil change\",\"acknowledge_date\":\"10-12-2026\",\"odometer\":\"15200\",\"engine_hour\":\"410\",\"acknowledged_by\":\"Ravi\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theFilteredVehiclesHistoryShowsAndARowOpensItsAcknowledgements() throws Exception {
        AcknowledgementHistoryReportFragment history = ReportTests.openSummary(AcknowledgementHistoryReportFragment.class);
        FilterDialog dialog = (FilterDialog) history.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA01");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = history.getBinding().layTable.fixTableLayout.getRows();
        // Two rows: the header plus the single vehicle.
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("11", ReportTests.lastRequest(server, HISTORY).queryParameter("vehicle_ids"));
        assertEquals("AB/123", ReportTests.text(rows.getChildAt(1), 0));
        // Column 1 is the acknowledgement count.
        assertEquals("2", ReportTests.text(rows.getChildAt(1), 1));

        rows.getChildAt(1).performClick();
        Intent opened = shadowOf(history.requireActivity()).getNextStartedActivity();
        // The fragment's from time travels on the intent to the detail screen.
        assertEquals(history.getFromCalendar().getTimeInMillis(), opened.getLongExtra("from", 0));
        AcknowledgementHistoryDetailActivity detail =
                Robolectric.buildActivity(AcknowledgementHistoryDetailActivity.class, opened).setup().get();
        // getBinding is cast to ReportDetailBinding to reach the content table.
        LinearLayout services = ((app.viewbinding.ReportDetailBinding) detail.getBinding()).content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> services.getChildCount() == 2);
        HttpUrl sent = ReportTests.lastRequest(server, DETAIL);
        assertEquals("11", sent.queryParameter("vehicle_id"));
        // The detail request carries the vehicle id and a date_position of 1.
        assertEquals("1", sent.queryParameter("date_position"));
        assertEquals("AB/123", detail.getSupportActionBar().getSubtitle());
        assertEquals("Oil change", ReportTests.text(services.getChildAt(1), 0));
        assertEquals("Ravi", ReportTests.text(services.getChildAt(1), 4));
        // The service name cell's second child is its TextView, and it must be drawn in
        // colorThemeFont.
        TextView service = (TextView) ((LinearLayout) ((LinearLayout) services.getChildAt(1)).getChildAt(0)).getChildAt(1);
        assertEquals(detail.getColor(R.color.colorThemeFont), service.getCurrentTextColor());
    }
}
