/*
 * Drives DialogHelper's alert, confirm, single-button and list dialogs by clicking buttons on the
 * latest shown dialog, and records which callback methods run and in what order. Each show call is
 * followed at once by the click meant for it.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.launcher.LauncherActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    /**
     * Filled by the two-button callback and the single-button lambda, so one list shows the order
     * across all three dialogs.
     */
    private final List<String> calls = new ArrayList<>();
    private final DialogHelper.DualButtonCallback twoButtons = new DialogHelper.DualButtonCallback() {
        @Override
        public void onCancel() {
            calls.add("cancel");
        }

        @Override
        public void onConfirm() {
            calls.add("confirm");
        }
    };

    /**
     * Acts on the most recently shown dialog, so it must be called right after the show it
     * targets.
     */
    private static AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // The click's callback and dismissal may be queued, so the looper is idled before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void eachButtonReachesItsCallbackAndCloses() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        DialogHelper.INSTANCE.showAlertDialog(activity, "Log out", "Sure?", "Log out", "Exit", twoButtons);
        // Positive runs onConfirm, and the alert closes.
        assertFalse(click(DialogInterface.BUTTON_POSITIVE).isShowing());
        DialogHelper.INSTANCE.showConfirmDialog(activity, "Discard", "Sure?", "Yes", "No", true, twoButtons);
        // Negative runs onCancel.
        click(DialogInterface.BUTTON_NEGATIVE);
        DialogHelper.INSTANCE.showSingleButtonDialog(activity, "Close job", "Sure?", "OK", true,
                () -> calls.add("single"));
        // On the single-button dialog the one button is found in the negative slot, and clicking
        // it runs the lambda.
        click(DialogInterface.BUTTON_NEGATIVE);
        // Each click reached exactly its own callback, in the order the dialogs were shown.
        assertEquals(List.of("confirm", "cancel", "single"), calls);
    }

    @Test
    public void listDialogReportsTheCheckedRowOrMinusOne() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        DialogHelper.ItemSelectCallback callback = new DialogHelper.ItemSelectCallback() {
            @Override
            public void onCancel() {
                // A cancel is recorded as -100 so it cannot be mixed up with the -1 reported for
                // no choice.
                picked.add(-100);
            }

            @Override
            public void onItemSelected(int selectedIndex) {
                picked.add(selectedIndex);
            }
        };
        String[] rows = {"Car", "Truck"};
        DialogHelper.INSTANCE.showListDialog(activity, "Type", "OK", "Cancel", rows, true, callback);
        // OK with no row checked reports -1.
        click(DialogInterface.BUTTON_POSITIVE);
        DialogHelper.INSTANCE.showListDialog(activity, "Type", "OK", "Cancel", rows, true, callback);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The row is checked on the dialog's ListView, and OK then reports its index, 1.
        dialog.getListView().setItemChecked(1, true);
        click(DialogInterface.BUTTON_POSITIVE);
        DialogHelper.INSTANCE.showListDialog(activity, "Type", "OK", "Cancel", rows, true, callback);
        // Cancel goes to onCancel, not to onItemSelected.
        click(DialogInterface.BUTTON_NEGATIVE);
        // In order: no choice, row 1, cancel.
        assertEquals(List.of(-1, 1, -100), picked);
    }
}
