/*
 * Robolectric tests for AddableSearchDialog, a searchable list dialog whose toolbar add action
 * opens a name prompt. A confirmed name is reported to the listener under the id given to the
 * constructor (-1 here) and is appended to the list as the checked row. An empty name shows the
 * constructor's message as a toast and keeps the prompt open. Picking an existing row reports its
 * own id and closes the dialog.
 */
package searchdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.LauncherActivity;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddableSearchDialogTest {
    /**
     * Returns the prompt so callers can check whether it closed or cancel it; the latest shown
     * dialog is taken as the prompt, and the looper is idled after opening and after confirming so
     * its effects have run.
     */
    private static AlertDialog add(AddableSearchDialog dialog, String name) {
        dialog.getBinding().toolbarLayout.toolbar.getMenu().performIdentifierAction(R.id.menu_add, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog addDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        addDialog.<EditText>findViewById(R.id.itemNameInput).setText(name);
        addDialog.findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return addDialog;
    }

    @Test
    public void anAddedNameIsReportedUnderTheAddedIdAndAnEmptyNameIsRefused() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AddableSearchDialog dialog = new AddableSearchDialog(activity, R.style.FullScreenDialog, true, -1,
                "New place", "Name", "Enter a name");
        List<String> picked = new ArrayList<>();
        dialog.setListener((id, name) -> {
            picked.add(id + " " + name);
            return Unit.INSTANCE;
        });
        // SearchDialogTest.places supplies two entries; Market, with id 2, sits at index 1.
        dialog.setItems(SearchDialogTest.places(), 1);
        dialog.show();
        RecyclerView list = dialog.getBinding().recyclerView;

        AlertDialog addDialog = add(dialog, "");
        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());
        assertTrue(addDialog.isShowing());
        // The refused prompt is cancelled so the next add opens a new one.
        addDialog.findViewById(R.id.cancelButton).performClick();

        assertFalse(add(dialog, "Yard").isShowing());
        assertFalse(add(dialog, "Quay").isShowing());
        // Both added names are reported with the constructor's id -1, and the refused one is not
        // reported at all.
        assertEquals(List.of("-1 Yard", "-1 Quay"), picked);
        // Two places plus Yard and Quay give four rows, with the last added, Quay, at index 3 and
        // checked.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(SearchDialogTest.row(list, 3).isChecked());
        assertEquals("Quay", SearchDialogTest.row(list, 3).getText().toString());

        SearchDialogTest.row(list, 1).performClick();
        // The third report is the picked existing row, under its own id 2.
        assertEquals("2 Market", picked.get(2));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aRefusedNameKeepsTheEntryAddedBefore() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AddableSearchDialog dialog = new AddableSearchDialog(activity, R.style.FullScreenDialog, true, -1,
                "New place", "Name", "Enter a name");
        dialog.setItems(SearchDialogTest.places(), 1);
        dialog.show();
        add(dialog, "Yard");
        // The refused empty name must not remove or replace the Yard added just before.
        add(dialog, "").findViewById(R.id.cancelButton).performClick();

        // Filtering by Yard leaves only that entry, at row 0.
        dialog.getBinding().searchView.setQuery("Yard", false);
        RecyclerView list = dialog.getBinding().recyclerView;
        assertEquals("Yard", SearchDialogTest.row(list, 0).getText().toString());
    }
}
