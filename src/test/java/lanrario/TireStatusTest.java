/*
 * Runs the tyre status report and its newer variant through their filter dialogs. Each test waits
 * for the branch list, taps an entry in the dialog's recycler and applies. It then checks both the
 * query parameters the server received and the first data row of the table. The server is created
 * before each test and shut down after it, with one tyre answered per report path, so each table
 * shows a header and one row.
 */
package lanrario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.filter.DialogTests;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import filter.TireStatusFilterDialog;
import filter.TireStatusNewFilterDialog;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tyre status and tyre status, new. */
@RunWith(RobolectricTestRunner.class)
public class TireStatusTest {
    /**
     * Path of the older report; lastRequest reads the query that was sent on it.
     */
    private static final String STATUS = "/report/tirestatus/summary";
    private static final String STATUS_NEW = "/report/tirestatus/new";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // One tyre of type Tubeless, so the type chosen in the filter can be matched against the
        // type column of the row.
        server.answer(STATUS, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"tire_serial_no\":\"TS-1001\",\"object_no\":\"KA01\","
                + "\"position\":\"Front left\",\"tire_type\":\"Tubeless\",\"status\":\"In use\"}]}");
        server.answer(STATUS_NEW, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"object_no\":\"KA02\",\"tire_serial_no\":\"TS-2040\","
                + "\"position\":\"Spare\",\"tire_type\":\"Tube\",\"status\":\"In stock\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void tyreStatusSendsTheChosenTypeAndShowsTheTyres() throws Exception {
        LanraRioFragment report = ReportTests.openSummary(LanraRioFragment.class);
        TireStatusFilterDialog dialog = (TireStatusFilterDialog) report.getFilterDialog();
        assertTrue(dialog.isShowing());
        // Waiting for both branches means the dialog has finished loading before its tab is
        // switched and an entry tapped.
        DialogTests.waitFor(() -> dialog.getBranchAdapter().getItemCount() == 2);
        // On the rbStatus tab the recycler lists entries by name, and Tubeless is the one tapped.
        DialogTests.tab(dialog, R.id.rbStatus);
        DialogTests.tap(dialog.findViewById(R.id.recyclerView), "Tubeless");
        DialogTests.apply(dialog.findViewById(R.id.toolbarLayout));
        LinearLayout rows = report.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        HttpUrl sent = ReportTests.lastRequest(server, STATUS);
        // The tapped Tubeless goes out as type_id 2, and the request also carries report_id 1760.
        assertEquals("2", sent.queryParameter("type_id"));
        assertEquals("1760", sent.queryParameter("report_id"));
        assertEquals("TS-1001", ReportTests.text(rows.getChildAt(1), 0));
        // Column 0 is the serial number and column 3 the tyre type.
        assertEquals("Tubeless", ReportTests.text(rows.getChildAt(1), 3));
    }

    @Test
    public void newTyreStatusSendsTheChosenTypeAndStatusAndShowsTheTyres() throws Exception {
        LanraRioNewFragment report = ReportTests.openSummary(LanraRioNewFragment.class);
        TireStatusNewFilterDialog dialog = (TireStatusNewFilterDialog) report.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getBranchAdapter().getItemCount() == 2);
        // The wanted radio button is the group's last child; it is reached by position and checked
        // directly rather than by id.
        RadioGroup tabs = dialog.findViewById(R.id.radioGroup);
        ((RadioButton) tabs.getChildAt(tabs.getChildCount() - 1)).setChecked(true);
        DialogTests.tap(dialog.findViewById(R.id.recyclerView), "In stock");
        DialogTests.apply(dialog.findViewById(R.id.toolbarLayout));
        LinearLayout rows = report.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        HttpUrl sent = ReportTests.lastRequest(server, STATUS_NEW);
        // No type is picked here, so type_id goes out as 0, while the tapped In stock entry goes
        // out as status_id 2.
        assertEquals("0", sent.queryParameter("type_id"));
        assertEquals("2", sent.queryParameter("status_id"));
        assertEquals("KA02", ReportTests.text(rows.getChildAt(1), 0));
        // In this report column 0 holds the vehicle number and column 4 the status, an order
        // unlike the older report's.
        assertEquals("In stock", ReportTests.text(rows.getChildAt(1), 4));
    }
}
