/*
 * Shows the object summary report on the shared report fragment base: an object footer, table
 * headers from ObjectSummaryItem, "town" as the table's corner text, and ObjectDetailActivity for
 * a tapped row. Company, branch and vehicle ids start at "0"; onFilterApplied replaces all three,
 * records "Filter" as the last action through the base class and reloads. loadData passes the ids
 * and both calendars to the view model. initReport loads straight away when auto-load is on,
 * otherwise shows the filter dialog if one exists.
 */
package app.report.objectsummary;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.filter.FilterDialog;
import base.BaseReportFragment;
import footer.ObjectFooter;
import za.TitleItem;
import table.ReportTableAdapter;
import dialog.BaseDialog;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.ObjectSummaryItem;
import welratec.trakzee.reports.objectsummary.ObjectDetailActivity;

public final class ObjectSummaryFragment extends BaseReportFragment<ObjectSummaryItem> implements FilterDialog.FilterDialogListener {

    /**
     * Kept as a string, "0" until a filter supplies ids.
     */
    private String vehicleIds = "0";
    /**
     * Stored by onFilterApplied, and loadData sends it for the branch.
     */
    private String branchIds = "0";
    private String companyIds = "0";

    @Override
    public ObjectFooter createAdapter() {
        return new ObjectFooter();
    }

    @Override
    public String getReportId() {
        return "3241";
    }

    @Override
    public String getFeatureId() {
        return "3240";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        return requireContext().getString(R.string.object_summary);
    }


    @Override
    public void initReport() {
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            // May be null, so it is shown only when present.
            BaseDialog objectSummaryFilterDialog = getFilterDialog();
            if (objectSummaryFilterDialog != null) {
                objectSummaryFilterDialog.show();
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // The calendars are passed as objects, not as formatted strings.
        getViewModel().loadObjectSummary(companyIds, branchIds, vehicleIds, getFromCalendar(), getToCalendar());
    }


    @Override
    public BaseDialog createFilterDialog() {
        return new FilterDialog(requireActivity(), this);
    }

    @Override
    public String getToolbarTitle() {
        return requireContext().getString(R.string.object_summary);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return ObjectSummaryItem.Companion.getTitleItems(requireContext(), headers);
    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        this.vehicleIds = vehicleIds;
        this.branchIds = branchIds;
        this.companyIds = companyIds;
        requireActivity().invalidateOptionsMenu();
        // No local status field is kept and no filter event is logged here; the last action is
        // handed to the base class instead.
        setLastAction("Filter");
        loadData();
    }

    @Override
    public String getReportKey() {
        return "object_summary";
    }

    @Override
    public String getCornerText() {
        return requireContext().getString(R.string.town);
    }

    @Override
    public void onItemClick(ObjectSummaryItem item) {
        // Only the date position and the item are sent; no from and to times are added, so the
        // detail screen gets no range from this intent.
        startActivity(new Intent(getActivity(), ObjectDetailActivity.class)
                .putExtra("datePosition", getDatePosition())
                .putExtra("objectSummaryData", item)
        );
    }

    @Override
    public ReportTableAdapter<ObjectSummaryItem> createTableAdapter(FixTableLayout fixTableLayout,
                                                                 ArrayList<TitleItem> titleItems,
                                                                 ArrayList<TitleItem> bottomTextItems,
                                                                 String cornerText) {
        // The diamond form types the adapter to ObjectSummaryItem, matching the declared return
        // type.
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
