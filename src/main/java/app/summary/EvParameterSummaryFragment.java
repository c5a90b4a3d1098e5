/*
 * Shows the EV parameter status report as a table whose columns follow the parameters picked in
 * the filter dialog. initReport opens that dialog and sets the title text colour. onFiltersApplied
 * stores the vehicle, parameter and interval ids, reloads, and rebuilds the column titles.
 * loadData takes company and branch from the dialog's saved values and the other ids from the
 * fields.
 */
package app.summary;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import base.BaseReportFragment;
import dialog.BaseDialog;
import app.filter.ReportFilterDialog;
import table.ReportTableAdapter;
import za.TitleItem;
import app.ui.FilterableAdapter;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.EVParameterSummaryItem;
import welratec.trakzee.models.Header;

public final class EvParameterSummaryFragment extends BaseReportFragment<EVParameterSummaryItem>
        implements ReportFilterDialog.OnFilterApplyListener {

    /**
     * Empty strings until the first onFiltersApplied; loadData sends them unchanged.
     */
    private String vehicleIds = "";
    private String parameterIds = "";
    private String dataIntervalIds = "";

    /**
     * Parameters chosen last in the filter; buildTitleItems uses them to name the columns.
     */
    private ArrayList<DefaultItem> selectedParameters = new ArrayList<>();

    @Override
    public FilterableAdapter<EVParameterSummaryItem, ?> createAdapter() {
        return null;
    }

    @Override
    public ReportFilterDialog createFilterDialog() {
        return new ReportFilterDialog(requireActivity(), this);
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public void onItemClick(EVParameterSummaryItem item) {
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.ev_parameter_status);
    }

    // ------------------------------------------------------------------------
    // Report refresh & titles
    // ------------------------------------------------------------------------
    @Override
    public void loadData() {
        super.loadData();
        // Company and branch come from the dialog's saved selection rather than from the ids
        // passed to onFiltersApplied.
        getViewModel().fetchReport(
                getFilterDialog().getSavedCompany(),
                getFilterDialog().getSavedBranch(),
                vehicleIds,
                parameterIds,
                dataIntervalIds);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_trip_summary_card_shimmer_item, 6);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.ev_parameter_status);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return EVParameterSummaryItem.Companion.getTitleItems(requireActivity(), headers, selectedParameters);
    }

    @Override
    public void onFiltersApplied(String companyIds, String branchIds, String vehicleIds,
            ArrayList<DefaultItem> parameters, String dataIntervalIds) {
        this.vehicleIds = vehicleIds;
        // parameters must be non-null; each id is collected so it can be joined below.
        ArrayList<Object> parameterIdList = new ArrayList<>(parameters.size());
        for (DefaultItem parameter : parameters) {
            parameterIdList.add(parameter.getId());
        }
        // Ids are joined with commas: ids 4 and 9 become "4,9", and an empty selection gives an
        // empty string.
        parameterIds = TextUtils.join(",", parameterIdList);
        this.dataIntervalIds = dataIntervalIds;
        // The list itself is kept, not a copy, and buildTitleItems reads it later.
        selectedParameters = parameters;

        // Menus depend on selection state
        requireActivity().invalidateOptionsMenu();

        // The reload starts before the titles change.
        loadData();

        // Update the column titles for the selected parameters
        ReportTableAdapter<EVParameterSummaryItem> tableAdapter = getTableAdapter();
        // Without a table adapter the title update is skipped.
        if (tableAdapter != null) {
            ArrayList<Header> visibleHeaders = new ArrayList<>();
            for (Header header : getHeaders()) {
                // Only headers with the showable flag set take part in the new titles.
                if (header.getShowable()) {
                    visibleHeaders.add(header);
                }
            }
            tableAdapter.updateTitles(
                    EVParameterSummaryItem.Companion.getTitleItems(requireActivity(), visibleHeaders, parameters));
        }
        logEvent("report_filter", getReportKey());
    }

    @Override
    public String getReportKey() {
        return "ev_parameter_summary";
    }

    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.master_date_time);
    }

    @Override
    public ReportTableAdapter<EVParameterSummaryItem> createTableAdapter(FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "";
    }

    @Override
    public void initReport() {
        // The dialog opens at start so the user picks ids first; initReport itself never calls
        // loadData, so data loads only once the filters are applied.
        BaseDialog dialog = getFilterDialog();
        if (dialog != null) {
            dialog.show();
        }
        ReportTableAdapter<EVParameterSummaryItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Title text uses the theme font color
            tableAdapter.setTextColorizer((position, textView, imageView, view) -> {
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorThemeFont));
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public String getFeatureId() {
        return "3463";
    }
}
