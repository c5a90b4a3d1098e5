/*
 * Drives FilterDialog through its apply checks in the order they fire: no company chosen, no
 * branch chosen, no network, and finally a successful apply that reports the chosen ids to the
 * selection listener and closes the dialog. Company rows come from the application's filter data
 * and branch rows from its master data under key 2, and both are filled before the activity and
 * dialog are built. The helpers tap and apply hold the tab-and-row click and the toolbar action
 * that every step repeats. Rows are looked up through StoppageDialogTest.row.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.LauncherActivity;
import app.model.FilterOption;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.FilterItems;

@RunWith(RobolectricTestRunner.class)
public class FilterDialogTest {
    /**
     * Clicking the tab's RadioButton first switches the shared recycler view to that tab's list,
     * so the row position is counted within the tab just chosen.
     */
    private static void tap(FilterDialog dialog, int tab, int row) {
        dialog.<RadioButton>findViewById(tab).performClick();
        StoppageDialogTest.row(dialog.findViewById(R.id.recyclerView), row).performClick();
    }

    private static void apply(FilterDialog dialog) {
        // Fires the apply menu item through the toolbar menu, as a tap on it would, then idles the
        // main looper so queued work has run before the caller checks toasts or the listener.
        dialog.<Toolbar>findViewById(R.id.toolbarLayout).getMenu().performIdentifierAction(R.id.menu_apply, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theChosenCompanyBranchAndRentStatusAreReportedAfterTheChecksPass() {
        VTSApplication app = (VTSApplication) RuntimeEnvironment.getApplication();
        ArrayList<FilterItems> companies = new ArrayList<>();
        companies.add(new FilterItems("Globex", 2, false, new ArrayList<>()));
        companies.add(new FilterItems("Acme", 1, false, new ArrayList<>()));
        companies.add(new FilterItems("All", 0, false, new ArrayList<>()));
        app.setFilterData(companies);
        ArrayList<FilterOption> branches = new ArrayList<>();
        branches.add(new FilterOption("North", 0, 1, 1, null, false));
        branches.add(new FilterOption("South", 0, 1, 12, null, false));
        branches.add(new FilterOption("East", 0, 2, 2, null, false));
        app.getMasterData().put(2, branches);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        FilterDialog dialog = new FilterDialog(activity, R.style.FullScreenDialog);
        List<String> applied = new ArrayList<>();
        dialog.setSelectionListener((companyIds, branchIds, filterMode) ->
                applied.add(companyIds + " " + branchIds + " " + filterMode));
        dialog.show();

        // With nothing chosen, apply stops at the first check and shows the company toast.
        apply(dialog);
        assertEquals(activity.getString(R.string.please_select_company), ShadowToast.getTextOfLatestToast());
        tap(dialog, R.id.rbCompany, 1);
        // Row 1 is the second company; the tab label then shows how many companies are chosen.
        assertEquals("Company ( 1 )", dialog.<RadioButton>findViewById(R.id.rbCompany).getText().toString());
        apply(dialog);
        assertEquals(activity.getString(R.string.please_select_branch), ShadowToast.getTextOfLatestToast());
        tap(dialog, R.id.rbBranch, 1);
        tap(dialog, R.id.rbRentStatus, 1);
        // Back on the company tab before applying, the branch and rent status choices must still
        // hold for the report asserted below.
        dialog.<RadioButton>findViewById(R.id.rbCompany).performClick();

        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The original network info is kept so the connection can be restored once the offline
        // path has been checked.
        shadowOf(network).setActiveNetworkInfo(null);
        apply(dialog);
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // An offline apply neither calls the listener nor closes the dialog.
        assertTrue(applied.isEmpty() && dialog.isShowing());
        shadowOf(network).setActiveNetworkInfo(online);
        apply(dialog);
        // Company row 1 was built with id 1, branch row 1 was built with 12 as its fourth
        // argument, and rent status row 1 gives mode 1, so the listener receives "1 12 1".
        assertEquals(List.of("1 12 1"), applied);
        assertFalse(dialog.isShowing());

        // Reopening shows the applied branch still checked and the row before it unchecked.
        dialog.show();
        dialog.<RadioButton>findViewById(R.id.rbBranch).performClick();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertEquals("North", StoppageDialogTest.row(list, 0).getText().toString());
        assertFalse(StoppageDialogTest.row(list, 0).isChecked());
        assertTrue(StoppageDialogTest.row(list, 1).isChecked());
    }
}
