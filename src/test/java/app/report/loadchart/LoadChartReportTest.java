/*
 * Runs the load chart report against a stub that answers the job filter list and the chart
 * readings. The test picks a job in the filter dialog and applies it. It then checks the request
 * parameters and how the two readings fill the table and the chart adapter.
 */
package app.report.loadchart;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadChartReportTest {
    private static final String CHART = "/report/load-chart";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        server.answer("/filter/job", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"company_id\":1,\"job\":[{\"job_id\":7,\"job_name\":\"Route A\"},{\"job_id\":8,\"job_name\":\"Route B\"}]}]}");
        // DATA is an object here, not a list; the readings sit under load_data.
        server.answer(CHART, "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"load_data\":["
                + "{\"date\":\"08:00\",\"load\":\"1200 kg\"},{\"date\":\"09:00\",\"load\":\"800 kg\"}]}}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * The first load waits for the filter; with its default, every port ticked, the job chosen and the
     * first port go with the request, and the readings fill table and chart.
     */
    @Test
    public void theFilterChosenLoadsTheReadingsIntoTheTableAndTheChart() throws Exception {
        LoadChartReportFragment chart = ReportTests.openSummary(LoadChartReportFragment.class);
        JobFilterDialog dialog = (JobFilterDialog) chart.getFilterDialog();
        assertTrue(dialog.isShowing());
        // No chart request has been made while the dialog is still open.
        assertNull(lastRequest(server, CHART));

        DialogTests.tab(dialog, R.id.rbJob);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // Waits for the rebuilt job list and the branch selection, so the tap on Route B cannot
        // hit a list that is being replaced.
        DialogTests.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && !dialog.getBranchAdapter().getSelectedIds().isEmpty()); // the companies' change rebuilds the jobs
        DialogTests.tap(list, "Route B");
        DialogTests.apply(dialog.findViewById(R.id.layoutToolbar));

        LinearLayout rows = chart.getBinding().layTable.fixTableLayout.getRows();
        // Three rows: the two readings sit at indexes 1 and 2.
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, CHART);
        // The chosen job's id, 8, is sent in the vehicle_id parameter, and data_interval is 1.
        assertEquals("8", sent.queryParameter("vehicle_id"));
        assertEquals("1", sent.queryParameter("data_interval"));
        assertEquals("09:00", text(rows.getChildAt(2), 0));
        assertEquals("800 kg", text(rows.getChildAt(2), 1));
        // The chart adapter holds one item for both readings, while the table has one row per
        // reading.
        assertEquals(1, chart.getChartAdapter().getItemCount());
    }
}
