/*
 * Runs the stoppage summary report on BaseReportFragment, with card and table adapters over
 * StopSummaryItem rows and a FilterDialog for vehicle selection. initReport loads at once or shows
 * the filter dialog, then installs a row binder on the table adapter that writes each row's max
 * speed into the max_speed column. Applying the filter stores vehicleIds, which loadData sends
 * with the date range and request options. A row click opens the detail screen with the item and
 * date range, then clears the session's detail filter.
 */
package app.report.stoppage;

import cards.StoppageCardAdapter;

import kotlin.jvm.functions.Function3;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.StopSummaryItem;
import welratec.trakzee.reports.stoppage.StoppageDetailActivity;

import table.ReportTableAdapter;

import za.TitleItem;

import app.filter.FilterDialog;

import dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import base.BaseReportFragment;

public final class StoppageSummaryFragment extends BaseReportFragment<StopSummaryItem>
        implements FilterDialog.FilterDialogListener {

    /**
     * Starts null, not empty; only onFilterApplied sets it, so an auto-load before filtering
     * passes null to loadStoppageSummary.
     */
    private String vehicleIds;

    @Override
    public StoppageCardAdapter createAdapter() {
        return new StoppageCardAdapter();
    }

    @Override
    public String getFeatureId() {
        return "1217";
    }

    @Override
    public String getReportId() {
        return "1218";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.stoppage_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026.string.stoppage_summary)");
        return string;
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        StopSummaryItem.Companion companion = StopSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public ReportTableAdapter<StopSummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Plain table adapter; the per-row max speed binding is added later in initReport through
        // setOnBindRow.
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }


    @Override
    public String getReportKey() {
        return "stoppage_summary";
    }


    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_stoppage_summary_card_shimmer_item, 5);
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.STOPPAGE_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026.string.STOPPAGE_SUMMARY)");
        return string;
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026g(R.string.master_object)");
        return string;
    }

    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Each call builds a new FilterDialog with this fragment as its FilterDialogListener.
        return new FilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public void initReport() {
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog dialog;
            dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        // The binder is installed after the load starts or the dialog shows; if getTableAdapter
        // returns null at this point, no max speed binding is set at all.
        ReportTableAdapter<StopSummaryItem> reportTableAdapter = getTableAdapter();
        if (reportTableAdapter != null) {
            reportTableAdapter.setOnBindRow(new Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit>() {
                @Override
                public Unit invoke(Integer position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                    bindMaxSpeed(position, textViews, imageViews);
                    return Unit.INSTANCE;
                }

                // Fills the max speed column of a row from the row's item.
                public final void bindMaxSpeed(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                    Intrinsics.checkNotNullParameter(textViews, "textViews");
                    Intrinsics.checkNotNullParameter(imageViews, "<anonymous parameter 2>");
                    ReportTableAdapter<StopSummaryItem> adapter = getTableAdapter();
                    // The column is looked up again on every row bind; -1 stays when there is no
                    // adapter, and the test below rejects it.
                    int maxSpeedIndex = -1;
                    if (adapter != null) {
                        maxSpeedIndex = adapter.getColumnIndex("max_speed");
                    }
                    TextView maxSpeedView;
                    ReportTableAdapter<StopSummaryItem> adapter1;
                    // Only an index above zero is written, so column 0 is never filled here; for
                    // example, max_speed at index 3 sets textViews.get(3) to that row's
                    // getMaxspeed().
                    if (maxSpeedIndex > 0) {
                        maxSpeedView = textViews.get(maxSpeedIndex);
                        adapter1 = getTableAdapter();
                        StopSummaryItem item = (adapter1 != null) ? adapter1.getItem(position) : null;
                        // With no adapter or no item the text is set to null, which leaves the
                        // cell empty.
                        maxSpeedView.setText((item != null) ? item.getMaxspeed() : null);
                    }
                }
            });
        }
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // Only vehicleIds is stored, before loadData reads it; then the menu is rebuilt, the
        // action is marked Filter, the report reloads and the event is logged.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void loadData() {
        super.loadData();
        // Sends the date range, the vehicle ids and the base request options.
        getViewModel().loadStoppageSummary(getFromCalendar(), getToCalendar(), vehicleIds, getRequestOptions());
    }

    @Override
    public void onItemClick(StopSummaryItem data) {
        startActivity(
                new Intent(getActivity(), StoppageDetailActivity.class)
                        .putExtra("stoppageSummaryData", data)
                        .putExtra("from", this.getFromCalendar().getTime().getTime())
                        .putExtra("to", this.getToCalendar().getTime().getTime())
                        .putExtra("datePosition", this.getDatePosition())
        );
        // Resets the session's detail filter to empty each time a row is opened, after the
        // activity start is requested.
        getSessionHelper().setDetailFilter("");
    }
}
