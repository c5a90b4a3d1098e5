/*
 * Shows reminder status as a report table built on the shared report fragment. Until a filter is
 * applied, the vehicle, maintenance and status ids are null and the state is Open.
 * onReminderFilterApplied fills in the ids, switches the state to Filter and reloads. loadData
 * turns the date range into text and sends it to the view model with the filters, the state, the
 * session user id and the session time zone. Rows are drawn by a dedicated
 * ReminderStatusTableAdapter.
 */
package melnora;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import adapters.ReminderStatusTableAdapter;

import welratec.trakzee.extra.DateFormatter;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.ReminderStatusItem;

import table.ReportTableAdapter;

import app.filter.ReminderStatusFilterDialog;
import dialog.BaseDialog;
import reportmodel.ReportItem;
import base.BaseReportFragment;
import base.ReportPresenter;

public final class ReminderStatusFragment extends BaseReportFragment implements ReminderStatusFilterDialog.ReminderFilterListener {
    /**
     * Null until a filter is applied, so a load before any filter passes null for this id and the
     * next two.
     */
    private String vehicleIds;
    private String maintenanceIds;
    private String statusIds;
    /**
     * Sent as the state argument of each request. It changes to Filter once a filter is applied
     * and is never set back.
     */
    private String reportState = "Open"; // "Open" or "Filter"

    @Override
    public app.ui.FilterableAdapter createAdapter()
    {
        return null;
    }

    public void openItemDetail(ReminderStatusItem obj)
    {
    }

    @Override
    public String getCategory()
    {
        return "Overview";
    }

    @Override
    public String getTitle()
    {
        String s = this.requireActivity().getString(R.string.REMINDER_STATUS);
        return s;
    }

    @Override
    public void loadData()
    {
        super.loadData();
        ReportPresenter reportPresenter = getViewModel();
        // The value sent first in the request is the session's user id.
        int reportId = super.getSessionHelper().getUserId();
        String maintenanceFilter = maintenanceIds;
        String statusFilter = statusIds;
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        // Both ends of the range use the same pattern: two-digit day and month, a four-digit year,
        // and a 24-hour clock with seconds.
        String fromDate = dateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", getFromCalendar().getTime());
        String toDate = dateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", getToCalendar().getTime());
        String vehicleFilter = vehicleIds;
        String state = reportState;

        // The session time zone goes with the text dates, because the formatted strings carry no
        // zone of their own.
        reportPresenter.getReminderStatus(reportId, statusFilter, maintenanceFilter, fromDate, toDate, vehicleFilter, state,super.getSessionHelper().getTimeZone());
    }

    @Override
    public BaseDialog createFilterDialog()
    {
        androidx.fragment.app.FragmentActivity fragmentActivity = requireActivity();
        return (new ReminderStatusFilterDialog(fragmentActivity, this));
    }

    @Override
    public String getToolbarTitle()
    {
        String s = this.requireActivity().getString(R.string.REMINDER_STATUS);
        return s;
    }

    @Override
    public ArrayList buildTitleItems(List list)
    {
        ReminderStatusItem.Companion reminderstatusitem = ReminderStatusItem.Companion;
        androidx.fragment.app.FragmentActivity fragmentActivity = requireActivity();
        // Headers here depend only on the activity; the row list passed in is not used.
        return reminderstatusitem.getTitleItems(fragmentActivity);
    }

    @Override
    public void onReminderFilterApplied(String s, String s1, String s2, String s3, String s4)
    {
        // Only the last three arguments are kept, as vehicle, maintenance and status ids; the
        // first two are not used. All three are set before loadData reads them.
        vehicleIds = s2;
        maintenanceIds = s3;
        statusIds = s4;
        requireActivity().invalidateOptionsMenu();
        // String.valueOf of a literal gives the same text. From this point on, requests go out in
        // the Filter state.
        reportState = String.valueOf("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void onItemClick(Object item)
    {
        // Items must be ReminderStatusItem; any other type fails the cast with a
        // ClassCastException.
        openItemDetail((ReminderStatusItem) item);
    }

    @Override
    public String getReportKey()
    {
        return "reminder_status";
    }

    @Override
    public String getCornerText()
    {
        String s = this.requireActivity().getString(R.string.master_object);
        return s;
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList arrayList, ArrayList arrayList1, String s)
    {
        // Other reports use the generic ReportTableAdapter, but rows here go through
        // ReminderStatusTableAdapter.
        return new ReminderStatusTableAdapter(fixTableLayout, arrayList, arrayList1, s);
    }

    @Override
    public String getFeatureId()
    {
        return "2055";
    }


    @Override
    public String getReportId()
    {
        return "";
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
            // When no dialog is returned, nothing is loaded and nothing is shown.
            BaseDialog dialog = getFilterDialog();
            if (dialog != null)
            {
                dialog.show();
                return;
            }
        }
    }
}
