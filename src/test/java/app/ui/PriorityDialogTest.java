/*
 * Checks PriorityDialog: a chosen priority's key reaches the integration callback and the dialog
 * closes, while offline the no-internet toast shows, nothing is reported and the dialog stays
 * open. chooseAndApply holds the steps both tests share; the activity and the list of keys are
 * fields, so JUnit's fresh instance per test gives each test its own.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.filter.DialogTests;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PriorityDialogTest {
    private final ArrayList<String> chosen = new ArrayList<>();
    private final FragmentActivity activity = DialogTests.host();

    private PriorityDialog chooseAndApply(String priority) {
        PriorityDialog dialog = new PriorityDialog(activity, 0);
        dialog.setIntegration(chosen::add);
        dialog.show();
        // Rows are found by their shown text, while the callback receives a key, so the two can
        // differ.
        DialogTests.tap(dialog.findViewById(R.id.recyclerView), priority);
        DialogTests.apply(dialog.findViewById(R.id.toolbarLayout));
        return dialog;
    }

    @Test
    public void applyingGivesTheKeyOfTheChosenPriority() {
        PriorityDialog dialog = chooseAndApply("Medium");

        // The row shown as "Medium" reports the key "medium".
        assertEquals("medium", chosen.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void offlineApplyingSaysSoAndKeepsTheDialogOpen() {
        // The network is cut before the dialog is built, so the check made at apply time fails.
        DialogTests.offline(activity);
        PriorityDialog dialog = chooseAndApply("High");

        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(chosen.isEmpty());
        assertTrue(dialog.isShowing());
    }
}
