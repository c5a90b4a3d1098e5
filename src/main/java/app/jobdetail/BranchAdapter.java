/*
 * Holds BranchItem rows as check rows, and each row's isBranch flag is its tick. The tap handler
 * flips the tapped row, keeps the "All" row in step, redraws and only then calls the listener, so
 * updateBranchCount sees the finished state. getSelectedCount and getSelectedIds read these flags
 * over all items, and getSelectedPosition reads them over the shown rows.
 */
package app.jobdetail;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.ui.FilterableAdapter;
import app.viewbinding.CheckItemRowBinding;

import kotlin.Unit;

import welratec.trakzee.models.BranchItem;

/**
 * The branch list of the rent filter; a tap ticks or unticks a branch and tells the listener.
 * Branch id "0" is the "All" row: ticking or unticking it does the same to every row, and it is
 * ticked exactly while every other row is. The selected ids are "0" while it is ticked, else the
 * ticked branches' ids, comma-joined.
 */
public final class BranchAdapter extends FilterableAdapter<BranchItem, CheckItemRowBinding> {

    /**
     * Called after every tap, once all flags are updated; it carries no data, so the receiver
     * reads the counts back from this adapter.
     */
    public interface BranchListListener {
        void updateBranchCount();
    }

    /**
     * Branch ids are compared as text, so only the exact string "0" marks the "All" row.
     */
    private static final String ALL = "0";
    private BranchListListener listener;

    public BranchAdapter(FragmentActivity activity) {
        super(CheckItemRowBinding::inflate);
        setOnItemClickListener((BranchItem branch) -> {
            // The new state is worked out once from the tapped row and then given to every row the
            // tap affects. For example, tapping an unticked "All" row ticks every row, "All"
            // included.
            boolean ticked = !branch.isBranch();
            if (ALL.equals(branch.getBranchId())) {
                for (BranchItem row : getItems()) {
                    row.setBranch(ticked);
                }
            } else {
                branch.setBranch(ticked);
                BranchItem allRow = null;
                // Starts true and is ANDed with each non-"All" row's flag. For example, with rows
                // All, A ticked and B unticked it ends false, so "All" is unticked.
                boolean every = true;
                for (BranchItem row : getItems()) {
                    if (ALL.equals(row.getBranchId())) {
                        allRow = row;
                    } else {
                        every &= row.isBranch();
                    }
                }
                // If the list has no "All" row, only the tapped row changes.
                if (allRow != null) {
                    allRow.setBranch(every);
                }
            }
            // Any number of rows may have changed, so the whole list is redrawn.
            notifyDataSetChanged();
            if (listener != null) {
                listener.updateBranchCount();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBind(CheckItemRowBinding binding, BranchItem branch, int position) {
        binding.tvName.setText(branch.getBranchName());
        binding.tvName.setChecked(branch.isBranch());
    }

    public final void setListener(BranchListListener listener) {
        this.listener = listener;
    }

    /** The ticked branches, the "All" row left out. */
    public final int getSelectedCount() {
        // Example: with All, 1 and 2 all ticked, the count is 2.
        int count = 0;
        for (BranchItem row : getItems()) {
            if (!ALL.equals(row.getBranchId()) && row.isBranch()) {
                count++;
            }
        }
        return count;
    }

    public final String getSelectedIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (BranchItem row : getItems()) {
            if (row.isBranch()) {
                // A ticked "All" row returns "0" at once and drops any ids gathered before it.
                // Example: with 3 and 7 ticked and "All" unticked, the result is "3,7".
                if (ALL.equals(row.getBranchId())) {
                    return ALL;
                }
                ids.add(row.getBranchId());
            }
        }
        return String.join(",", ids);
    }

    /** Where the first ticked branch stands in the rows shown, 0 if none is. */
    public final int getSelectedPosition() {
        // The search runs over getShownItems, so the result is a position among the shown rows,
        // not in getItems.
        ArrayList<BranchItem> shown = getShownItems();
        for (int i = 0; i < shown.size(); i++) {
            if (!ALL.equals(shown.get(i).getBranchId()) && shown.get(i).isBranch()) {
                return i;
            }
        }
        // 0 is also the answer when the first shown row is the ticked branch, so the value alone
        // can't tell that case from no selection.
        return 0;
    }
}
