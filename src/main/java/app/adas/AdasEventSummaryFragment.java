/*
 * Shows ADAS events summarised per company by plugging into BaseReportFragment for the title,
 * identifiers, table and filter dialog. loadData sends the user id, the filter fields and the base
 * date range to the view model. The range goes as formatted strings with the session time zone,
 * not as Calendar objects. Tapping a row casts the item to AdasEventSummary and opens
 * ADASDetailActivity with the same range.
 */
package app.adas;

import android.content.Intent;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.ui.FilterableAdapter;
import base.BaseReportFragment;
import za.TitleItem;
import dialog.BaseDialog;
import filter.AdasEventFilterDialog;
import reportmodel.ReportItem;
import table.ReportTableAdapter;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.DateFormatter;
import welratec.trakzee.models.ADASSummaryModel;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.adas.ADASDetailActivity;

public final class AdasEventSummaryFragment extends BaseReportFragment<ReportItem> {
    /**
     * These four fields start as null and nothing in this class assigns them, so loadData passes
     * them along unchanged.
     */
    private String companyIds;
    private String branchIds;
    private String driverIds;
    @NotNull
    private String vehicleIds = "";
    private String status;

    @Override
    public FilterableAdapter<ReportItem, ?> createAdapter() {
        return null;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Both ends are formatted as two-digit day, month, four-digit year and 24-hour time with
        // seconds, separated by dashes, spaces and colons. The strings carry no zone, so the
        // session time zone id is sent alongside them.
        getViewModel().loadAdasEventSummary(getSessionHelper().getUserId(), status, companyIds, branchIds, driverIds,
                DateFormatter.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getFromCalendar().getTime()),
                DateFormatter.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getToCalendar().getTime()),
                vehicleIds, getSessionHelper().getTimeZoneId()
        );
    }

    public void openEventDetail(ADASSummaryModel.AdasEventSummary data) {
        // Only the summary item and the range in epoch milliseconds are sent; unlike the other
        // summary screens, no datePosition extra is added.
        startActivity(new Intent(requireActivity(), ADASDetailActivity.class)
                .putExtra("adasSummaryData", data)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime()));
    }

    @Override
    public @NotNull String getTitle() {
        return requireActivity().getString(R.string.adas_summary);
    }

    @Override
    public @NotNull String getReportKey() {
        return "adas_event_wise_summary";
    }

    @Override
    public @NotNull String getReportId() {
        return "2833";
    }

    @Override
    public @NotNull String getFeatureId() {
        return "2831";
    }

    @Override
    public @NotNull BaseDialog createFilterDialog() {
        return new AdasEventFilterDialog(requireActivity());
    }

    @Override
    public @NotNull String getToolbarTitle() {
        return requireActivity().getString(R.string.adas_event);
    }

    @Override
    public @NotNull ArrayList<TitleItem> buildTitleItems(@NotNull List<Header> headers) {
        return ADASSummaryModel.AdasEventSummary.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public @NotNull ReportTableAdapter<ReportItem> createTableAdapter(@NotNull FixTableLayout fixTableLayout, @NotNull ArrayList<TitleItem> titleItems, @NotNull ArrayList<TitleItem> bottomTextItems, @NotNull String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void onItemClick(@NotNull ReportItem data) {
        // Assumes every row is an AdasEventSummary; any other ReportItem would throw
        // ClassCastException here.
        openEventDetail((ADASSummaryModel.AdasEventSummary) data);
    }

    @Override
    public @NotNull String getCornerText() {
        return requireActivity().getString(R.string.company);
    }

    @Override
    public @NotNull String getCategory() {
        return "Overview";
    }

    @Override
    public void initReport() {
        // Either loads straight away or leaves the request to the filter dialog, based on the
        // auto-load setting.
        if (AppConfig.Companion.isAutoLoadEnabled()) loadData();
        else {
            BaseDialog dialog = getFilterDialog();
            if (dialog != null) dialog.show();
        }
    }
}
