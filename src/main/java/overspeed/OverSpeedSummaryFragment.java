/*
 * Shows an over-speed summary of OverSpeedSummaryItem rows, both as cards through
 * ReportCardAdapter and in a fixed table whose columns are built with the server headers. The
 * vehicle ids and the speed limit id and value picked in SpeedLimitDialog are kept in fields and
 * passed, with the from and to calendars, to the view model on every load. On start it loads at
 * once when auto-load is enabled in AppConfig, or shows the filter dialog first. Tapping a row
 * opens OverSpeedDetailActivity with that item plus the same speed limit and date window.
 */
package overspeed;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.filter.SpeedLimitDialog;
import table.ReportTableAdapter;
import za.TitleItem;
import base.BaseReportFragment;

import kotlin.Pair;
import dialog.BaseDialog;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.OverSpeedSummaryItem;
import welratec.trakzee.reports.overspeed.OverSpeedDetailActivity;

public final class OverSpeedSummaryFragment extends BaseReportFragment<OverSpeedSummaryItem> implements SpeedLimitDialog.Listener {

    /**
     * Starts at "0", and vehicle ids start empty, so a load before any filter is applied sends "0"
     * for both speed limit arguments and an empty vehicle list.
     */
    private String speedLimitValue = "0";
    private String vehicleIds = "";
    /**
     * Field initializers run in declaration order, so this copies the "0" already stored in
     * speedLimitValue; the two values only diverge once applySpeedFilter sets them.
     */
    private String speedLimitId = speedLimitValue;

    public OverSpeedSummaryFragment() {
    }

    @Override
    @NonNull
    public String getTitle() {
        String string = requireActivity().getString(R.string.overspeed_summary);
        return string;
    }

    @Override
    @NonNull
    public String getReportId() {
        return "2656";
    }

    @Override
    @NonNull
    public String getFeatureId() {
        return "2655";
    }

    @Override
    public void initReport() {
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
        getViewModel().loadOverSpeedSummary(getFromCalendar(), getToCalendar(), vehicleIds, speedLimitId, speedLimitValue);
    }

    @Override
    public void onItemClick(@NonNull OverSpeedSummaryItem item) {
        // The from and to bounds go as epoch milliseconds together with the date position, the
        // speed limit id and its value, so the detail screen gets the same window and limit as
        // this summary.
        startActivity(new Intent(getActivity(), OverSpeedDetailActivity.class)
                .putExtra("overspeedSummaryData", item)
                .putExtra("speedLimit", speedLimitId)
                .putExtra("speedLimitValue", speedLimitValue)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
    }

    @NonNull
    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_acmisuse_summary_card_shimmer_item, 6);
    }

    @NonNull
    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity requireActivity1 = requireActivity();
        return new SpeedLimitDialog(requireActivity1, this, 0, 4, null);
    }

    @Override
    @NonNull
    public String getReportKey() {
        return "over_speed_summary";
    }

    @NonNull
    @Override
    public String getCategory() {
        return "Overview";
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.overspeeds);
        return string;
    }

    @NonNull
    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public Object createAdapter() {
        // Supplies a card adapter for the summary rows, alongside the table adapter built in
        // createTableAdapter.
        return new app.ui.ReportCardAdapter<OverSpeedSummaryItem>();
    }

    @Nullable
    public Void getExtraHeader() {
        return null;
    }

    @Override
    public void applySpeedFilter(String companyIds, String branchIds, String vehicleIds, String speedLimitId, String selectedSpeedLimitValue) {
        this.vehicleIds = vehicleIds;
        this.speedLimitId = speedLimitId;
        this.speedLimitValue=selectedSpeedLimitValue;

        loadData();
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NotNull List<Header> headers) {
        OverSpeedSummaryItem.Companion companion = OverSpeedSummaryItem.Companion;
        FragmentActivity requireActivity1 = requireActivity();
        // Unlike IxneTixFragment, the server headers are passed on to getTitleItems together with
        // the activity.
        return companion.getTitleItems(requireActivity1,headers);
    }

    @NotNull
    @Override
    public ReportTableAdapter<OverSpeedSummaryItem> createTableAdapter(@NotNull FixTableLayout fixTableLayout, @NotNull ArrayList<TitleItem> titleItems, @NotNull ArrayList<TitleItem> bottomTextItems, @NotNull String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
