/*
 * Checks the EV parameter summary, which opens on its filter dialog. The test switches to the
 * parameter tab so the two parameters load, returns to the vehicle tab, picks KA02 and applies.
 * The request must carry the company, branch, vehicle and parameter ids and the data interval. The
 * chosen parameter names then become the table's column headers, above the values of the single
 * stub row.
 */
package app.report.battery;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.DialogTests;
import app.filter.ReportFilterDialog;
import app.report.ReportTests;
import app.summary.EvParameterSummaryFragment;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvParameterReportTest {
    private static final String SUMMARY = "/report/ev-parameter/summary";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Parameter ids 3 and 7 are what parameter_ids must contain after apply.
        server.answer("/filter/parameter", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"id\":3,\"name\":\"Voltage\"},{\"id\":7,\"name\":\"SOC\"}]}");
        // The values list is in the same order as the parameters, so 72.4 goes under Voltage and
        // 81 under SOC.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"date_time\":\"09:00:10\",\"values\":[\"72.4\",\"81\"]}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theFilterComesFirstAndItsParametersAreSentAndBecomeTheColumns() throws Exception {
        EvParameterSummaryFragment summary = ReportTests.openSummary(EvParameterSummaryFragment.class);
        ReportFilterDialog dialog = (ReportFilterDialog) summary.getFilterDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.rvFilterItems);
        DialogTests.tab(dialog, R.id.rbParameter);
        // Both loads are asynchronous, so the test waits until the dialog's object adapter and the
        // list adapter both hold their items.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2 && list.getAdapter().getItemCount() == 3);
        DialogTests.tab(dialog, R.id.rbVehicle);
        DialogTests.tap(list, "KA02");
        DialogTests.apply(dialog.findViewById(R.id.layToolbar));

        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        HttpUrl sent = lastRequest(server, SUMMARY);
        // All five parameters are joined with "|" so one assertion shows them together. 12 is
        // KA02's id and "3,7" the two parameter ids; the company, branch and interval values come
        // from the dialog's own state.
        assertEquals("1|5,6|12|3,7|10", sent.queryParameter("company_ids") + "|" + sent.queryParameter("branch_ids") + "|"
                + sent.queryParameter("vehicle_ids") + "|" + sent.queryParameter("parameter_ids") + "|"
                + sent.queryParameter("data_interval"));
        // Header row 0 names columns 1 and 2 after the parameters, in the order the server listed
        // them.
        assertEquals("Voltage SOC", text(rows.getChildAt(0), 1) + " " + text(rows.getChildAt(0), 2));
        // Column 0 is the time, and the following columns hold the values in parameter order.
        assertEquals("09:00:10 72.4 81", text(rows.getChildAt(1), 0) + " " + text(rows.getChildAt(1), 1) + " "
                + text(rows.getChildAt(1), 2));
    }
}
