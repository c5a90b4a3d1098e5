/*
 * Shows a report of IxneTixItem rows in a fixed table drawn by IxneTixTableAdapter, with columns
 * taken from IxneTixItem rather than from the server headers. On start it loads at once when
 * auto-load is enabled in AppConfig, or else shows the filter dialog first. Each load sends the
 * session's company and user ids, the from and to calendars formatted as text, the chosen vehicle
 * ids and a filter mode to the presenter's getIxneTix. Applying the filter dialog stores the
 * vehicle ids, switches the mode, reloads and logs the event, and both values stay in effect for
 * later loads.
 */
package ixnetix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterDialog;
import app.jobdetail.IxneTixTableAdapter;

import dialog.BaseDialog;
import table.ReportTableAdapter;
import za.TitleItem;
import base.BaseReportFragment;
import base.ReportPresenter;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.DateFormatter;
import welratec.trakzee.models.IxneTixItem;
import welratec.trakzee.models.Header;

public final class IxneTixFragment extends BaseReportFragment<IxneTixItem> implements FilterDialog.FilterDialogListener {

    private FilterDialog progressDialog;

    /**
     * Null until the filter dialog is applied, so an auto-load at start sends no vehicle
     * selection.
     */
    private String vehicleIds;
    /**
     * Sent as the filter mode on every load: "Open" until the user first applies the filter
     * dialog, then "Filter" for every later load of this fragment instance.
     */
    private String filterMode = "Open";// Filter

    public IxneTixFragment() {
    }

    @Override
    @NonNull
    public String getTitle() {
        return requireActivity().getString(R.string.FUEL_STATUS);
    }

    @Override
    @NonNull
    public String getReportId() {
        return "";
    }

    @Override
    @NonNull
    public String getFeatureId() {
        return "1443";
    }

    @Override
    public void initReport() {
        progressDialog = new FilterDialog(requireActivity(), this, 0, false, 0, 28, null);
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
    public void loadData() {
        super.loadData();
        ReportPresenter presenter = getViewModel();
        int companyId = getSessionHelper().getCompanyId();
        // Both bounds become day-month-year text with a 24-hour time, because this presenter call
        // takes strings rather than calendars.
        String fromDate = DateFormatter.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getFromCalendar().getTime());
        String toDate = DateFormatter.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getToCalendar().getTime());
        presenter.getIxneTix(companyId, fromDate, toDate, vehicleIds, filterMode, getSessionHelper().getUserId());
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        // Company and branch ids from the dialog are not kept; only the vehicle ids feed the next
        // load.
        this.vehicleIds = vehicleIds;
        // Asks the activity to rebuild its options menu once the selection has changed, before the
        // reload starts.
        requireActivity().invalidateOptionsMenu();
        filterMode = "Filter";
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @NonNull
    @Override
    public BaseDialog createFilterDialog() {
        return new FilterDialog(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    @NonNull
    public String getReportKey() {
        return "fuel_status";
    }

    @Override
    public void onItemClick(@NonNull IxneTixItem item) {
        //ignore
    }

    @NonNull
    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    @NonNull
    @Override
    public String getCategory() {
        return "Overview";
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NotNull List<Header> headers) {
        // The server-supplied headers are ignored. The columns come only from IxneTixItem.
        IxneTixItem.Companion companion = IxneTixItem.Companion;
        FragmentActivity requireActivity1 = requireActivity();
        return companion.getTitleItems(requireActivity1);
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.FUEL_STATUS);
        return string;
    }

    @NotNull
    @Override
    public ReportTableAdapter<IxneTixItem> createTableAdapter(@NotNull FixTableLayout fixTableLayout, @NotNull ArrayList<TitleItem> titleItems, @NotNull ArrayList<TitleItem> bottomTextItems, @NotNull String cornerText) {
        return new IxneTixTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Nullable
    @Override
    public Void createAdapter() {
        // Returns null, so this report supplies no adapter here; its only adapter is the
        // IxneTixTableAdapter returned by createTableAdapter.
        return null;
    }
}
