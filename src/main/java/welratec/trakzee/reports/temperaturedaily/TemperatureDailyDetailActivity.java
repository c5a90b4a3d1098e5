/*
 * Shows daily temperature detail rows for one entity using BaseReportActivity, with a
 * TemperatureTableAdapter that gets this activity as its DetailListener. readIntentExtras takes
 * the entity id and vehicle number from a TemperatureDailySummaryItem extra. loadData requests the
 * detail with the session's user and company ids, that entity id and the report id string. A row
 * tap and the adapter's detail callback both open TemperatureDetailMapActivity with the selected
 * TemperatureDailyDetailItem. No card adapter is created.
 */
package welratec.trakzee.reports.temperaturedaily;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import welratec.trakzee.models.TemperatureDailyDetailItem;
import welratec.trakzee.models.TemperatureDailySummaryItem;

import ug.TemperatureTableAdapter;

import table.ReportTableAdapter;

import reportmodel.ReportItem;

import base.BaseReportActivity;

public final class TemperatureDailyDetailActivity extends BaseReportActivity<ReportItem> implements TemperatureTableAdapter.DetailListener {
    @Override
    public String getReportTitle() {
        String string = getString(R.string.temperature_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.temperature_detail)");
        return string;
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public void readIntentExtras() {
        TemperatureDailySummaryItem temperatureDailySummaryItem;
        Serializable serializableExtra = getIntent().getSerializableExtra("temperatureDailySummaryData");
        // Only entity id, vehicle number and datePosition are read, with datePosition falling back
        // to 1. No from/to times are taken from the Intent, and loadData sends no date range.
        if (!(serializableExtra == null || (temperatureDailySummaryItem = (TemperatureDailySummaryItem) serializableExtra) == null)) {
            setEntityId(temperatureDailySummaryItem.getEntityId());
            setVehicleNumber(temperatureDailySummaryItem.getVehicleNo());
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new TemperatureTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void loadData() {
        // The last argument is the same "3290" that getReportId returns.
        getPresenter().requestTemperatureDetail(getSessionHelper().getUserId(), getSessionHelper().getCompanyId(), getEntityId(), "3290");
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return TemperatureDailyDetailItem.Companion.getTitleItems(this, headers);
    }

    public void openDetailMap(TemperatureDailyDetailItem temperatureDailyDetailItem) {
        // This sends the item and the vehicle number but, unlike onDetailItemClick, no vehicleId
        // extra.
        startActivity(new Intent(this, TemperatureDetailMapActivity.class).putExtra("temperatureDailyDetialData", temperatureDailyDetailItem).putExtra("vehicleNo", getVehicleNumber()));
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // Returns the stoppage card shimmer layout with 4, the same pair the stoppage screen
        // returns.
        return new Pair<>(Integer.valueOf(R.layout.lay_stoppage_detail_card_shimmer_item), 4);
    }

    @Override
    public void onItemClick(ReportItem reportItem) {
        // Rows of this table must be TemperatureDailyDetailItem; any other ReportItem makes this
        // cast throw ClassCastException.
        openDetailMap((TemperatureDailyDetailItem) reportItem);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public String getReportKey() {
        return "temperature_daily_detail";
    }

    @Override
    public Void createCardAdapter() {
        // Declared as Void, so null is the only value it can return, and this screen has no card
        // adapter.
        return null;
    }

    @Override
    public String getPermissionId() {
        return "3291";
    }

    @Override
    public void onDetailItemClick(TemperatureDailyDetailItem temperatureDailyDetailItem) {
        Intrinsics.checkNotNullParameter(temperatureDailyDetailItem, "item");
        // vehicleId is never set in readIntentExtras here, so this extra carries whatever the base
        // class holds.
        startActivity(new Intent(this, TemperatureDetailMapActivity.class).putExtra("temperatureDailyDetialData", temperatureDailyDetailItem).putExtra("vehicleId", getVehicleId()).putExtra("vehicleNo", getVehicleNumber()));
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.start_date_time);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.start_date_time)");
        return string;
    }

    @Override
    public String getReportId() {
        return "3290";
    }
}
