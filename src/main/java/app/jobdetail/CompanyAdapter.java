/*
 * Wraps the base single-choice list of companies. Each selection change is reported to an optional
 * listener as an all-ticked flag with the ticked and total counts.
 */
package app.jobdetail;

import android.content.Context;

import app.adapter.SingleChoiceAdapter;

/** The companies of the payment filter; the listener gets whether every row is ticked, the ticked count and the row count. */
public final class CompanyAdapter extends SingleChoiceAdapter {

    public interface SelectionListener {
        void onCompanySelected(boolean isSelectAll, int count, int totalCount);
    }

    private SelectionListener selectionListener;

    public CompanyAdapter(Context context) {
        super();
    }

    public final void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    @Override
    protected void onSelectionChanged() {
        if (selectionListener != null) {
            // For example, 2 of 5 ticked gives (false, 2, 5). An empty list gives (true, 0, 0),
            // because 0 equals 0.
            selectionListener.onCompanySelected(getSelectedCount() == getItems().size(), getSelectedCount(), getItems().size());
        }
    }
}
