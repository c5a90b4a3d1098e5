/*
 * Holds FilterItems rows as check rows, and each row's isCompany flag is its tick. The tap handler
 * flips the tapped row, keeps the "All" row in step, redraws and then tells the listener whether
 * any real company is ticked. getSelectedCount and getSelectedIds read these flags over all items,
 * and getSelectedPosition reads them over the shown rows.
 */
package app.jobdetail;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.ui.FilterableAdapter;
import app.viewbinding.CheckItemRowBinding;

import kotlin.Unit;

import welratec.trakzee.models.FilterItems;

/**
 * The company list of the rent filter; a tap ticks or unticks a company and tells the listener.
 * Company id 0 is the "All" row: ticking or unticking it does the same to every row, and it is
 * ticked exactly while every other row is. The selected ids are "0" while it is ticked, else the
 * ticked companies' ids, comma-joined.
 */
public final class CompanyAdapter2 extends FilterableAdapter<FilterItems, CheckItemRowBinding> {

    /**
     * Called after every tap, once all flags are final, with whether at least one non-"All"
     * company is ticked.
     */
    public interface CompanyListListener {
        void onSelectionChanged(boolean hasSelection);
    }

    private CompanyListListener listener;

    public CompanyAdapter2(FragmentActivity activity) {
        super(CheckItemRowBinding::inflate);
        setOnItemClickListener((FilterItems company) -> {
            // The new state comes from the tapped row and is given to every row the tap affects.
            // For example, tapping a ticked "All" row unticks every row.
            boolean ticked = !company.isCompany();
            if (company.getCompanyId() == 0) {
                for (FilterItems row : getItems()) {
                    row.setCompany(ticked);
                }
            } else {
                company.setCompany(ticked);
                FilterItems allRow = null;
                // Starts true and is ANDed with each non-"All" row's flag. For example, rows All,
                // 4 ticked and 9 ticked leave it true, so "All" becomes ticked.
                boolean every = true;
                for (FilterItems row : getItems()) {
                    if (row.getCompanyId() == 0) {
                        allRow = row;
                    } else {
                        every &= row.isCompany();
                    }
                }
                // If the list has no "All" row, only the tapped row changes.
                if (allRow != null) {
                    allRow.setCompany(every);
                }
            }
            // Any number of rows may have changed, so the whole list is redrawn.
            notifyDataSetChanged();
            if (listener != null) {
                // The count leaves the "All" row out. So a list holding only the "All" row reports
                // false even when that row is ticked.
                listener.onSelectionChanged(getSelectedCount() > 0);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBind(CheckItemRowBinding binding, FilterItems company, int position) {
        binding.tvName.setText(company.getCompanyName());
        binding.tvName.setChecked(company.isCompany());
    }

    public final void setListener(CompanyListListener listener) {
        this.listener = listener;
    }

    /** The ticked companies, the "All" row left out. */
    public final int getSelectedCount() {
        // Example: with All, 4 and 9 all ticked, the count is 2.
        int count = 0;
        for (FilterItems row : getItems()) {
            if (row.getCompanyId() != 0 && row.isCompany()) {
                count++;
            }
        }
        return count;
    }

    public final String getSelectedIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (FilterItems row : getItems()) {
            if (row.isCompany()) {
                // A ticked "All" row ends the scan with "0" and drops any ids collected before it.
                if (row.getCompanyId() == 0) {
                    return "0";
                }
                // The numeric ids are turned to text here. Ticked 4 and 9 join as "4,9".
                ids.add(String.valueOf(row.getCompanyId()));
            }
        }
        return String.join(",", ids);
    }

    /** Where the first ticked company stands in the rows shown, 0 if none is. */
    public final int getSelectedPosition() {
        // The search runs over getShownItems, so the result is a position among the shown rows,
        // not in getItems.
        ArrayList<FilterItems> shown = getShownItems();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getCompanyId() != 0 && shown.get(i).isCompany()) {
                return i;
            }
        }
        // 0 is also the answer when the first shown row is the ticked company, so the value alone
        // can't tell that case from no selection.
        return 0;
    }
}
