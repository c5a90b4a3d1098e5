/*
 * Shows a summary table whose rows open a detail screen, filtered by vehicle ids and the base
 * class's date range. initReport either loads at once or shows the filter dialog, depending on the
 * auto-load setting. onFilterApplied stores the chosen vehicle ids, marks the status as "Filter"
 * and reloads. loadData formats both calendar bounds as "dd-MM-yyyy HH:mm:ss" strings and hands
 * them, with vehicleIds and status, to the view model. The base class supplies the calendars, date
 * position, dialogs and table plumbing through the overridden hooks.
 */
package alvatec;

import android.content.Intent;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import dialog.BaseDialog;
import app.filter.FilterDialog;
import base.BaseReportFragment;
import za.TitleItem;
import table.ReportTableAdapter;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.AlvaTecSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.alvatec.AlvaTecDetail;

public final class AlvaTecSummaryFragment extends BaseReportFragment<AlvaTecSummaryItem> implements FilterDialog.FilterDialogListener {
    private FilterDialog loadingDialog;
    /**
     * Null until the first onFilterApplied call, so an automatic first load sends null as the
     * vehicle ids.
     */
    private String vehicleIds;
    /**
     * Sent with every load: "Open" for loads before any filter, then "Filter" once a filter has
     * been applied; nothing here sets it back.
     */
    private String status = "Open";

    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public void onItemClick(@NonNull AlvaTecSummaryItem item) {
        // Passes the range as epoch milliseconds, because Calendar.getTime() gives a Date and
        // Date.getTime() gives its millisecond value; the tapped item and the date position go
        // along with it.
        startActivity(new Intent(getActivity(), AlvaTecDetail.class)
                .putExtra("alvaTecSummaryData", item)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @NonNull
    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.fuel_event_summary);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Both bounds use the same pattern with a 24-hour clock, so a bound at 2 pm is sent with
        // 14:00:00 as its time part.
        getViewModel().loadAlvaTecSummary(welratec.trakzee.extra.DateFormatter.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getFromCalendar().getTime()), welratec.trakzee.extra.DateFormatter.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getToCalendar().getTime()), vehicleIds, status);
    }

    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        return new FilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.FUEL_EVENT_SUMMARY);
    }

    @NonNull
    @Override
    public String getReportKey() {
        return "fuel_event_summary";
    }

    @NonNull
    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.object);
    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        // Only the vehicle ids are kept; the company and branch ids from the dialog are ignored.
        this.vehicleIds = vehicleIds;
        // Asks the activity to rebuild its options menu on the next prepare pass.
        requireActivity().invalidateOptionsMenu();
        status = "Filter";
        // The fields change before loadData runs, so the reload sends the new vehicle ids and the
        // "Filter" status.
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @NonNull
    @Override
    public String getReportId() {
        return "1448";
    }

    @Override
    public void initReport() {
        FragmentActivity requireActivity = requireActivity();
        loadingDialog = new FilterDialog(requireActivity, this, 0, false, 0, 28, null);
        // without automatic loading the filter dialog is shown first
        if (AppConfig.INSTANCE.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    @NonNull
    @Override
    public String getFeatureId() {
        return "1447";
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NonNull List<Header> headers) {
        AlvaTecSummaryItem.Companion companion = AlvaTecSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        return companion.getTitleItems(requireActivity);
    }

    @NonNull
    @Override
    public ReportTableAdapter<AlvaTecSummaryItem> createTableAdapter(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList<TitleItem> titleItems, @NonNull ArrayList<TitleItem> bottomTextItems, @NonNull String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
