/*
 * Shows a paged table of geofence-to-geofence trips for one vehicle and opens playback for a
 * tapped trip. readIntentExtras copies the vehicle and date range from the launching intent into
 * the base report's shared state (vehicle id, type, number, from/to calendars, date position).
 * loadData sends that state and the current page to the presenter, and prepareData numbers the
 * rows that come back. onItemClick writes the trip's times into the same from/to calendars before
 * building the playback intent, so tapping a trip also replaces the report's own date range.
 */
package welratec.trakzee.reports.geofanceaddress.geofencetogeofence;

import android.content.Intent;

import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.GeofenceToGeofenceDetailItem;
import welratec.trakzee.models.GeofenceToGeofenceSummery;
import welratec.trakzee.models.Header;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

public final class GeofenceToGeofenceDetailActivity extends BaseReportActivity<GeofenceToGeofenceDetailItem> {

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        return getString(com.bpntrack.bpntrackv2.R.string.geofence_to_geofence_trip_detail);
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return GeofenceToGeofenceDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "geofence_to_geofence_detail";
    }

    @Override
    public String getCornerText() {
        return getString(com.bpntrack.bpntrackv2.R.string.master_no);
    }

    @Override
    public ReportTableAdapter<GeofenceToGeofenceDetailItem> createTableAdapter(FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "2984";
    }

    /**
     * No card view exists for this report; with a Void return type, null is the only value that
     * can be returned.
     */
    @Override
    public Void createCardAdapter() {
        return null;
    }

    @Override
    public void onItemClick(GeofenceToGeofenceDetailItem item) {
        // A null item is ignored, and without network only a message is shown and no screen is
        // launched.
        if (item != null) {
            if (hasNetwork()) {
                // The trip's start and end go into the shared calendars first and the intent reads
                // them back, so the playback extras carry this trip's window rather than the
                // report's range.
                getFromCalendar().setTimeInMillis(item.getFromMillis());
                getToCalendar().setTimeInMillis(item.getToMillis());
                Intent intent = new Intent(getApplicationContext(), PlaybackActivity.class)
                        .putExtra("vehicleId", getVehicleId())
                        .putExtra("speedUnit", getSpeedUnit())
                        .putExtra("vehicleType", getVehicleType())
                        .putExtra("fromTripDetail", true)
                        .putExtra("from", getFromCalendar().getTimeInMillis())
                        .putExtra("to", getToCalendar().getTimeInMillis());
                startActivity(intent);
            } else {
                showNoNetworkMessage();
            }
        }
    }

    @Override
    public void loadData() {
        // Uses the vehicle and from/to range set in readIntentExtras and the page from
        // getCurrentPage; unlike the visit report, super.loadData() is not called first.
        getPresenter().getGeofenceToGeofenceDetailReports(
                getVehicleId(),
                getFromCalendar(),
                getToCalendar(),
                getCurrentPage());
    }

    @Override
    @SuppressWarnings("unchecked")
    public ArrayList<GeofenceToGeofenceDetailItem> prepareData(Object data) {
        // Only an ArrayList is treated as this report's rows; any other object, including null,
        // goes to the base implementation.
        ArrayList<GeofenceToGeofenceDetailItem> list = data instanceof ArrayList
                ? (ArrayList<GeofenceToGeofenceDetailItem>) data
                : null;
        if (list != null) {
            // Numbering restarts at 1 on every call, so a list of three items gets trip numbers 1,
            // 2, 3 whichever page it came from.
            int tripNumber = 1;
            for (GeofenceToGeofenceDetailItem item : list) {
                item.setTripNo(tripNumber++);
            }
            return list;
        }
        return super.prepareData(data);
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of using the default back handling.
        finish();
    }

    @Override
    public void readIntentExtras() {
        // If the summary extra is missing, nothing here runs and the base defaults stay in place.
        Serializable obj = getIntent().getSerializableExtra("geofenceToGeofenceSummaryData");
        if (obj != null) {
            // The extra is cast without a check, so a Serializable of another type throws
            // ClassCastException.
            GeofenceToGeofenceSummery data = (GeofenceToGeofenceSummery) obj;
            setVehicleId(data.getVehicleId());
            setVehicleType(data.getVehicleType());
            setVehicleNumber(data.getVehicleName());
            // Keep only the part of the speed unit before the first "/"
            setSpeedUnit(
                    getSpeedUnit().contains("/") ? getSpeedUnit().split("/")[0] : "");
            // Missing from/to extras become 0 ms and a missing datePosition becomes 1; the unit
            // trim above turns "km/h" into "km" and a unit with no slash into an empty string.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));

            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }

    @Override
    public String getPermissionId() {
        return "2983";
    }
}
