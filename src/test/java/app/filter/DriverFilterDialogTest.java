/*
 * Tests the driver filter dialog, whose driver tab lists only the drivers of ticked branches. The
 * driver answer nests its list under DATA.driver, linking Ravi (21) to branch 5 and Sam (22) to
 * branch 6. Setup shows the dialog and opens the driver tab. It then waits for both branches and
 * for a three-row driver list while both branches are ticked. Applies are recorded as
 * "company|branch|driverId".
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
public class DriverFilterDialogTest {
    private FleetServer server;
    private final List<String> applied = new ArrayList<>();
    private FragmentActivity activity;
    private DriverFilterDialog dialog;

    @Before
    public void open() throws Exception {
        server = DialogTests.server();
        server.answer("/filter/driver", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"driver\":["
                + "{\"driver_id\":21,\"driver_name\":\"Ravi\",\"branch_id\":5},"
                + "{\"driver_id\":22,\"driver_name\":\"Sam\",\"branch_id\":6}]}}");
        activity = DialogTests.host();
        dialog = new DriverFilterDialog(activity,
                (company, branch, driverId) -> applied.add(company + "|" + branch + "|" + driverId), 0);
        dialog.show();
        DialogTests.tab(dialog, R.id.rbDriver);
        RecyclerView drivers = list();
        // Three rows for two drivers is the full list with both branches ticked; fewer means the
        // drivers have not arrived yet.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2 && drivers.getAdapter().getItemCount() == 3);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private RecyclerView list() {
        return dialog.findViewById(R.id.recyclerView);
    }

    @Test
    public void theDriverTabListsTheTickedBranchesDriversAndApplyingGivesTheChosenOne() {
        DialogTests.tab(dialog, R.id.rbBranch);
        // Unticking South (6) must drop Sam, whose branch_id is 6, from the driver tab.
        DialogTests.tap(list(), "South");
        DialogTests.tab(dialog, R.id.rbDriver);
        // The list shrinks from three rows to two once Sam is removed.
        assertEquals(2, list().getAdapter().getItemCount());
        DialogTests.tap(list(), "Ravi");
        DialogTests.apply(dialog.findViewById(R.id.layToolbar));

        // Company 1, branch 5 (North alone left ticked), driver 21 (Ravi).
        assertEquals("1|5|21", applied.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void applyingWithNoBranchTickedSaysSo() {
        DialogTests.tab(dialog, R.id.rbBranch);
        DialogTests.tap(list(), "North");
        // Both branches start ticked, so tapping each leaves none, and apply must refuse.
        DialogTests.tap(list(), "South");
        DialogTests.apply(dialog.findViewById(R.id.layToolbar));

        assertEquals(activity.getString(R.string.please_select_branch), ShadowToast.getTextOfLatestToast());
        assertTrue(applied.isEmpty());
        assertTrue(dialog.isShowing());
    }
}
