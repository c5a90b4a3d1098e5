/*
 * Shows a work-hour summary as a report table built on the shared report fragment. initReport
 * either loads at once or shows a FilterDialog. The dialog's answer sets the vehicle filter and
 * the state and then reloads, and loadData sends the date range and the vehicle filter to the view
 * model. getShimmerLayout gives the base class a layout resource paired with a count. Clicking a
 * row opens a work-hour detail screen with the row, the range in milliseconds and the date
 * position.
 */
package telbebex;

import android.content.Intent;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Pair;

import app.filter.FilterDialog;
import dialog.BaseDialog;
import app.ui.FilterableAdapter;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.WorkHourSummaryItem;
import welratec.trakzee.reports.workhoursummary.WorkHourDetailActivity;

import table.ReportTableAdapter;

import base.BaseReportFragment;
import base.ReportPresenter;

public final class WorkHourSummaryFragment extends BaseReportFragment implements FilterDialog.FilterDialogListener {
    /**
     * Starts as "0" rather than empty, so any request made before a filter is applied sends "0" as
     * the vehicle filter.
     */
    private String vehicleFilter = "0";
    /**
     * Changes to Filter when a filter is applied and is never set back.
     */
    private String reportState = "Open"; // "Open" or "Filter"

    @Override
    public FilterableAdapter createAdapter()
    {
        // No list adapter is supplied. The table adapter from createTableAdapter is the only
        // adapter this fragment creates.
        return null;
    }

    @Override
    public void loadData()
    {
        super.loadData();
        ReportPresenter reportPresenter = getViewModel();
        Calendar from = getFromCalendar();
        Calendar to = getToCalendar();
        // The calendars are read fresh on each load, so a changed range is picked up on the next
        // reload.
        reportPresenter.getWorkHourSummary(from, to, vehicleFilter);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout()
    {
        // Pairs the shimmer item layout resource with the count 6 for the base class.
        return new Pair<>(Integer.valueOf(R.layout.lay_acmisuse_summary_card_shimmer_item), 6);
    }

    @Override
    public BaseDialog createFilterDialog()
    {
        androidx.fragment.app.FragmentActivity fragmentActivity = requireActivity();
        return (new FilterDialog(fragmentActivity, this, 0, false, 0, 28, null));
    }

    @Override
    public String getToolbarTitle()
    {
        String s = requireActivity().getString(R.string.work_hour);
        return s;
    }

    @Override
    public ArrayList buildTitleItems(List list)
    {
        WorkHourSummaryItem.Companion workhoursummaryitem = WorkHourSummaryItem.Companion;
        androidx.fragment.app.FragmentActivity fragmentActivity = requireActivity();
        // Headers are built from the current activity and the row list passed in.
        return workhoursummaryitem.getTitleItems(fragmentActivity, list);
    }

    @Override
    public String getReportKey()
    {
        return "work_hour_summary";
    }

    @Override
    public String getCornerText()
    {
        String s = requireActivity().getString(R.string.master_object);
        return s;
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList arrayList, ArrayList arrayList1, String s)
    {
        return new ReportTableAdapter<>(fixTableLayout, arrayList, arrayList1, s);
    }

    @Override
    public void onFilterApplied(String s, String s1, String s2)
    {
        // Only the third argument is used. It has to be set before loadData below reads it.
        vehicleFilter = s2;
        requireActivity().invalidateOptionsMenu();
        reportState = "Filter";
        loadData();
        // The event is logged after the reload is requested, keyed by work_hour_summary.
        logEvent("report_filter", getReportKey());
    }

    @Override
    public String getFeatureId()
    {
        return "3149";
    }

    @Override
    public String getReportId()
    {
        return "3150";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        // The title uses work_hour_summary while the toolbar uses work_hour, so the two texts can
        // differ.
        String s = requireActivity().getString(R.string.work_hour_summary);
        return s;
    }

    public void openItemDetail(WorkHourSummaryItem workhoursummey)
    {
        // getTime().getTime() gives the same epoch milliseconds as getTimeInMillis. Unlike the
        // geofence report, this method does not clear the session detail filter.
        startActivity((new Intent(getActivity(), WorkHourDetailActivity.class)).putExtra("workHourSummaryData", workhoursummey)
                .putExtra("from", getFromCalendar().getTime().getTime()).putExtra("to", getToCalendar().getTime().getTime()).putExtra("datePosition", getDatePosition()));
    }

    @Override
    public void onItemClick(Object item)
    {
        // Items must be WorkHourSummaryItem; any other type fails the cast with a
        // ClassCastException.
        openItemDetail((WorkHourSummaryItem) item);
    }

    @Override
    public void initReport()
    {
        // Load straight away when allowed, otherwise ask for a filter first
        if (AppConfig.Companion.isAutoLoadEnabled())
        {
            loadData();
        } else
        {
            // If no filter dialog is returned, nothing is loaded and nothing is shown.
            BaseDialog dialog = getFilterDialog();
            if (dialog != null)
            {
                dialog.show();
            }
        }
    }
}
