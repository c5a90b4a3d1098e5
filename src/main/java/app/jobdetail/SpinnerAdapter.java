/*
 * Holds SpinnerItem rows, each with a checked flag. The tap handler and setCheckedIds both call
 * checkAllRowIfEveryRowIs to keep the "All" row in step. collectCheckedIds, getCheckedIds and
 * getCheckedNames read the flags back in row order. bindItems is the usual entry point: it sets
 * the rows, then checks those named in a comma-joined id string.
 */
package app.jobdetail;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.FilterableAdapter;
import app.viewbinding.CheckItemRowBinding;

import kotlin.Unit;

import welratec.trakzee.models.SpinnerItem;

/**
 * The rows of a multi-select picker over SpinnerItem rows; a tap checks or unchecks a row. A row
 * with id "0" is the "All" row: checking or unchecking it does the same to every row, and it is
 * checked exactly while every other row is.
 */
public final class SpinnerAdapter extends FilterableAdapter<SpinnerItem, CheckItemRowBinding> {
    /**
     * Ids are compared as text, so only the exact string "0" marks the "All" row.
     */
    private static final String ALL = "0";

    public SpinnerAdapter(Context context) {
        super(CheckItemRowBinding::inflate);
        setOnItemClickListener((SpinnerItem item) -> {
            // The new state comes from the tapped row and is given to every row the tap affects.
            boolean checked = !item.isChecked();
            if (ALL.equals(item.getSpinnerId())) {
                for (SpinnerItem row : getItems()) {
                    row.setChecked(checked);
                }
            } else {
                item.setChecked(checked);
                // The "All" row is recomputed only after a row other than "All" changes; tapping
                // "All" already sets every row.
                checkAllRowIfEveryRowIs();
            }
            notifyDataSetChanged();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBind(CheckItemRowBinding binding, SpinnerItem item, int position) {
        binding.tvName.setText(item.getSpinnerText());
        binding.tvName.setChecked(item.isChecked());
        // Negative image ids are raised to 0, the value this call treats as no left drawable.
        binding.tvName.setCompoundDrawablesWithIntrinsicBounds(Math.max(item.getImageId(), 0), 0, 0, 0);
    }

    /** Shows the rows with those of the comma-joined ids checked. */
    public final void bindItems(ArrayList<SpinnerItem> items, String checkIds) {
        setItems(items);
        // Runs after setItems, because the checks are applied to the new rows.
        setCheckedIds(checkIds);
    }

    /** Checks the rows whose ids are among the comma-joined ids ("0": every row), unchecks the rest. */
    public final void setCheckedIds(String checkIds) {
        // A null string gives an empty id list, which unchecks every row. split keeps spaces, so
        // "1, 2" does not match the id "2".
        List<String> ids = Arrays.asList(checkIds == null ? new String[0] : checkIds.split(","));
        for (SpinnerItem row : getItems()) {
            // A "0" anywhere in the list checks every row. For example, "5,0" checks them all.
            row.setChecked(ids.contains(ALL) || ids.contains(row.getSpinnerId()));
        }
        // Needed when the ids name every other row but not "0". For example, "1,2" over the rows
        // All, 1 and 2 checks "All" too.
        checkAllRowIfEveryRowIs();
        notifyDataSetChanged();
    }

    public final void restoreCheckedIds(String checkIds) {
        // Does exactly what setCheckedIds does with the same string.
        setCheckedIds(checkIds);
    }

    /**
     * The checked ids comma-joined, without the "All" row's; with selectedAll, a checked "All" row
     * gives "0" alone.
     */
    public final String collectCheckedIds(boolean selectedAll) {
        ArrayList<String> ids = getCheckedIds();
        // For example, with All, 1 and 2 checked, true gives "0" and false gives "1,2".
        if (selectedAll && ids.contains(ALL)) {
            return ALL;
        }
        // Drops only the first "0", so the other ids keep their row order.
        ids.remove(ALL);
        return String.join(",", ids);
    }

    public final ArrayList<String> getCheckedIds() {
        // A new list on every call, in row order, which includes "0" while the "All" row is
        // checked.
        ArrayList<String> ids = new ArrayList<>();
        for (SpinnerItem row : getItems()) {
            if (row.isChecked()) {
                ids.add(row.getSpinnerId());
            }
        }
        return ids;
    }

    public final ArrayList<String> getCheckedNames() {
        ArrayList<String> names = new ArrayList<>();
        for (SpinnerItem row : getItems()) {
            if (row.isChecked()) {
                names.add(row.getSpinnerText());
            }
        }
        return names;
    }

    private void checkAllRowIfEveryRowIs() {
        SpinnerItem allRow = null;
        // Only rows other than "All" count. If the list has no other rows, this stays true and the
        // "All" row gets checked.
        boolean every = true;
        for (SpinnerItem row : getItems()) {
            if (ALL.equals(row.getSpinnerId())) {
                allRow = row;
            } else if (!row.isChecked()) {
                every = false;
            }
        }
        // A list with no "All" row is left unchanged.
        if (allRow != null) {
            allRow.setChecked(every);
        }
    }
}
