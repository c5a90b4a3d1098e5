/*
 * Exercises the driver-job report, whose summary opens with a DriverFilterDialog already showing.
 * The test picks a branch and then a driver, and checks the applied filter in the summary request.
 * Clicking the driver's row starts DriverJobDetailActivity, which is built from that intent,
 * requests the driver's jobs by pid and shows the driver's name as subtitle. Clicking a job row
 * starts TodayJobStatusDetailActivity. The FleetServer stub answers the driver filter, summary and
 * detail paths.
 */
package summary.driverjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.DialogTests;
import app.filter.DriverFilterDialog;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.reports.driverjob.DriverJobDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class DriverJobReportTest {
    private static final String SUMMARY = "/report/driver_job/summary";
    private static final String DETAIL = "/report/driver_job/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two drivers: Ravi, id 21, in branch 5, and Sam, id 22, in branch 6.
        server.answer("/filter/driver", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"driver\":["
                + "{\"driver_id\":21,\"driver_name\":\"Ravi\",\"branch_id\":5},"
                + "{\"driver_id\":22,\"driver_name\":\"Sam\",\"branch_id\":6}]}}");
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"pid\":\"21\",\"driver\":\"Ravi\",\"total_jobs\":4,\"completed_jobs\":3}]}");
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"pid\":\"301\",\"job_name\":\"Depot run\",\"vehicle_number\":\"KA01\",\"status\":\"Completed\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theDriverFilterComesFirstAndARowOpensTheDriversJobs() throws Exception {
        DriverJobSummaryFragment summary = ReportTests.openSummary(DriverJobSummaryFragment.class);
        DriverFilterDialog dialog = (DriverFilterDialog) summary.getFilterDialog();
        assertTrue(dialog.isShowing());
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tab(dialog, R.id.rbDriver);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        DialogTests.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The list reference fetched once is reused after each tab switch, so the branch and
        // driver tabs share one recycler view. South is tapped there on the branch tab and Ravi
        // after switching back to drivers.
        DialogTests.tab(dialog, R.id.rbBranch);
        DialogTests.tap(list, "South");
        DialogTests.tab(dialog, R.id.rbDriver);
        DialogTests.tap(list, "Ravi");
        DialogTests.apply(dialog.findViewById(R.id.layToolbar));

        // One stubbed summary entry gives two rows, the data row at index 1. Its column 2 shows
        // completed_jobs, 3, not total_jobs.
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("21", ReportTests.lastRequest(server, SUMMARY).queryParameter("driver_ids"));
        assertEquals("Ravi", ReportTests.text(rows.getChildAt(1), 0));
        assertEquals("3", ReportTests.text(rows.getChildAt(1), 2));

        // The detail activity is built from the intent the summary actually started, so it gets
        // exactly the extras the row click put there. Its request sends pid 21 and its subtitle
        // shows Ravi.
        rows.getChildAt(1).performClick();
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        assertEquals(DriverJobDetailActivity.class.getName(), opened.getComponent().getClassName());
        DriverJobDetailActivity detail = Robolectric.buildActivity(DriverJobDetailActivity.class, opened).setup().get();
        LinearLayout jobs = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> jobs.getChildCount() == 2);
        assertEquals("21", ReportTests.lastRequest(server, DETAIL).queryParameter("pid"));
        assertEquals("Ravi", detail.getSupportActionBar().getSubtitle());
        assertEquals("Depot run", ReportTests.text(jobs.getChildAt(1), 0));
        assertEquals("Completed", ReportTests.text(jobs.getChildAt(1), 2));
        // A job row opens the today-job-status detail screen rather than a screen of the
        // driver-job package.
        jobs.getChildAt(1).performClick();
        Intent job = shadowOf(detail).getNextStartedActivity();
        assertEquals(welratec.trakzee.reports.todaysjobstatus.TodayJobStatusDetailActivity.class.getName(),
                job.getComponent().getClassName());
    }
}
