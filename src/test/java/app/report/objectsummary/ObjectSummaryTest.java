/*
 * Runs the object summary against a stub that answers two towns. A vehicle is chosen in the filter
 * dialog and applied, and the test checks the request and the table. A click on a town row then
 * starts the town's detail with its position. The saved-filter flag is cleared before and after
 * the test because AppConfig.Config is global.
 */
package app.report.objectsummary;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.reports.objectsummary.ObjectDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class ObjectSummaryTest {
    private static final String SUMMARY = "/report/object/summary";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two towns; the assertions follow the second one, Mysuru.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"town\":\"Bengaluru\",\"total\":12,\"running\":5},{\"town\":\"Mysuru\",\"total\":6,\"running\":2}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        AppConfig.Config.setFilterSaved(false);
    }

    @Test
    public void theFilteredTownsShowAndATownOpensItsCounts() throws Exception {
        AppConfig.Config.setFilterSaved(false);
        ObjectSummaryFragment summary = ReportTests.openSummary(ObjectSummaryFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        // KA02 is the vehicle whose id, 12, is then expected in vehicle_ids.
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, SUMMARY);
        assertEquals("12", sent.queryParameter("vehicle_ids"));
        // Branch ids 5 and 6 are sent as well, even though only a vehicle was tapped.
        assertEquals("5,6", sent.queryParameter("branch_ids"));
        // Once the dialog has been applied, the fragment's request options read Filter.
        assertEquals("Filter", summary.getRequestOptions());
        assertEquals("Mysuru", text(rows.getChildAt(2), 0));
        // Column 1 holds the town's total, 6 for Mysuru.
        assertEquals("6", text(rows.getChildAt(2), 1));

        rows.getChildAt(2).performClick();
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        // The table's row 2 is the second town, and it is passed as datePosition 1.
        assertEquals(1, opened.getIntExtra("datePosition", 0));
        ObjectDetailActivity detail = Robolectric.buildActivity(ObjectDetailActivity.class, opened).setup().get();
        // The detail activity takes its title from the town it was opened for.
        assertEquals("Mysuru", detail.getTitle().toString());
    }
}
