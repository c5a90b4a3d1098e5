/*
 * Shows a travel summary of TravelAndStopSummaryItem rows in a fixed table whose columns are built
 * with the server headers, and createAdapter supplies a PrireNorHeader. Start-up either loads at
 * once when auto-load is enabled or shows the filter dialog. It then hooks row binding so the max
 * and average speed cells are filled from each item's own getters. Loads pass the from and to
 * calendars, the vehicle ids chosen in the filter dialog and the base class's request options to
 * the view model's getPrireNor. Tapping a row opens TravelDetailActivity with the item and date
 * window, then resets the session's detail filter.
 */
package prirenor;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.header.PrireNorHeader;

import app.filter.FilterDialog;
import table.ReportTableAdapter;
import za.TitleItem;
import dialog.BaseDialog;
import base.BaseReportFragment;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.TravelAndStopSummaryItem;
import welratec.trakzee.reports.prirenor.TravelDetailActivity;

public final class PrireNorFragment extends BaseReportFragment<TravelAndStopSummaryItem> implements FilterDialog.FilterDialogListener {

    public PrireNorFragment() {
    }

    @Override
    @NonNull
    public String getTitle() {
        String string = requireActivity().getString(R.string.travel_summary);
        return string;
    }

    @Override
    @NonNull
    public String getReportId() {
        return "1229";
    }

    @Override
    @NonNull
    public String getFeatureId() {
        return "1228";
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
        // The bind hook is attached only if a table adapter already exists at this point; when
        // getTableAdapter returns null here, rows bind without it.
        ReportTableAdapter<TravelAndStopSummaryItem> adapter = getTableAdapter();
        if (adapter != null) {
            // Runs for each bound row. It fetches the adapter again and looks up both column
            // positions by key on every call instead of capturing them once, so it uses whatever
            // column set the adapter holds at bind time; -1 stands in when no adapter is present.
            adapter.setOnBindRow((position, textViews, imageViews) -> {
                ReportTableAdapter<TravelAndStopSummaryItem> adapter1 = getTableAdapter();
                int maxSpeedIndex = adapter1 != null ? adapter1.getColumnIndex("max_speed") : -1;
                adapter1 = getTableAdapter();
                int avgSpeedIndex = adapter1 != null ? adapter1.getColumnIndex("avg_spped") : -1;
                // Only positive indexes are written, so a column at position 0 and the -1 for a
                // missing adapter are both skipped. For example, with max_speed at column 3,
                // textViews.get(3) receives the row item's getMaxSpeed() text.
                if (maxSpeedIndex > 0) {
                    TextView view = textViews.get(maxSpeedIndex);
                    adapter1 = getTableAdapter();
                    TravelAndStopSummaryItem travelAndStopSummaryItem =  (adapter1!=null) ? adapter1.getItem(position):null;
                    // If the adapter is gone by now, the item is null and the cell text is set to
                    // null.
                    view.setText(travelAndStopSummaryItem!=null ? travelAndStopSummaryItem.getMaxSpeed() : null);
                }
                if (avgSpeedIndex > 0) {
                    TextView view = textViews.get(avgSpeedIndex);
                    adapter1 = getTableAdapter();
                    TravelAndStopSummaryItem travelAndStopSummaryItem =  (adapter1!=null) ? adapter1.getItem(position):null;
                    view.setText(travelAndStopSummaryItem!=null ? travelAndStopSummaryItem.getAvgSpeed() : null);
                }
                // The hook is a Kotlin function type, so the Java lambda has to return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        getViewModel().getPrireNor(getFromCalendar(), getToCalendar(), vehicleIds, getRequestOptions());
    }


    /**
     * Null until the filter dialog is applied, so a start-up auto-load passes no vehicle
     * selection.
     */
    private String vehicleIds;

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        // Marks the reload as filter-driven through the base class, where IxneTixFragment keeps
        // its own filterMode field instead.
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Nullable
    @Override
    public PrireNorHeader createAdapter() {
        return new PrireNorHeader();
    }

    @Override
    public void onItemClick(@NonNull TravelAndStopSummaryItem item) {
        startActivity(new Intent(getActivity(), TravelDetailActivity.class)
                .putExtra("prireNorData", item)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
        // startActivity only queues the launch, so this reset takes place before the detail screen
        // is created.
        getSessionHelper().setDetailFilter("");
    }

    @NonNull
    @Override
    public kotlin.Pair<Integer, Integer> getShimmerLayout() {
        return new kotlin.Pair<>(R.layout.lay_travel_summary_card_shimmer_item, 3);
    }

    @NonNull
    @Override
    public BaseDialog createFilterDialog() {
        return new FilterDialog(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    @NonNull
    public String getReportKey() {
        return "travel_summary";
    }

    @NonNull
    @Override
    public String getCategory() {
        return "Overview";
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.TRAVEL_SUMMARY);
        return string;
    }

    @NonNull
    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NotNull List<Header> headers) {
        TravelAndStopSummaryItem.Companion companion = TravelAndStopSummaryItem.Companion;
        FragmentActivity requireActivity1 = requireActivity();
        return companion.getTitleItems(requireActivity1, headers);
    }

    @NotNull
    @Override
    public ReportTableAdapter<TravelAndStopSummaryItem> createTableAdapter(@NotNull FixTableLayout fixTableLayout, @NotNull ArrayList<TitleItem> titleItems, @NotNull ArrayList<TitleItem> bottomTextItems, @NotNull String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
