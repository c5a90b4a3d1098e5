/*
 * Shared fixtures for the search dialog tests, plus a test of SearchDialog's search and back-key
 * behaviour. places() builds three DefaultItem entries with ids 1 to 3, and row() forces a layout
 * so a view holder exists for an adapter position. The test checks that a filtered pick is
 * reported and closes the dialog. It also checks that reopening restores the full list and that
 * back keeps the last confirmed choice checked.
 */
package searchdialog;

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

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.models.DefaultItem;

@RunWith(RobolectricTestRunner.class)
public class SearchDialogTest {
    static ArrayList<DefaultItem> places() {
        ArrayList<DefaultItem> items = new ArrayList<>();
        items.add(new DefaultItem(1, "Depot", false, null, false, null, 0, null, 252, null));
        items.add(new DefaultItem(2, "Market", false, null, false, null, 0, null, 252, null));
        items.add(new DefaultItem(3, "Harbour", false, null, false, null, 0, null, 252, null));
        return items;
    }

    /**
     * findViewHolderForAdapterPosition only finds rows that have been laid out. So the looper is
     * idled and the list is measured and laid out at a fixed 480 by 800 first. Three short rows
     * all fit in that size.
     */
    static CheckedTextView row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return (CheckedTextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aSearchedRowIsReportedAndBackKeepsTheConfirmedOne() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        SearchDialog dialog = new SearchDialog(activity, R.style.FullScreenDialog);
        List<String> picked = new ArrayList<>();
        dialog.setListener((id, name) -> {
            picked.add(id + " " + name);
            return Unit.INSTANCE;
        });
        // Passing 2 checks Market, which is at position 1 because ids start at 1.
        dialog.setItems(places(), 2);
        dialog.show();
        RecyclerView list = dialog.getBinding().recyclerView;
        assertTrue(row(list, 1).isChecked());

        // Only Harbour contains "har", so the filtered list has one row at position 0, and
        // clicking it reports id 3.
        dialog.getBinding().searchView.setQuery("har", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        assertEquals(List.of("3 Harbour"), picked);
        assertFalse(dialog.isShowing());

        // Reopening shows all three rows again. Back then closes the dialog without a new report,
        // and Harbour at position 2 stays checked instead of the earlier Market.
        dialog.show();
        assertEquals(3, list.getAdapter().getItemCount());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertEquals(1, picked.size());
        assertTrue(row(list, 2).isChecked());
        assertFalse(row(list, 1).isChecked());
    }
}
