/*
 * Shows acknowledgement history as a fixed-column table inside the shared report framework,
 * overriding the hooks the base fragment calls. initReport either loads at once or opens the
 * filter dialog. The dialog reports back through onFilterApplied, which stores the vehicle ids in
 * vehicleFilter and reloads. loadData sends the current from and to calendars plus that filter to
 * the view model. A tapped row arrives through onItemClick and goes to openDetail, which starts
 * the detail screen with that row and the active date range.
 */
package app.reports.acknowledgement;

import android.content.Intent;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.AcknowledgementHistoryItem;
import welratec.trakzee.reports.reminderacknowledgementhistory.AcknowledgementHistoryDetailActivity;

import table.ReportTableAdapter;

import dialog.BaseDialog;

import app.filter.FilterDialog;

import reportmodel.ReportItem;

import base.BaseReportFragment;

public final class AcknowledgementHistoryReportFragment extends BaseReportFragment implements FilterDialog.FilterDialogListener {

    /**
     * Vehicle ids chosen in the filter dialog and passed unchanged to the view model; this stays
     * empty until onFilterApplied first runs.
     */
    private String vehicleFilter = "";

    @NonNull
    @Override
    public String getCategory() {
        return "Overview";
    }

    // This report has no list adapter.
    @Override
    public app.ui.FilterableAdapter createAdapter() {
        return null;
    }

    @NonNull
    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Registers this fragment as the dialog's listener, which is how a confirmed selection
        // reaches onFilterApplied.
        return new FilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.acknowledgement_history);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr….acknowledgement_history)");
        return string;
    }

    @NonNull
    @Override
    public ArrayList buildTitleItems(@NonNull List headers) {
        AcknowledgementHistoryItem.Companion companion = AcknowledgementHistoryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The item type's companion builds the column headers from the given header list and the
        // host activity.
        return companion.getTitleItems(requireActivity, headers);
    }

    @NonNull
    @Override
    public ReportTableAdapter<AcknowledgementHistoryItem> createTableAdapter(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList titleItems, @NonNull ArrayList bottomTextItems, @NonNull String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    public void openDetail(AcknowledgementHistoryItem data) {
        // Passes the row, the start and end of the range as epoch milliseconds, and the selected
        // date position.
        startActivity(new Intent(getActivity(), AcknowledgementHistoryDetailActivity.class)
                .putExtra("acknowledgementHistoryData", data)
                .putExtra("from", getFromCalendar().getTimeInMillis()).putExtra("to", getToCalendar().getTimeInMillis())
                .putExtra("datePosition", getDatePosition()));
        // Clears the session's detail filter each time a detail screen is launched from here.
        getSessionHelper().setDetailFilter("");
    }

    // Forwards the generic item to the typed overload.
    @Override
    public void onItemClick(Object item) {
        // A row of any other type makes this cast throw ClassCastException.
        openDetail((AcknowledgementHistoryItem) item);
    }

    @NonNull
    @Override
    public String getCornerText() {
        String string = getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_object)");
        return string;
    }

    @NonNull
    @Override
    public String getReportKey() {
        // This key is also the event parameter when onFilterApplied logs a filter.
        return "acknowledgement_history";
    }

    @NonNull
    @Override
    public String getReportId() {
        return "3028";
    }

    @NonNull
    @Override
    public String getFeatureId() {
        return "3025";
    }

    @NonNull
    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.acknowledgement_history);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr….acknowledgement_history)");
        return string;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The base loadData runs first; the request then uses the range and vehicleFilter as they
        // stand at call time.
        getViewModel().loadAcknowledgementHistory(getFromCalendar(), getToCalendar(), vehicleFilter);
    }

    @Override
    public void initReport() {
        // With auto-load on, the report fetches at once using the initial empty filter. Otherwise
        // nothing loads until the dialog is confirmed, and if getFilterDialog returns null no
        // dialog is shown either.
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        // Company and branch ids are dropped; only the vehicle ids shape this report's query.
        this.vehicleFilter = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }
}
