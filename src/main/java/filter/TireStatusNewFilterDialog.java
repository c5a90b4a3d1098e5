/*
 * Reuses the tyre status dialog with its status tab and swaps in a four-id listener by overriding
 * onApply.
 */
package filter;

import androidx.fragment.app.FragmentActivity;

/** The newer tyre status report's filter: the tyre status filter with one tyre status besides. */
public final class TireStatusNewFilterDialog extends TireStatusFilterDialog {

    public interface Listener {
        void applyFilter(String companyIds, String branchIds, int typeId, int statusId);
    }

    private final Listener listener;

    public TireStatusNewFilterDialog(FragmentActivity context, Listener listener) {
        // The base listener is null because onApply is overridden, and this listener is set before
        // any apply tap can reach it.
        super(context, null, true);
        this.listener = listener;
    }

    @Override
    void onApply(String companyIds, String branchIds, int typeId, int statusId) {
        listener.applyFilter(companyIds, branchIds, typeId, statusId);
    }
}
