/*
 * Shows battery temperature detail rows for one vehicle, opened with a serialized
 * BatteryTemperatureSummaryItem. readIntentExtras copies that item's vehicle id and number and the
 * intent's date range into the base activity. loadData passes those values to the presenter with
 * this report's id. The table uses a TemperatureRequest adapter, with this activity registered as
 * its OnItemClickListener. onItemClick opens BatteryTemperatureMapActivity with the vehicle number
 * and the clicked row. readIntentExtras also installs a title binder that paints the table's
 * header text in the theme font colour, but only when a table adapter already exists.
 */
package welratec.trakzee.reports.batterytemperature;

import kotlin.jvm.functions.Function4;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import adapter.TemperatureRequest;

import welratec.trakzee.models.BatteryTemperatureDetailItem;
import welratec.trakzee.models.BatteryTemperatureSummaryItem;
import welratec.trakzee.models.Header;

import za.TitleItem;

import table.ReportTableAdapter;

import base.BaseReportActivity;

public final class BatteryTemperatureDetailActivity extends BaseReportActivity<BatteryTemperatureDetailItem> implements TemperatureRequest.OnItemClickListener {

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        String string = getString(com.bpntrack.bpntrackv2.R.string.battery_temperature_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.battery_temperature_detail)");
        return string;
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
    public void onItemSelected(BatteryTemperatureDetailItem bottomTextItem) {
    }

    @Override
    public void onItemClick(BatteryTemperatureDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The clicked row travels whole as the "BatteryDetailData" extra, beside the vehicle
        // number as "vehicleNo".
        startActivity(new Intent(this, BatteryTemperatureMapActivity.class).putExtra("vehicleNo", getVehicleNumber()).putExtra("BatteryDetailData", item));
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return BatteryTemperatureDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "battery_temperature_detail";
    }

    @Override
    public String getCornerText() {
        String string = getString(com.bpntrack.bpntrackv2.R.string.master_date_time);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_date_time)");
        return string;
    }

    @Override
    public ReportTableAdapter<BatteryTemperatureDetailItem> createTableAdapter(
        FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
        ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Unlike the plain ReportTableAdapter used by the other reports, this adapter also
        // receives this activity as the TemperatureRequest.OnItemClickListener for its row events.
        return new TemperatureRequest(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public String getReportId() {
        return "3509";
    }

    @Override
    public Void createCardAdapter() {
        return null;
    }

    @Override
    public String getPermissionId() {
        return "3508";
    }

    @Override
    public void loadData() {
        // Uses the vehicle id and calendars stored in readIntentExtras; the literal "3509" equals
        // getReportId().
        getPresenter().getBatteryTemperatureDetail(getVehicleId(), getFromCalendar(), getToCalendar(), "3509");
    }

    @Override
    public void readIntentExtras() {
        Serializable serializableExtra = getIntent().getSerializableExtra("BatterySummaryData");
        // Without the summary extra, the vehicle id, number, dates and date position are all left
        // unset by this method.
        if (serializableExtra != null) {
            // Any other Serializable stored under this key fails this cast with a
            // ClassCastException.
            BatteryTemperatureSummaryItem item = (BatteryTemperatureSummaryItem) serializableExtra;
            setVehicleId(item.getVehicleId());
            setVehicleNumber(item.getVehicle());
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }

        // getTableAdapter() may return null here, and then no header colour binder is installed.
        ReportTableAdapter<BatteryTemperatureDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Paints the table's header texts in the theme font colour
            final class HeaderTextColorBinder extends Lambda implements Function4 {
                HeaderTextColorBinder() {
                    super(4);
                }

                /**
                 * The position, sort icon and view are not used, so every header title gets the
                 * same colour. The colour is looked up through the application context on each
                 * call.
                 */
                public final void applyTextColor(int position, TextView textView, ImageView ivSort, View view) {
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    Intrinsics.checkNotNullParameter(ivSort, "<anonymous parameter 2>");
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
                    textView.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), com.bpntrack.bpntrackv2.R.color.colorThemeFont));
                }

                @Override
                public Object invoke(Object position, Object textView, Object ivSort, Object view) {
                    applyTextColor(((Number) position).intValue(), (TextView) textView, (ImageView) ivSort, (View) view);
                    return Unit.INSTANCE;
                }
            }
            tableAdapter.setTitleBinder(new HeaderTextColorBinder());
        }
    }

}
