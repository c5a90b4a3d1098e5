/*
 * Drives the job temperature summary against a local server. The summary fragment opens with its
 * job filter dialog, one job is picked, and the test checks the summary request and the table row
 * that comes back. Tapping that row opens the detail activity, and tapping a checkpoint row opens
 * its bottom sheet. The @Before answers give the filter two jobs under company 1, the summary one
 * record and the detail one checkpoint. Each table then holds two children, with the record at
 * index 1. A fresh server is started for each test and shut down after it.
 */
package app.calmebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.DialogTests;
import app.jobfilter.JobFilterDialog;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import welratec.trakzee.reports.jobtemperaturesummary.CalmeBexDetailActivity;

/** The job temperature summary, its detail and their two bottom sheets. */
@RunWith(RobolectricTestRunner.class)
public class CalmeBexReportTest {
    private static final String SUMMARY = "/report/calmebex/summary";
    private static final String DETAIL = "/report/calmebex/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Jobs 7 and 8 both belong to company 1, the only company the shared answers give, so both
        // are listed once that company's branches are selected.
        server.answer("/filter/job", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"company_id\":1,\"job\":["
                + "{\"job_id\":7,\"job_name\":\"Route A\"},{\"job_id\":8,\"job_name\":\"Route B\"}]}]}");
        // The summary record carries job 8 and the ids as strings; its two times differ, so the
        // column the test reads shows which of them the table puts there.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"job_id\":\"8\",\"job_name\":\"Route B\","
                + "\"vehicle\":\"KA02\",\"planned_start_time\":\"08:00\",\"actual_start_time\":\"08:10\",\"alerts\":\"3\"}]}");
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"check_point\":\"Depot\","
                + "\"estimated_arrival\":\"12-05 10:30 AM\",\"actual_arrival\":\"--\",\"actual_halt\":\"25 min\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theChosenJobsTemperatureOpensItsCheckpointsAndTheirSheet() throws Exception {
        CalmeBexSummaryFragment summary = ReportTests.openSummary(CalmeBexSummaryFragment.class);
        JobFilterDialog dialog = (JobFilterDialog) summary.getFilterDialog();
        assertTrue(dialog.isShowing());
        // Switching to the job tab only swaps the list; the jobs arrive later, once the company
        // and branch lists have loaded.
        DialogTests.tab(dialog, R.id.rbJob);
        RecyclerView jobs = dialog.findViewById(R.id.recyclerView);
        DialogTests.waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() > 0
                && !dialog.getBranchAdapter().getSelectedIds().isEmpty()); // the companies' change rebuilds the jobs
        // Only Route B is tapped, so the summary must be asked for job 8 alone.
        DialogTests.tap(jobs, "Route B");
        DialogTests.apply(dialog.findViewById(R.id.layoutToolbar));
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        // lastRequest reads the most recent summary call, so this checks the request made after
        // apply, not an earlier unfiltered one.
        assertEquals("8", ReportTests.lastRequest(server, SUMMARY).queryParameter("job_ids"));
        // Column 3 of the data row must hold actual_start_time, 08:10, not planned_start_time,
        // 08:00.
        assertEquals("08:10", ReportTests.text(rows.getChildAt(1), 3));

        rows.getChildAt(1).performClick();
        // The row click starts the detail activity; openNext builds that started activity so its
        // table can be read.
        CalmeBexDetailActivity detail = ReportTests.openNext(summary.requireActivity(), CalmeBexDetailActivity.class);
        LinearLayout checkpoints = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> checkpoints.getChildCount() == 2);
        // The detail request carries the tapped row's job id, 8, as job_id rather than job_ids.
        assertEquals("8", ReportTests.lastRequest(server, DETAIL).queryParameter("job_id"));
        checkpoints.getChildAt(1).performClick();
        TextView arrival = ShadowDialog.getLatestDialog().findViewById(R.id.tvEstimatedArrival);
        // The sheet shows the estimated arrival "12-05 10:30 AM" with its first space turned into
        // a line break, giving "12-05" over "10:30 AM".
        assertEquals("12-05\n10:30 AM", arrival.getText().toString());
    }
}
