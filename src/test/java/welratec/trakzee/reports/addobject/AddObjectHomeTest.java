/*
 * Checks the back prompt of the add-object home fragment, opened inside the summary host that the
 * test helper provides. A back press must show the discard dialog. The negative button keeps the
 * host open, and the positive button finishes it. Both buttons are tried in one test, so the
 * second back press must raise a fresh dialog after the first one was dismissed.
 */
package welratec.trakzee.reports.addobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddObjectHomeTest {

    @Test
    public void backAsksToDiscardAndNoStaysWhileYesFinishesTheHost() {
        AddObjectHomeFragment home = ReportTests.openSummary(AddObjectHomeFragment.class);
        home.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.add_object_discard_changes_label),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // After each click, the main looper is idled so the dialog's button handler runs before
        // the host's state is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.requireActivity().isFinishing());

        home.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        // The latest dialog is fetched again, because the first one was dismissed by its negative
        // button.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.requireActivity().isFinishing());
    }
}
