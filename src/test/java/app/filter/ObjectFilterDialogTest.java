/*
 * Tests the object status filter dialog, which passes one int status to its listener. Each test
 * opens it on a new launcher activity and switches to the status tab. One test checks that Idle
 * yields status 2 and closes the dialog. The other cuts the network just before apply and expects
 * the no-internet toast, no callback and the dialog still open. No server is started here.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ObjectFilterDialogTest {
    /**
     * Each status the dialog applies, in order; stays empty when apply is refused.
     */
    private final ArrayList<Integer> chosen = new ArrayList<>();

    private ObjectFilterDialog open(FragmentActivity activity) {
        ObjectFilterDialog dialog = new ObjectFilterDialog(activity, chosen::add);
        dialog.show();
        DialogTests.tab(dialog, R.id.rbStatus);
        return dialog;
    }

    @Test
    public void applyingGivesTheChosenStatus() {
        ObjectFilterDialog dialog = open(DialogTests.host());
        DialogTests.tap(dialog.getBinding().recyclerView, "Idle");
        DialogTests.apply(dialog.getBinding().toolbarLayout.toolbar);

        // Tapping Idle must deliver status 2.
        assertEquals(2, (int) chosen.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void offlineApplyingSaysSoAndKeepsTheDialogOpen() {
        FragmentActivity activity = DialogTests.host();
        ObjectFilterDialog dialog = open(activity);
        DialogTests.tap(dialog.getBinding().recyclerView, "Stop");
        // Going offline only after the tap means only apply sees the lost connection.
        DialogTests.offline(activity);
        DialogTests.apply(dialog.getBinding().toolbarLayout.toolbar);

        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(chosen.isEmpty());
        assertTrue(dialog.isShowing());
    }
}
