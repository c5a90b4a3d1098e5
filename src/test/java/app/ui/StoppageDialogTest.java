/*
 * Checks StoppageDialog: the preset row starts checked, a tapped row is reported and closes the
 * dialog, and on reopening the tapped row is checked and the back key reports it again. The row
 * helper is shared with the other dialog tests in this package.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.LauncherActivity;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoppageDialogTest {
    /**
     * Lays out the list and returns the row view at an adapter position, so callers can read its
     * text, checked state or click it.
     */
    static CheckedTextView row(RecyclerView list, int position) {
        // Queued main-looper work runs first, so adapter updates have landed before the layout
        // pass.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        // A fixed 480 by 2000 layout makes the recycler bind rows;
        // findViewHolderForAdapterPosition gives null for a row outside that area, which would
        // fail on the next line.
        list.layout(0, 0, 480, 2000);
        // Every row's item view is cast to CheckedTextView, so the dialogs that use this helper
        // must use that view type for their rows.
        return (CheckedTextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aTappedRowIsReportedAndBackReportsItAgain() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        StoppageDialog dialog = new StoppageDialog(activity, R.style.FullScreenDialog, 0);
        List<Integer> picked = new ArrayList<>();
        dialog.setListener(picked::add);
        // Set before show, so the list opens with row 3 checked.
        dialog.setSelected(3);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertTrue(row(list, 3).isChecked());
        // Row 4 is labelled "20 min".
        assertEquals("20 min", row(list, 4).getText().toString());

        row(list, 4).performClick();
        assertEquals(List.of(4), picked);
        assertFalse(dialog.isShowing());

        dialog.show();
        assertTrue(row(list, 4).isChecked());
        assertFalse(row(list, 3).isChecked());
        // Back reports the current selection again instead of cancelling, giving a second 4.
        dialog.onBackPressed();
        assertEquals(List.of(4, 4), picked);
        assertFalse(dialog.isShowing());
    }
}
