/*
 * Shows the RAG score report either as cards through RagScoreAdapter or as a ReportTableAdapter
 * table. The request carries the base's date range, the filter ids held in three fields and the
 * base's request options. RagScoreFilterDialog calls applyFilter, which stores the ids and
 * reloads. The score line and its toolbar are toggled from two places: prepareData sets them from
 * the current view type each time list data arrives, and onOptionsItemSelected sets them when the
 * card or table menu item is picked. A tapped item opens RagScoreDetailActivity with the item, the
 * date range and the date position.
 */
package app.report.ragscore;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewutil.ViewUtils;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import adapter.RagScoreAdapter;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.RagScoreItem;
import welratec.trakzee.reports.ragscore.RagScoreDetailActivity;

import table.ReportTableAdapter;

import app.viewbinding.FuelSummaryBinding;

import app.filter.RagScoreFilterDialog;

import za.TitleItem;

import dialog.BaseDialog;

import base.BaseReportFragment;

public final class RagScoreFragment extends BaseReportFragment<RagScoreItem>
        implements RagScoreFilterDialog.FilterListener {

    /**
     * Starts empty while the company and branch ids start at "0". Until applyFilter runs, these
     * defaults are what loadData sends.
     */
    private String ragScoreIds = "";
    private String companyIds = "0";
    private String branchIds = "0";

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.RAG_SCORE);
        return string;
    }

    @Override
    public void loadData() {
        super.loadData();
        // getRequestOptions comes from the base and is passed last. The filter fields are read at
        // call time, so applyFilter sets all three before calling this method.
        getViewModel().loadRagScore(getFromCalendar(), getToCalendar(), ragScoreIds, companyIds, branchIds, getRequestOptions());
    }

    // Shimmer item layout and how many of them are shown while loading
    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // The shimmer uses this layout, repeated 8 times, while data loads.
        return new Pair<>(
                R.layout.lay_ragscore_summary_card_shimmer_item,
                8
        );
    }

    @Override
    public ArrayList<RagScoreItem> prepareData(Object data) {
        // Any data that is not an ArrayList, null included, goes to the base's prepareData
        // unchanged.
        ArrayList list = data instanceof ArrayList ? (ArrayList) data : null;
        if (list == null) {
            return super.prepareData(data);
        }
        View view = ((FuelSummaryBinding) getBinding()).ragScoreLine;
        // The line and toolbar are visible only when the view type's value is 1, so each new list
        // keeps them matching the current view.
        ViewUtils.setVisible(view, getViewType().getValue() == 1);
        ConstraintLayout constraintLayout = ((FuelSummaryBinding) getBinding()).cvRagScoreToolbar;
        ViewUtils.setVisible(constraintLayout, getViewType().getValue() == 1);
        return list;
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.RAG_SCORE);
        return string;
    }

    @Override
    public BaseDialog createFilterDialog() {
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        return new RagScoreFilterDialog(activity, this);
    }

    @Override
    public RagScoreAdapter createAdapter() {
        return new RagScoreAdapter();
    }

    @Override
    public void onItemClick(RagScoreItem item) {
        // The from and to extras are epoch milliseconds taken from the Calendar's Date, and
        // datePosition passes on the base's selected range.
        startActivity(new Intent(getActivity(), RagScoreDetailActivity.class)
                .putExtra("ragSummaryData", item)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
        // The detail filter is cleared after the activity is started, so the detail screen opens
        // without a filter left from earlier.
        getSessionHelper().setDetailFilter("");
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        RagScoreItem.Companion companion = RagScoreItem.Companion;
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public String getReportKey() {
        return "rag_score";
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.master_driver);
        return string;
    }

    @Override
    public ReportTableAdapter<RagScoreItem> createTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText
    ) {
        // The table gets no click listener here, unlike the geofence reports; card taps reach
        // onItemClick.
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "";
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String ragScoreIds) {
        // All three ids are stored before loadData so the reload uses them. Splitting the
        // assignments around invalidateOptionsMenu and setLastAction does not change the request.
        this.ragScoreIds = ragScoreIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        loadData();
        logEvent("report_filter", getReportKey());
    }

    // The score line and its toolbar are only shown in card view
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Menu ids other than card and table leave the score views unchanged.
        if (itemId == R.id.menu_card) {
            View view = ((FuelSummaryBinding) getBinding()).ragScoreLine;
            ViewUtils.setVisible(view, true);
            ConstraintLayout constraintLayout = ((FuelSummaryBinding) getBinding()).cvRagScoreToolbar;
            ViewUtils.setVisible(constraintLayout, true);
        } else if (itemId == R.id.menu_table) {
            View view2 = ((FuelSummaryBinding) getBinding()).ragScoreLine;
            ViewUtils.setVisible(view2, false);
            ConstraintLayout constraintLayout2 = ((FuelSummaryBinding) getBinding()).cvRagScoreToolbar;
            ViewUtils.setVisible(constraintLayout2, false);
        }
        // The base handles the same item after the views are toggled, so its own view switching
        // still runs.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initReport() {
        // Loads the report at once, otherwise shows the filter dialog first
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    @Override
    public String getFeatureId() {
        return "2205";
    }
}
