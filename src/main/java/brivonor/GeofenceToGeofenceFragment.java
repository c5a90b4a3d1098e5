/*
 * Shows the geofence-to-geofence trip summary as a report table built on the shared report
 * fragment. initReport either loads at once or shows a FilterDialog. When the dialog answers,
 * onFilterApplied keeps the vehicle filter and reloads, and loadData sends the date range and that
 * filter to the view model. Clicking a row opens a detail screen that gets the row, the same date
 * range and the date position.
 */
package brivonor;

import android.content.Intent;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterDialog;
import dialog.BaseDialog;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.GeofenceToGeofenceSummery;
import welratec.trakzee.reports.geofanceaddress.geofencetogeofence.GeofenceToGeofenceDetailActivity;

import table.ReportTableAdapter;

import base.BaseReportFragment;

public final class GeofenceToGeofenceFragment extends BaseReportFragment implements FilterDialog.FilterDialogListener {
  /**
   * Starts empty, so a load before any filter is applied sends an empty vehicle filter. Only
   * onFilterApplied changes it.
   */
  private String vehicleFilter = "";

  private String filterState = "";

    @Override
    public void loadData()
    {
        super.loadData();
        // The base loadData runs first. The summary request then reads the current calendars and
        // filter, so each reload picks up a changed range or filter.
        this.getViewModel().getGeofenceToGeofenceSummary(this.getFromCalendar(), this.getToCalendar(), this.vehicleFilter);
    }

    @Override
    public void onFilterApplied(String s, String s1, String s2)
    {
        // Only the third argument is kept; this report does not use the first two. The field has
        // to be set before loadData below, which reads it.
        vehicleFilter = s2;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        // The event is logged after the reload is requested, under this report's key.
        logEvent("report_filter", getReportKey());
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList arrayList, ArrayList arrayList1, String s)
    {
        return new ReportTableAdapter<>(fixTableLayout, arrayList, arrayList1, s);
    }

    @Override
    public Void createAdapter()
    {
        // No list adapter is supplied. The table adapter from createTableAdapter is the only
        // adapter this fragment creates.
        return null;
    }

    @Override
    public ArrayList buildTitleItems(List list)
    {
        // Column headers come from the summary model's companion and are built from the current
        // activity and the rows passed in.
        GeofenceToGeofenceSummery.Companion companyure = GeofenceToGeofenceSummery.Companion;
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        return companyure.getTitleItems(activity, list);
    }

    @Override
    public FilterDialog createFilterDialog()
    {
        androidx.fragment.app.FragmentActivity activity = requireActivity();


        // requireActivity throws if the fragment is not attached, so the dialog can only be built
        // while it is attached.
        return (new FilterDialog(activity, this, 0, false, 0, 28, null));
    }

    public void openItemDetail(GeofenceToGeofenceSummery obj)
    {
        // The range is passed as epoch milliseconds under from and to, so the detail screen covers
        // the same period. The row itself is passed under geofenceToGeofenceSummaryData.
        startActivity((new Intent(getActivity(), GeofenceToGeofenceDetailActivity.class)).putExtra("geofenceToGeofenceSummaryData", obj)
                .putExtra("from", this.getFromCalendar().getTimeInMillis()).putExtra("to", this.getToCalendar().getTimeInMillis()).putExtra("datePosition", this.getDatePosition()));
        // Clears the session's detail filter each time a detail screen is opened from this report.
        this.getSessionHelper().setDetailFilter("");
    }

    @Override
    public void onItemClick(Object item)
    {
        // The item must be a GeofenceToGeofenceSummery; any other type fails the cast with a
        // ClassCastException.
        openItemDetail((GeofenceToGeofenceSummery) item);
    }

    @Override
    public String getToolbarTitle()
    {
        String s = requireActivity().getString(R.string.geofence_to_geofence_trip_summery);
        return s;
    }

    @Override
    public String getCategory()
    {
        return "Overview";
    }

    @Override
    public String getReportKey()
    {
        return "geofence_to_geofence_summary";
    }

    @Override
    public String getTitle()
    {
        String s = requireActivity().getString(R.string.geofence_to_geofence_trip_summery);
        return s;
    }

    @Override
    public String getCornerText()
    {
        String s = requireActivity().getString(R.string.master_object);
        return s;
    }

    @Override
    public String getReportId()
    {
        return "2983";
    }

    @Override
    public String getFeatureId()
    {
        return "2984";
    }

    @Override
    public void initReport()
    {
        // Load straight away when allowed, otherwise ask for a filter first
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            // If no filter dialog is returned, nothing is loaded and nothing is shown.
            BaseDialog dialog = getFilterDialog();
            if (dialog != null)
            {
                dialog.show();
            }
        }
    }
}
