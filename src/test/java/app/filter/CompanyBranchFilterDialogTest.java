/*
 * Tests the company/branch/status filter dialog directly on a launcher activity. Its listener
 * records each apply as a "company|branch|status" string in applied, so assertions read exactly
 * what the dialog delivered. Setup waits for both branches from the shared answers before any tap.
 * One test checks the ids given on apply and that a back press discards a later change. The other
 * checks that unticking the only company blocks apply with a toast and keeps the dialog open.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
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
public class CompanyBranchFilterDialogTest {
    private FleetServer server;
    /**
     * One entry per successful apply, in order; stays empty when apply is refused.
     */
    private final List<String> applied = new ArrayList<>();
    private FragmentActivity activity;
    private CompanyBranchFilterDialog dialog;

    @Before
    public void open() throws Exception {
        server = DialogTests.server();
        activity = DialogTests.host();
        dialog = new CompanyBranchFilterDialog(activity,
                (companyId, branchId, statusId) -> applied.add(companyId + "|" + branchId + "|" + statusId));
        dialog.show();
        // The branch list arrives from the server after show, so taps before this could find no
        // rows.
        DialogTests.waitFor(() -> dialog.getBranchAdapter().getItemCount() == 2);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private RecyclerView list() {
        return dialog.findViewById(R.id.recyclerView);
    }

    private Toolbar toolbar() {
        return dialog.findViewById(R.id.toolbarLayout);
    }

    @Test
    public void applyingGivesTheTickedIdsAndStatusAndACancelKeepsThem() throws Exception {
        DialogTests.tab(dialog, R.id.rbBranch);
        DialogTests.tap(list(), "South");
        DialogTests.tab(dialog, R.id.rbStatus);
        DialogTests.tap(list(), "Unlock");
        DialogTests.apply(toolbar());

        // Company 1 is the only one; branch 5 remains because South (6) was unticked; 4471 is what
        // the dialog gives for "Unlock".
        assertEquals("1|5|4471", applied.get(0));
        assertFalse(dialog.isShowing());

        dialog.show();
        DialogTests.tab(dialog, R.id.rbBranch);
        // After the apply only North was ticked, so this tap ticks South again, making the
        // selection 5,6.
        DialogTests.tap(list(), "South");
        // Backing out must drop the unapplied tick, so the branch selection returns to "5".
        dialog.onBackPressed();
        DialogTests.waitFor(() -> "5".equals(dialog.getBranchAdapter().getSelectedIds()));
    }

    @Test
    public void applyingWithNoCompanyTickedSaysSo() {
        DialogTests.tab(dialog, R.id.rbCompany);
        // Acme starts ticked and is the only company, so this tap leaves no company selected.
        DialogTests.tap(list(), "Acme");
        DialogTests.apply(toolbar());

        assertEquals(activity.getString(R.string.please_select_company), ShadowToast.getTextOfLatestToast());
        assertTrue(applied.isEmpty());
        assertTrue(dialog.isShowing());
    }
}
