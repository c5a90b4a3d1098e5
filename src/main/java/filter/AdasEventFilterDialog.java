package filter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectionAdapter;
import app.viewbinding.CommonFilterBinding;

import base.BaseReportFragment;

import com.bpntrack.bpntrackv2.R;

import dialog.BaseDialog;

import welratec.trakzee.extra.AppConfig;

/**
 * The ADAS event filter: the base dialog's company, branch and vehicle lists. It has no listener:
 * apply marks a filter as applied and loads the report that its screen shows.
 */
public final class AdasEventFilterDialog extends BaseDialog {
    public AdasEventFilterDialog(FragmentActivity activity) {
        super(activity, false, 0);
        CommonFilterBinding binding = CommonFilterBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.toolbarLayout.toolbar.setTitle(R.string.filter);
        show(binding.rvCompany, getCompanyAdapter());
        show(binding.rvBranch, getBranchAdapter());
        show(binding.rvVehicle, getObjectAdapter());
        binding.btnApply.setOnClickListener(view -> {
            AppConfig.Config.setFilterSaved(true);
            dismiss();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseReportFragment) {
                    ((BaseReportFragment<?>) fragment).loadData();
                }
            }
        });
    }

    private void show(RecyclerView list, SelectionAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
        refreshAdapters();
    }
}
