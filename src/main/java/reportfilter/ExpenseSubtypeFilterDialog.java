/*
 * Extends the common company, branch and vehicle filter with three single-choice lists: expense
 * category, type and sub type. A Forward object stands in as the base dialog's listener. When the
 * base applies, it adds the three picks and calls the caller's listener. The lists are inserted
 * into the base layout just above its last child, and they load from the server the first time the
 * dialog is shown.
 */
package reportfilter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bpntrack.bpntrackv2.R;

import app.adapter.SelectionAdapter;
import app.filter.FilterDialog;

/**
 * The common filter (companies, branches, vehicles) with one expense category, type and sub type
 * below it, each picked from the server's list ("filter/expense_category", "filter/expense_type",
 * "filter/expense_subtype"); apply hands all six selections to the listener, "0" for none.
 */
public final class ExpenseSubtypeFilterDialog extends FilterDialog {

    /**
     * Receives the three common id strings followed by the three expense picks, in that order.
     */
    public interface ExpenseFilterListener {
        void onFilterApplied(String companyIds, String branchIds, String vehicleIds, String expenseCategoryId,
                             String expenseTypeId, String subTypeID);
    }

    /** Hands the common filter's ids on, with this dialog's choices. */
    private static final class Forward implements FilterDialogListener {
        /**
         * Filled in right after the base constructor returns, before any apply can happen. The
         * base needs its listener during construction, and Java allows no reference to this before
         * super returns.
         */
        private ExpenseSubtypeFilterDialog dialog;
        private ExpenseFilterListener listener;

        @Override
        public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
            // The picks are read when apply is pressed, so they reflect the rows ticked at that
            // moment rather than at construction.
            listener.onFilterApplied(companyIds, branchIds, vehicleIds, selected(dialog.categories),
                    selected(dialog.types), selected(dialog.subTypes));
        }
    }

    /**
     * Field initializers run after the base constructor, so getContext already returns the
     * dialog's context here.
     */
    private final SelectionAdapter categories = new SelectionAdapter(getContext(), 0);
    private final SelectionAdapter types = new SelectionAdapter(getContext(), 0);
    private final SelectionAdapter subTypes = new SelectionAdapter(getContext(), 0);

    public ExpenseSubtypeFilterDialog(FragmentActivity activity, ExpenseFilterListener listener) {
        // The Forward is created before the dialog exists, because the base constructor must
        // receive it as its listener.
        this(activity, listener, new Forward());
    }

    private ExpenseSubtypeFilterDialog(FragmentActivity activity, ExpenseFilterListener listener, Forward forward) {
        super(activity, forward);
        forward.dialog = this;
        forward.listener = listener;
        // The new views go into the same parent as the apply button.
        ViewGroup root = (ViewGroup) findViewById(R.id.btnApply).getParent();
        add(root, R.string.expense_category, categories);
        add(root, R.string.expense_type, types);
        add(root, R.string.expense_sub_type, subTypes);
    }

    private void add(ViewGroup root, int title, SelectionAdapter adapter) {
        // Single selection means each list yields at most one id.
        adapter.setSingleSelection(true);
        TextView label = new TextView(getContext());
        label.setText(title);
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // The label and list go just before the parent's last child. With 5 children, the label
        // lands at 4 and the list at 5, which pushes the old last child to 6. Each call inserts
        // before that same child, so the category, type and sub type lists stay in call order.
        int at = root.getChildCount() - 1;
        root.addView(label, at, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(list, at + 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The expense lists the first time; the common lists as the base loads them. */
    @Override
    public void show() {
        super.show();
        // Loads only while no category is present, so showing the dialog again keeps the earlier
        // lists and their ticks. The type and sub type lists load only together with the
        // categories.
        if (categories.getItems().isEmpty()) {
            load("expense_category", categories, "", "", () -> { });
            load("expense_type", types, "", "", () -> { });
            load("expense_subtype", subTypes, "", "", () -> { });
        }
    }

    /** The ticked row's id, or "0". */
    private static String selected(SelectionAdapter adapter) {
        // No tick gives an empty string, which is replaced by SelectionAdapter.ALL.
        String ids = adapter.getSelectedIds();
        return ids.isEmpty() ? SelectionAdapter.ALL : ids;
    }
}
