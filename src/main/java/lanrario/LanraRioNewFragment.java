package lanrario;

import androidx.core.content.ContextCompat;

import adapter.ReportTableAdapter;

import base.BaseReportFragment;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import app.viewbinding.FuelSummaryBinding;

import filter.TireStatusNewFilterDialog;

import java.util.ArrayList;
import java.util.List;

import table.TitleItem;

import geofencevisit.BaseDialog;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.LanraRioNewItem;

/**
 * Newer tire status report. It filters by company, branch, type and status, and it has no observer
 * of its own in this class.
 */
public final class LanraRioNewFragment extends BaseReportFragment<LanraRioNewItem>
        implements TireStatusNewFilterDialog.Listener {
    @Override
    public String getScreenTitle() {
        return "Overview";
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.TIRE_STATUS);
    }

    @Override
    public String getReportName() {
        return "tire_status";
    }

    @Override
    public String getFirstColumnTitle() {
        return requireActivity().getString(R.string.object_no);
    }

    @Override
    public String getModuleId() {
        return "3096";
    }

    @Override
    public ReportTableAdapter<LanraRioNewItem> createTable(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText
    ) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    private String companyIds = "0";
    private String branchIds = "0";
    private int typeId;
    /**
     * typeId and statusId both default to 0 until applyFilter() sets them.
     */
    private int statusId;

    @Override
    public Void createRecyclerConfig() {
        return null;
    }

    @Override
    public void reloadData() {
        // This only sends the request. There is no super call, and the adapter is not cleared
        // first, so the old rows stay until new data replaces them.
        getVMReport().getLanraRioNewTable(companyIds, branchIds, typeId, statusId);
    }

    @Override
    public BaseDialog createProgressDialog() {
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
        // All four values are stored before reloadData() reads them.
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.typeId = typeId;
        this.statusId = statusId;
        requireActivity().invalidateOptionsMenu();
        logAction("Filter");
        reloadData();
        sendFilterAnalytics("report_filter", getReportName());
    }

    @Override
    public String getFilterSummary() {
        return "";
    }

    @Override
    public void setupTable() {
        // A tablet loads data right away. A phone shows the filter dialog, and applyFilter()
        // starts the load.
        if (AppConfig.Companion.isTablet()) {
            reloadData();
        } else {
            BaseDialog dialog = getProgressDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        // The title is hidden before refreshTableLayout(), so the refreshed layout reflects that
        // setting.
        setShowTitle(false);
        refreshTableLayout();
        ((FuelSummaryBinding) getBinding()).include.tableGrid.setVerticalHeaderTextColor(
                ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorThemeFont
                )
        );
    }

    @Override
    public void onItemSelected(LanraRioNewItem data) {

    }
}
