/*
 * Adapts the shared three-id filter to a one-id listener: the company and branch ids are dropped,
 * and only the vehicle ids are passed on.
 */
package filter;

import androidx.fragment.app.FragmentActivity;

/**
 * A filter of one id: the common report filter, whose chosen vehicle ids go to the listener as
 * the one filter id.
 */
public final class FilterDialog extends app.filter.FilterDialog {

    public interface FilterListener {
        void onFilterChanged(String filterId);
    }

    public FilterDialog(FragmentActivity activity, FilterListener listener) {
        super(activity, (companyIds, branchIds, vehicleIds) -> listener.onFilterChanged(vehicleIds));
    }
}
