/*
 * Shows a per-driver summary of ADAS and DMS events by filling in the hooks of BaseReportFragment:
 * adapters, labels, identifiers, the data request and item clicks. The chosen driver ids live in
 * one field that starts empty. The filter dialog writes that field through onApply, and every
 * loadData sends it with the base class's date range. initReport fetches the driver list for the
 * dialog first, then either loads at once or opens the filter dialog, depending on the auto-load
 * setting.
 */
package app.adas;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiResult;
import base.BaseReportFragment;
import card.AdasSummaryCardAdapter;
import za.TitleItem;
import dialog.BaseDialog;
import app.filter.DriverFilterDialog;
import kotlin.Pair;
import network.ApiObserver;
import table.ReportTableAdapter;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.AdasDmsObjectSummaryItem;
import welratec.trakzee.models.DriverItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.adas.AdasDmsDriverDetail;

public final class AdasDmsDriverSummaryFragment extends BaseReportFragment<AdasDmsObjectSummaryItem> implements DriverFilterDialog.OnApplyListener {
    /**
     * Created on first use and then kept, so the driver list from loadDriverData and later filter
     * choices reach the same dialog instance.
     */
    private DriverFilterDialog presenter;
    @NotNull
    private String driverIds = "";

    @Override
    public @NotNull AdasSummaryCardAdapter createAdapter() {
        return new AdasSummaryCardAdapter();
    }

    @Override
    public void loadData() {
        // The base class does its work first, then the request goes out with the current from/to
        // calendars and driverIds.
        super.loadData();
        getViewModel().loadAdasDmsDriverSummary(getFromCalendar(), getToCalendar(), driverIds, getRequestOptions());
    }

    @Override
    public @NotNull String getCategory() {
        return "Overview";
    }

    @Override
    public @NotNull String getTitle() {
        return requireActivity().getString(R.string.drivers_adas_dms_events);
    }

    @Override
    public @NotNull String getReportKey() {
        return "adas_dms_driver_summary";
    }

    @Override
    public @NotNull String getReportId() {
        return "3365";
    }

    @Override
    public @NotNull String getFeatureId() {
        return "3366";
    }

    @Override
    public @NotNull String getToolbarTitle() {
        return getString(R.string.drivers_adas_dms_events);
    }

    @Override
    public @NotNull String getCornerText() {
        return requireActivity().getString(R.string.master_driver);
    }

    @Override
    public @NotNull Pair<Integer, Integer> getShimmerLayout() {
        return new Pair(R.layout.lay_adas_object_summary_card_shimmer_item, 7);
    }

    @Override
    public void onItemClick(@NotNull AdasDmsObjectSummaryItem data) {
        // The range is sent as epoch milliseconds from Calendar.getTime().getTime(), along with
        // the date choice position, so the detail screen receives plain long values rather than
        // Calendar objects.
        startActivity(new Intent(getActivity(), AdasDmsDriverDetail.class)
                .putExtra("adas_dms_object_summary_data", data)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
        // The detail filter is reset to an empty string only after the launch has been requested.
        getSessionHelper().setDetailFilter("");
    }

    @Override
    public @NotNull BaseDialog createFilterDialog() {
        if (presenter == null) presenter = new DriverFilterDialog(requireActivity(), this);
        return presenter;
    }

    @Override
    public void onApply(@NotNull String companyIds, @NotNull String branchIds, @NotNull String driverIds) {
        // Only driverIds is kept; companyIds and branchIds are ignored here. Storing it before
        // loadData makes the reload use the new selection.
        this.driverIds = driverIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public @NotNull ArrayList<TitleItem> buildTitleItems(@NotNull List<Header> headers) {
        AdasDmsObjectSummaryItem.Companion companion = AdasDmsObjectSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public @NotNull ReportTableAdapter<AdasDmsObjectSummaryItem> createTableAdapter(@NotNull FixTableLayout fixTableLayout, @NotNull ArrayList<TitleItem> titleItems, @NotNull ArrayList<TitleItem> bottomTextItems, @NotNull String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void initReport() {
        loadDriverData();
        // loadDriverData has already started, so with auto-load off the dialog can open while its
        // driver list is still loading.
        if (AppConfig.Companion.isAutoLoadEnabled()) loadData();
        else {
            BaseDialog dialog = getFilterDialog();
            if (dialog != null) dialog.show();
        }
    }

    // Fetches the driver list for the filter dialog
    private void loadDriverData() {
        // With no network the method returns before showing progress, and the dialog keeps
        // whatever drivers it already had.
        if (!isNetworkAvailable()) return;
        showProgress();
        getApiService().getDriverList(getSessionHelper().getUserId(), null, null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResult<DriverItem>>(this) {
                    @Override
                    public void onSuccess(ApiResult<DriverItem> model) {
                        if (model != null) {
                            DriverItem data = model.getData();
                            if (data != null) {
                                // The list goes only to a dialog that already exists when the
                                // response arrives. If presenter is still null, the data is not
                                // kept.
                                DriverFilterDialog dialog = presenter;
                                if (dialog != null) {
                                    dialog.setDrivers(data.getDriverData());
                                }
                            }
                        }
                    }
                });
    }
}
