/*
 * Checks that the reminder status report shows its filter first. The vehicle and status picked
 * there, together with the user id from AppPreferences, must go out as query parameters. The one
 * reminder the server answers then fills the first data row; the server is created before the test
 * and shut down after it.
 */
package melnora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import app.filter.DialogTests;
import app.filter.ReminderStatusFilterDialog;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ReminderStatusReportTest {
    private static final String STATUS = "/report/reminder/status";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // One Overdue oil change for KA01, so a single data row follows the header.
        server.answer(STATUS, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_number\":\"KA01\",\"maintenance\":\"Oil change\",\"status\":\"Overdue\",\"due\":\"01-12-2026\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theFilterComesFirstAndItsVehiclesAndStatusGoOutWithTheUsersId() throws Exception {
        ReminderStatusFragment report = ReportTests.openSummary(ReminderStatusFragment.class);
        ReminderStatusFilterDialog dialog = (ReminderStatusFilterDialog) report.getFilterDialog();
        // The dialog is already showing before anything in the report is checked.
        assertTrue(dialog.isShowing());
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA01");
        // The status radio buttons carry the plain numeric ids 1 and 2, so the group is reached as
        // the parent of the view with id 1, and the button with id 2 is checked.
        RadioGroup statuses = (RadioGroup) dialog.findViewById(1).getParent();
        statuses.check(2);
        dialog.findViewById(R.id.btnApply).performClick();
        LinearLayout rows = report.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);

        HttpUrl sent = ReportTests.lastRequest(server, STATUS);
        // user_id must equal the id stored in AppPreferences, turned into a string.
        assertEquals(String.valueOf(AppPreferences.companion.getInstance(report.requireContext()).getUserId()),
                sent.queryParameter("user_id"));
        // KA01 goes out as its id 11.
        assertEquals("11", sent.queryParameter("vehicle_ids"));
        // Checking the button with id 2 sends status_ids Overdue; maintenance_ids stays 0 because
        // nothing was picked there, and state is Filter.
        assertEquals("Overdue", sent.queryParameter("status_ids"));
        assertEquals("0", sent.queryParameter("maintenance_ids"));
        assertEquals("Filter", sent.queryParameter("state"));
        assertEquals("KA01", ReportTests.text(rows.getChildAt(1), 0));
        assertEquals("Oil change", ReportTests.text(rows.getChildAt(1), 1));
    }
}
