/*
 * Builds the shared company, branch and vehicle filter with a listener that ignores the chosen
 * ids. Instead it reloads every report fragment of the activity.
 */
package filter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.filter.FilterDialog;

import base.BaseReportFragment;

/**
 * The ADAS event filter: the common company, branch and vehicle filter, made with no listener of
 * its own. Apply loads the report that its screen shows, which then runs with the filter applied.
 */
public final class AdasEventFilterDialog extends FilterDialog {

    public AdasEventFilterDialog(FragmentActivity activity) {
        super(activity, (companyIds, branchIds, vehicleIds) -> loadReports(activity), 0);
    }

    private static void loadReports(FragmentActivity activity) {
        // Only fragments held directly by the activity's support fragment manager are reached;
        // child fragments nested inside them are not.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseReportFragment) {
                ((BaseReportFragment<?>) fragment).loadData();
            }
        }
    }
}
