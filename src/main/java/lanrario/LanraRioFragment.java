/*
 * Shows a table report filtered by company, branch and an integer type id rather than by dates.
 * loadData sends the request through the view model and then clears the table. Results arrive on a
 * LiveData that observeLanraRio watches with the view lifecycle owner: it fills the adapter on
 * success and hands errors to a shared error helper. initReport reads the binding and the view
 * lifecycle owner, so it needs an existing view; it loads or opens the filter, colours the
 * vertical headers, then starts observing. applyFilter stores the three values, reloads and logs
 * the filter event.
 */
package lanrario;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import table.ReportTableAdapter;

import base.BaseReportFragment;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import app.viewbinding.FuelSummaryBinding;

import filter.TireStatusFilterDialog;

import java.util.ArrayList;
import java.util.List;

import data.Resource;

import za.TitleItem;

import dialog.BaseDialog;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.LanraRioItem;

import util.ErrorDialogHelper;

public final class LanraRioFragment extends BaseReportFragment<LanraRioItem>
        implements TireStatusFilterDialog.Listener {
    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.TIRE_STATUS);
    }

    @Override
    public String getReportKey() {
        return "tire_status";
    }

    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.tire_serial_no);
    }

    @Override
    public String getFeatureId() {
        return "1760";
    }

    @Override
    public ReportTableAdapter<LanraRioItem> createTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText
    ) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /**
     * Filter values sent with every request. Before any filter is applied, both ids are "0" and
     * typeId is 0.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private int typeId;

    @Override
    public Void createAdapter() {
        return null;
    }

    /**
     * Each call registers a new observer, and initReport calls this once per start. LiveData drops
     * the observer when the view lifecycle owner is destroyed.
     */
    public void observeLanraRio() {
        LiveData liveData = getViewModel().getLanraRioLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        liveData.observe(viewLifecycleOwner, value -> {
            Resource resource = (Resource) value;
            // Date selection is hidden on every emission, of any kind, because this request
            // carries no dates.
            setDateSelectionVisible(false);
            // Only Success and Error are handled; any other Resource kind changes nothing except
            // hiding the date selection.
            if (resource instanceof Resource.Success) {
                ReportTableAdapter<LanraRioItem> adapter = getTableAdapter();
                if (adapter != null) {
                    // The data is cast without a check to an ArrayList of LanraRioItem. Any
                    // other list type fails at run time.
                    adapter.setItems((ArrayList<LanraRioItem>) ((Resource.Success) resource).getData());
                }
            } else if (resource instanceof Resource.Error) {
                // Errors are passed to the helper together with the activity, which must still be
                // attached or requireActivity throws.
                ErrorDialogHelper.handleError((Resource.Error) resource, requireActivity());
            }
        });
    }

    @Override
    public void loadData() {
        // This override does not call super.loadData(). The request is sent first, and the
        // current rows are cleared after it.
        getViewModel().getLanraRioTable(companyIds, branchIds, typeId, getFeatureId());
        // With no adapter, the clear step is skipped but the request above has still been sent.
        ReportTableAdapter<LanraRioItem> adapter = getTableAdapter();
        if (adapter != null) {
            adapter.clearData();
        }
    }

    @Override
    public BaseDialog createFilterDialog() {
        return new TireStatusFilterDialog(requireActivity(), this);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.TIRE_STATUS);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return LanraRioItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, int typeId) {
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.typeId = typeId;
        requireActivity().invalidateOptionsMenu();
        // Records "Filter" as the last action before the reload.
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public String getReportId() {
        return "";
    }

    @Override
    public void initReport() {
        // Tablets request data at once; phones open the filter dialog and wait for applyFilter to
        // call loadData.
        if (AppConfig.Companion.isTablet()) {
            loadData();
        } else {
            BaseDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        ((FuelSummaryBinding) getBinding()).layTable.fixTableLayout.setVerticalHeaderTextColor(
                ContextCompat.getColor(requireActivity(), R.color.colorThemeFont)
        );
        // Observing begins last, after a tablet's first loadData call. LiveData passes its current
        // value, if it holds one, to the new observer once the view lifecycle is active.
        observeLanraRio();
    }

    @Override
    public void onItemClick(LanraRioItem data) {

    }
}
