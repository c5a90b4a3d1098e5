/*
 * Opens the maintenance history detail against a fake server and checks the filters it sends and
 * the single row returned. The request's name and branch_id come from how the screen is opened,
 * and the same name appears as the subtitle. The table's header is child 0, so the one service
 * record is child 1.
 */
package welratec.trakzee.reports.maintenancehistory;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.report.ReportTests;
import app.viewbinding.ReportDetailBinding;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceHistoryDetailTest {
    private static final String DETAIL = "/report/maintenance/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"service\":\"Oil change\",\"service_date\":\"10-12-2026\",\"odometer\":\"15200\",\"cost\":\"45.00\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theLaunchersRowLoadsItsBranchsMaintenance() throws Exception {
        MaintenanceHistoryDetailActivity detail = ReportTests.openScreen(MaintenanceHistoryDetailActivity.class);
        LinearLayout rows = ((ReportDetailBinding) detail.getBinding()).content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        HttpUrl sent = ReportTests.lastRequest(server, DETAIL);
        // queryParameter decodes the value, so this checks the name with its slash, whatever its
        // encoding on the wire.
        assertEquals("ACME/KA01 AB 1234", sent.queryParameter("name"));
        assertEquals("5", sent.queryParameter("branch_id"));
        assertEquals("ACME/KA01 AB 1234", detail.getSupportActionBar().getSubtitle());
        assertEquals("Oil change", ReportTests.text(rows.getChildAt(1), 0));
        // Column 3 is the cost, kept as the exact string the server sent.
        assertEquals("45.00", ReportTests.text(rows.getChildAt(1), 3));
    }
}
