/*
 * Forwards every selection change of the base single-choice list to an optional listener. The
 * listener gets no arguments and has to read the selection back itself.
 */
package app.jobdetail;

import android.content.Context;

import app.adapter.SingleChoiceAdapter;

/** The roles (admin, reseller, company) that a payment is invoiced for. */
public final class InvoiceForAdapter extends SingleChoiceAdapter {

    public interface SelectionListener {
        void onInvoiceForSelected();
    }

    private SelectionListener selectionListener;

    public InvoiceForAdapter(Context context) {
        super();
    }

    public final void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    @Override
    protected void onSelectionChanged() {
        // While no listener is set, selection changes are not reported.
        if (selectionListener != null) {
            selectionListener.onInvoiceForSelected();
        }
    }
}
