/*
 * Shows a paged table of geofence visits for one vehicle, where tapping a row does nothing.
 * readIntentExtras copies the vehicle and date range from the summary item in the launching intent
 * into the base report's state. loadData then runs the base load and asks the presenter for the
 * current page using that state. The table's header text colour is set on every readIntentExtras
 * call, whether or not a summary was passed.
 */
package welratec.trakzee.reports.geofanceaddress.geofencevist;

import androidx.core.content.ContextCompat;

import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.models.GeofenceVisitDetailItem;
import welratec.trakzee.models.GeofenceVisitSummeryItem;
import welratec.trakzee.models.Header;

import table.ReportTableAdapter;

import app.viewbinding.ReportBinding;

import za.TitleItem;

import base.BaseReportActivity;

public final class GeofenceVisitDetailActivity extends BaseReportActivity<GeofenceVisitDetailItem> {

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        return getString(com.bpntrack.bpntrackv2.R.string.geofence_visit_detail);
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
        return GeofenceVisitDetailItem.Companion.getTitleItems(
                this,
                headers);
    }

    @Override
    public String getReportKey() {
        return "geofence_visit_detail";
    }

    @Override
    public String getCornerText() {
        return getString(com.bpntrack.bpntrackv2.R.string.geofence_label);
    }

    @Override
    public ReportTableAdapter<GeofenceVisitDetailItem> createTableAdapter(FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "1434";
    }

    /**
     * No card view exists here; with a Void return type, null is the only possible value.
     */
    @Override
    public Void createCardAdapter() {
        return null;
    }

    @Override
    public String getPermissionId() {
        return "1432";
    }

    @Override
    public void onItemClick(GeofenceVisitDetailItem item) {}

    @Override
    public void loadData() {
        // The base loadData runs before the presenter request.
        super.loadData();
        getPresenter().getGeofenceVisitDetailReport(
                getVehicleId(),
                getFromCalendar(),
                getToCalendar(),
                getCurrentPage());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void readIntentExtras() {
        // Without this extra the vehicle and dates keep their base defaults; when present, the
        // summary is cast without a check, so another Serializable type throws ClassCastException.
        Serializable obj = getIntent().getSerializableExtra("geofencevisitSummaryData");
        if (obj != null) {
            GeofenceVisitSummeryItem data = (GeofenceVisitSummeryItem) obj;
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
        // Sits outside the null check, so the header colour is applied even when no summary was
        // passed.
        getBinding().content.layTable.fixTableLayout.setVerticalHeaderTextColor(
                ContextCompat.getColor(
                        this,
                        com.bpntrack.bpntrackv2.R.color.colorThemeFont));
    }
}
