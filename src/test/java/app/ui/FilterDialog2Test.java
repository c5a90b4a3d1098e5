/*
 * Checks FilterDialog2 as a multi-select filter: an applied selection reaches the listener as
 * comma-joined ids and names, back discards checks that were not applied, and row 0 ("All")
 * follows the other rows. apply presses the toolbar's apply item and then idles the main looper,
 * so posted work runs before the asserts. Rows are read through StoppageDialogTest.row.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.LauncherActivity;
import app.listener.DropDownSelectListener;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.models.SpinnerItem;

@RunWith(RobolectricTestRunner.class)
public class FilterDialog2Test {
    private static void apply(FilterDialog2 dialog) {
        ((androidx.appcompat.widget.Toolbar) dialog.findViewById(R.id.toolbarLayout)).getMenu()
                .performIdentifierAction(R.id.menu_apply, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appliedChecksAreReportedAndBackForgetsUnappliedOnes() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        FilterDialog2 dialog = new FilterDialog2(activity, R.style.FullScreenDialog, false);
        List<String> applied = new ArrayList<>();
        dialog.setIntegration(new DropDownSelectListener() {
            @Override
            public void onItemSelected(String id, String name) {
                applied.add(id + " | " + name);
            }
        });
        ArrayList<SpinnerItem> groups = new ArrayList<>();
        groups.add(new SpinnerItem("0", "All"));
        groups.add(new SpinnerItem("5", "Buses"));
        groups.add(new SpinnerItem("7", "Trucks"));
        groups.add(new SpinnerItem("9", "Vans"));
        // The preselected id "5" is why row 1, Buses, starts checked.
        dialog.setItems(groups, "5");
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertTrue(StoppageDialogTest.row(list, 1).isChecked());

        StoppageDialogTest.row(list, 2).performClick();
        apply(dialog);
        // Ids and names are each joined with commas in list order, and "All" is not among them.
        assertEquals(List.of("5,7 | Buses,Trucks"), applied);
        assertFalse(dialog.isShowing());

        dialog.show();
        StoppageDialogTest.row(list, 3).performClick();
        // With Buses, Trucks and Vans all checked, the All row becomes checked too.
        assertTrue(StoppageDialogTest.row(list, 0).isChecked());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        // Back hides the dialog and unchecks Vans, so the saved ids stay "5,7".
        assertFalse(StoppageDialogTest.row(list, 3).isChecked());
        assertEquals("5,7", dialog.getSavedItemsString());

        dialog.show();
        StoppageDialogTest.row(list, 3).performClick();
        // Tapping Buses unchecks it, leaving Trucks and Vans as the applied selection.
        StoppageDialogTest.row(list, 1).performClick();
        apply(dialog);
        assertEquals("7,9 | Trucks,Vans", applied.get(1));

        dialog.show();
        StoppageDialogTest.row(list, 0).performClick();
        apply(dialog);
        // Tapping All reports every id but only the name "All".
        assertEquals("5,7,9 | All", applied.get(2));
    }
}
