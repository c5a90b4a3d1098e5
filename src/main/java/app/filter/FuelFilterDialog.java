/*
 * Passes any FilterDialogListener, including either of the two empty sub-interfaces, straight to
 * the common filter with filterMode 0. Both fuel summaries therefore receive the company, branch
 * and vehicle ids unchanged.
 */
package app.filter;

import androidx.fragment.app.FragmentActivity;

/**
 * The fuel reports' filter: the common filter of companies, branches and vehicles, which hands
 * the chosen ids to the fuel report that opened it.
 */
public final class FuelFilterDialog extends FilterDialog {

    /** The fuel fill/drain summary's side. */
    public interface FuelFilterDialogListener extends FilterDialogListener {
    }

    /** The fuel consumption summary's side. */
    public interface Listener extends FilterDialogListener {
    }

    public FuelFilterDialog(FragmentActivity activity, FilterDialogListener listener) {
        super(activity, listener, 0);
    }
}
