/*
 * Wraps the base single-choice list of resellers. Each selection change is reported to an optional
 * listener as an all-ticked flag with the ticked and total counts.
 */
package app.jobdetail;

import android.content.Context;

import app.adapter.SingleChoiceAdapter;

/** The resellers of the payment filter; the listener gets whether every row is ticked, the ticked count and the row count. */
public final class ResellerAdapter extends SingleChoiceAdapter {

    public interface SelectionListener {
        void onResellerSelected(boolean isSelectAll, int count, int totalCount);
    }

    private SelectionListener selectionListener;

    public ResellerAdapter(Context context) {
        super();
    }

    public final void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    @Override
    protected void onSelectionChanged() {
        if (selectionListener != null) {
            // For example, 4 of 4 ticked gives (true, 4, 4). An empty list gives (true, 0, 0),
            // because 0 equals 0.
            selectionListener.onResellerSelected(getSelectedCount() == getItems().size(), getSelectedCount(), getItems().size());
        }
    }
}
