/*
 * Load chart report screen. It keeps the vehicle and data interval ids chosen in the job filter
 * dialog and asks the view model for the chart of the first of each over the selected date range.
 * The returned data goes to prepareData, which hands the whole LoadChartReportItem to the chart
 * adapter and returns its load rows for the table. initReport opens the filter dialog instead of
 * loading. A filter apply stores the ids, rebuilds the menu, records the action, loads, then logs
 * the event.
 */
package app.report.loadchart;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import reportcard.CardAdapter;

import welratec.trakzee.models.LoadChartReportItem;

import table.ReportTableAdapter;

import app.jobfilter.JobFilterDialog;

import chart.LoadChartAdapter;

import reportmodel.ReportItem;

import base.BaseReportFragment;

import kotlin.jvm.internal.Intrinsics;

import dialog.BaseDialog;

import app.ui.FilterableAdapter;

public final class LoadChartReportFragment extends BaseReportFragment implements JobFilterDialog.OnFilterApplyListener {

    /**
     * Both ids stay "0" until a filter is applied, which hands comma-separated lists: loadData
     * loads the first job's chart of the first port.
     */
    private String vehicleId = "0", dataIntervalId = "0";

    @Override
    public String getReportId() {
        return "3547";
    }

    @Override
    public FilterableAdapter<LoadChartReportItem.LoadData, ?> createAdapter() {
        return null;
    }

    @Override
    public JobFilterDialog createFilterDialog() {
        return new JobFilterDialog(requireActivity(), this, 0);
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.load_chart_label);
    }

    @Override
    public void loadData() {
        // An empty vehicle id stops the request before the base load starts.
        if ("".equals(vehicleId)) {
            return;
        }
        super.loadData();
        // Each id must be a number before its first comma; for example "12,15" gives 12. Any other
        // text makes parseInt throw NumberFormatException.
        getViewModel().getLoadChartReport(Integer.parseInt(vehicleId.split(",")[0]), Integer.parseInt(dataIntervalId.split(",")[0]),getFromCalendar(),getToCalendar(), getDatePosition());
    }

    @Override
    public ArrayList<LoadChartReportItem.LoadData> prepareData(Object data) {
        // Data of any other type goes to the base prepareData.
        LoadChartReportItem loadChartReportItem = (data instanceof LoadChartReportItem) ? ((LoadChartReportItem) data) : null;
        if (loadChartReportItem != null) {
            CardAdapter<?> tableAdapter = getChartAdapter();
            // The chart gets the item only when the chart adapter is a LoadChartAdapter, but the
            // load rows are returned either way.
            LoadChartAdapter loadChartAdapter = (tableAdapter instanceof LoadChartAdapter) ? ((LoadChartAdapter) tableAdapter) : null;
            if(loadChartAdapter != null) {
                loadChartAdapter.setData(loadChartReportItem);
            }
            return loadChartReportItem.getLoadData();
        }
        return super.prepareData(data);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.load_chart_label);
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        LoadChartReportItem.LoadData.Companion companion = LoadChartReportItem.LoadData.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public CardAdapter<?> createChartAdapter() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new LoadChartAdapter(requireActivity, null);
    }

    public void onLoadDataSelected(LoadChartReportItem.LoadData loadData) {
    }

    @Override
    public void onItemClick(Object reportItem) {
        // The cast requires every clicked row to be a LoadData.
        onLoadDataSelected((LoadChartReportItem.LoadData) reportItem);
    }

    @Override
    public String getReportKey() {
        return "load_chart";
    }

    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.date);
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getFeatureId() {
        return "3547";
    }

    @Override
    public void onFilterApply(String companyIds, String branchIds, String vehicleId, String dataIntervalId) {
        // The ids are stored before loadData so the request reads the new values.
        // invalidateOptionsMenu makes the activity rebuild its menu.
        this.vehicleId = vehicleId;
        this.dataIntervalId = dataIntervalId;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void initReport() {
        BaseDialog dialog = getFilterDialog();
        // When the base returns no dialog, nothing is shown and nothing loads.
        if (null != dialog) {
            dialog.show();
        }
    }
}
