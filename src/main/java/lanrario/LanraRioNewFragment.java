/*
 * Sets up the base report for a table filtered by company, branch, type id and status id, with no
 * dates. Its loadData only forwards the four stored values to the view model. It does not call the
 * base step or clear the adapter, and this class registers no observer of its own. applyFilter
 * replaces all four values, records the filter action, reloads and logs. initReport loads at once
 * on tablets or opens the filter dialog elsewhere, then hides date selection and colours the
 * vertical headers.
 */
package lanrario;

import androidx.core.content.ContextCompat;

import table.ReportTableAdapter;

import base.BaseReportFragment;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import app.viewbinding.FuelSummaryBinding;

import filter.TireStatusNewFilterDialog;

import java.util.ArrayList;
import java.util.List;

import za.TitleItem;

import dialog.BaseDialog;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.LanraRioNewItem;

public final class LanraRioNewFragment extends BaseReportFragment<LanraRioNewItem>
        implements TireStatusNewFilterDialog.Listener {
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
        return requireActivity().getString(R.string.object_no);
    }

    @Override
    public String getFeatureId() {
        return "3096";
    }

    @Override
    public ReportTableAdapter<LanraRioNewItem> createTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText
    ) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /**
     * Starting filter values: ids "0", type and status 0. A tablet's first load sends them
     * unchanged.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private int typeId;
    private int statusId;

    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public void loadData() {
        // Only the stored filter values are sent; getFeatureId's value is not part of this
        // request.
        getViewModel().getLanraRioNewTable(companyIds, branchIds, typeId, statusId);
    }

    @Override
    public BaseDialog createFilterDialog() {
        return new TireStatusNewFilterDialog(requireActivity(), this);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.TIRE_STATUS);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return LanraRioNewItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, int typeId, int statusId) {
        // All four values are written before loadData, so the request uses the whole new filter.
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.typeId = typeId;
        this.statusId = statusId;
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
        if (AppConfig.Companion.isTablet()) {
            loadData();
        } else {
            BaseDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        // Date selection is hidden once at startup, whatever the device, because the request takes
        // no dates.
        setDateSelectionVisible(false);
        ((FuelSummaryBinding) getBinding()).layTable.fixTableLayout.setVerticalHeaderTextColor(
                ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorThemeFont
                )
        );
    }

    @Override
    public void onItemClick(LanraRioNewItem data) {

    }
}
