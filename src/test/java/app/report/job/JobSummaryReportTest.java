/*
 * Runs the job summary against a stub that answers both the job filter list and the summary. The
 * test waits for the job list to settle before picking Route B and applying. It then checks the
 * request, the table and the detail activity that a row opens. setUp and tearDown only start and
 * stop the server; each test registers its own answers.
 */
package app.report.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.DialogTests;
import app.jobfilter.JobFilterDialog;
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

import welratec.trakzee.models.JobSummaryItem;
import welratec.trakzee.reports.job.JobDetailActivity;

/** The job summary: its job filter first, then the jobs chosen, and a job's detail. */
@RunWith(RobolectricTestRunner.class)
public class JobSummaryReportTest {
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Reads the table's rows fresh on each call, so callers always see the current children.
     */
    private static LinearLayout rows(JobSummaryFragment summary) {
        return summary.getBinding().layTable.fixTableLayout.getRows();
    }

    @Test
    public void filterSendsCompanyBranchAndJobAndARowOpensTheJob() throws Exception {
        // One company, id 1, with two jobs, ids 7 and 8.
        server.answer("/filter/job", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"company_id\":1,\"job\":["
                + "{\"job_id\":7,\"job_name\":\"Route A\"},{\"job_id\":8,\"job_name\":\"Route B\"}]}]}");
        // job_id arrives as a string, which is why the detail extra compares against "8".
        server.answer("/report/job/summary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"job_id\":\"8\",\"job_name\":\"Route B\","
                + "\"vehicle_number\":\"KA02\",\"status\":\"Open\",\"start_time\":\"10:00\",\"end_time\":\"12:30\",\"check_points\":\"4/4\"}]}");
        JobSummaryFragment summary = ReportTests.openSummary(JobSummaryFragment.class);
        JobFilterDialog dialog = (JobFilterDialog) summary.getFilterDialog();
        // The filter is already showing when the fragment opens, before any summary has loaded.
        assertTrue(dialog.isShowing());
        DialogTests.tab(dialog, R.id.rbJob);
        RecyclerView jobs = dialog.findViewById(R.id.recyclerView);
        // Waits for both the jobs and the branch selection to be filled, so the tap cannot land on
        // a list that is about to be rebuilt.
        DialogTests.waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() > 0
                && !dialog.getBranchAdapter().getSelectedIds().isEmpty()); // the companies' change rebuilds the jobs
        DialogTests.tap(jobs, "Route B");
        DialogTests.apply(dialog.findViewById(R.id.layoutToolbar));

        // Two rows: the one job sits at index 1.
        DialogTests.waitFor(() -> rows(summary).getChildCount() == 2);
        HttpUrl sent = ReportTests.lastRequest(server, "/report/job/summary");
        assertEquals("8", sent.queryParameter("job_ids"));
        // Only the chosen job, 8, is sent. Company and branch ids come from the default selection
        // and are checked only for being non-empty.
        assertTrue(!sent.queryParameter("company_ids").isEmpty() && !sent.queryParameter("branch_ids").isEmpty());
        assertEquals("Route B", ReportTests.text(rows(summary).getChildAt(1), 0));
        assertEquals("Open", ReportTests.text(rows(summary).getChildAt(1), 2));

        rows(summary).getChildAt(1).performClick();
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The clicked row's item travels whole as the serializable extra jobSummaryData.
        assertEquals("8", ((JobSummaryItem) opened.getSerializableExtra("jobSummaryData")).getJobId());
        // The detail activity takes its title from the job's name.
        assertEquals("Route B", Robolectric.buildActivity(JobDetailActivity.class, opened).setup().get().getTitle().toString());
    }
}
