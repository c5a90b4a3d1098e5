/*
 * Detail report screen for the digital port fuel events of one vehicle, built on the generic
 * BaseReportActivity. readIntentExtras takes the vehicle and date range from the summary row in
 * the launching intent. loadData then asks the presenter for detail rows using the base report
 * request, and the rows go into a plain ReportTableAdapter, with no card adapter returned. Tapping
 * a row opens playback for the same vehicle over the whole report range when a network is
 * available.
 */
package welratec.trakzee.reports.digitalportfuel;

import android.content.Intent;

import base.BaseReportActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import table.ReportTableAdapter;

import za.TitleItem;

import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.DigitalPortFuelDetailsItem;
import welratec.trakzee.models.DigitalPortFuelSummaryItem;
import welratec.trakzee.models.Header;

public final class DigitalPortFuelDetailActivity extends BaseReportActivity<DigitalPortFuelDetailsItem> {

    @Override
    public String getReportId() {
        return "3412";
    }

    @Override
    public String getPermissionId() {
        return "3435";
    }


    @Override
    public String getReportKey() {
        return "digital_port_fuel_detail";
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.event);
        return string;
    }

    @Override
    public String getSubtitle() {
        // Subtitle and header both show the vehicle number stored by readIntentExtras, so they
        // keep the base value if no summary extra arrived.
        return getVehicleNumber();
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportTitle() {
        String string = getString(R.string.digital_port_fuel_detail);
        return string;
    }

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public void readIntentExtras() {
        Serializable serializableExtra = getIntent().getSerializableExtra("digitalPortFuelSummaryData");
        // Without the summary extra nothing is set. With it, a missing "from" or "to" falls back
        // to 0 ms (the epoch) and a missing datePosition falls back to 1. The cast throws
        // ClassCastException if another Serializable type is stored under this key.
        if (serializableExtra != null) {
            DigitalPortFuelSummaryItem item = (DigitalPortFuelSummaryItem) serializableExtra;
            setVehicleId(item.getVehicleId());
            setVehicleNumber(item.getVehicleNo());
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }

    @Override
    public java.util.ArrayList<TitleItem> getTitleItems(List<Header> headerResponses) {
        // Column titles come from the model's companion, given this activity and the header list;
        // the cast below changes nothing, since the parameter is already a List of Header.
        DigitalPortFuelDetailsItem.Companion companion = DigitalPortFuelDetailsItem.Companion;
        DigitalPortFuelDetailActivity digitalportfueldetailactivity = this;
        List<Header> list = (List<Header>)  headerResponses;
        return companion.getTitleItems(digitalportfueldetailactivity, list);
    }

    @Override
    public void loadData() {
        getPresenter().getDigitalPortFuelDetail(getReportRequest());
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly with finish() instead of going through the inherited
        // back handling.
        finish();
    }

    @Override
    public void onItemClick(DigitalPortFuelDetailsItem listItem) {
        // Null rows are ignored. The row's own fields are not passed on: playback gets the
        // vehicle, speed unit, vehicle type and the full from/to range, flagged with
        // fromTripDetail.
        if (listItem != null) {
            if (hasNetwork()) {
                startActivity(new Intent(getApplicationContext(), PlaybackActivity.class)
                        .putExtra("vehicleId", getVehicleId())
                        .putExtra("speedUnit", getSpeedUnit())
                        .putExtra("vehicleType", getVehicleType())
                        .putExtra("fromTripDetail", true)
                        .putExtra("from", getFromCalendar().getTimeInMillis())
                        .putExtra("to", getToCalendar().getTimeInMillis()));
            } else {
                showNoNetworkMessage();
            }
        }
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        return new ReportTableAdapter<DigitalPortFuelDetailsItem>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public Void createCardAdapter() {
        // No card adapter; the Void return type allows only null.
        return null;
    }
}
