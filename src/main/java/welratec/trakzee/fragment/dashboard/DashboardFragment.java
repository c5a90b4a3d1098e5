package welratec.trakzee.fragment.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.BaseBindingFragment;

import com.bpntrack.bpntrackv2.R;

import kotlin.jvm.functions.Function3;

/**
 * The dashboard's fragment, with only what its result handlers call: hideLoading() (the base's)
 * and showError(). The dashboard screen itself is not in the tree.
 */
public abstract class DashboardFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> {

    protected DashboardFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater) {
        super(inflater);
    }

    /** Tells that the dashboard's data could not be loaded. */
    public void showError() {
        showMessage(getString(R.string.something_went_wrong));
    }
}
