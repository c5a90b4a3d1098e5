/*
 * Tests the company, branch and job filter dialog. The job answer spreads jobs over companies 1
 * and 2, but only company 1 comes from the shared answers. Setup opens the job tab and waits for
 * both branches and at least one job row. Applies are recorded as "companyId|branchId|jobId" with
 * comma-joined lists.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FilterDialog4Test {
    private FleetServer server;
    private final List<String> applied = new ArrayList<>();
    private FragmentActivity activity;
    private FilterDialog4 dialog;

    @Before
    public void open() throws Exception {
        server = DialogTests.server();
        server.answer("/filter/job", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"company_id\":1,\"job\":[{\"job_id\":7,\"job_name\":\"Route A\"},{\"job_id\":8,\"job_name\":\"Route B\"}]},"
                + "{\"company_id\":2,\"job\":[{\"job_id\":9,\"job_name\":\"Route C\"}]}]}");
        activity = DialogTests.host();
        dialog = new FilterDialog4(activity,
                (companyId, branchId, jobId) -> applied.add(companyId + "|" + branchId + "|" + jobId), 0);
        dialog.show();
        DialogTests.tab(dialog, R.id.rbJob);
        RecyclerView jobs = list();
        // Only a non-empty job list is awaited, since which companies' jobs are shown is not
        // asserted.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2 && jobs.getAdapter().getItemCount() > 0);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private RecyclerView list() {
        return dialog.findViewById(R.id.recyclerView);
    }

    @Test
    public void applyingGivesTheTickedCompanyBranchesAndJobs() {
        DialogTests.tap(list(), "Route A");
        // Jobs start unticked, so these two taps tick Route A (7) and Route B (8).
        DialogTests.tap(list(), "Route B");
        DialogTests.apply(dialog.findViewById(R.id.toolbarLayout));

        // Company 1, both branches 5 and 6 as left ticked, and jobs 7 and 8 in tapped order.
        assertEquals("1|5,6|7,8", applied.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void applyingWithNoCompanyTickedSaysSo() {
        DialogTests.tab(dialog, R.id.rbCompany);
        // Acme is the only company and starts ticked, so this tap leaves none and apply must
        // refuse.
        DialogTests.tap(list(), "Acme");
        DialogTests.apply(dialog.findViewById(R.id.toolbarLayout));

        assertEquals(activity.getString(R.string.please_select_company), ShadowToast.getTextOfLatestToast());
        assertTrue(applied.isEmpty());
        assertTrue(dialog.isShowing());
    }
}
