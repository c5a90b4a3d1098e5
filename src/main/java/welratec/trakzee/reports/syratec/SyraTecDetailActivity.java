/*
 * Shows the fuel abnormal detail report for one vehicle by filling in the BaseReportActivity
 * hooks. It also acts as the SyraTecTableAdapter.OnDetailListener and passes itself to both its
 * table and card adapters. readIntentExtras loads the vehicle, units and date range from a summary
 * extra, and loadData sends the vehicle id, range and request option to the presenter. From a row,
 * openDetail either starts playback or opens the fuel fill/drain graph for the row's trip, and
 * onItemClick starts playback. Before every launch, the row's time range is copied into the
 * screen's own from and to calendars.
 */
package welratec.trakzee.reports.syratec;

import android.content.Intent;

import kotlin.Pair;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import reportadapters.SyraTecAdapter;

import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.SyraTecDetailsItem;
import welratec.trakzee.models.SyraTecSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainGraphActivity;

import tableadapters.SyraTecTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

import kotlin.collections.CollectionsKt;

public final class SyraTecDetailActivity extends BaseReportActivity<SyraTecDetailsItem> implements SyraTecTableAdapter.OnDetailListener {

    @Override
    public String getReportTitle() {
        String string = getString(R.string.fuel_abnormal_detail_summary);
        return string;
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
    public String getPermissionId() {
        return "3459";
    }

    @Override
    public String getReportKey() {
        return "fuel_abnormal_detail";
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.master_start_time);
        return string;
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return SyraTecDetailsItem.Companion.getTitleItems(this, headers);
    }

    @Override 
    public SyraTecTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // Passing this registers the activity as the detail listener, which is how table rows
        // reach openDetail.
        return new SyraTecTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public String getReportId() {
        return "3462";
    }

    @Override
    public SyraTecAdapter createCardAdapter() {
        // This activity is passed for both constructor arguments.
        return new SyraTecAdapter(this, this);
    }

    @Override
    public void openDetail(SyraTecDetailsItem item, boolean isTripDetail) {
        // The row's range overwrites the screen's range before the access check. It therefore
        // changes even when playback is refused, and any later loadData uses the new range.
        getFromCalendar().setTimeInMillis(item.getFromMillis());
        getToCalendar().setTimeInMillis(item.getToMillis());
        Intent it;
        // When isTripDetail is false, playback opens, which needs access. When it is true, the
        // fill/drain graph opens for the row's trip id with no access check.
        if (!isTripDetail) {
            if (!hasPlaybackAccess()) {
                showNoAccessMessage();
                return;
            }
            it = new Intent(getApplicationContext(), PlaybackActivity.class)
                    .putExtra("vehicleId", getVehicleId())
                    .putExtra("speedUnit", getSpeedUnit())
                    .putExtra("vehicleType", getVehicleType())
                    .putExtra("fromTripDetail", true);
        } else {
            it = new Intent(this, FuelFillDrainGraphActivity.class)
                    .putExtra("vehicleId", getVehicleId())
                    .putExtra("vehicleNumber", getVehicleNumber())
                    .putExtra("trip_id", item.getTripId());
        }
        // Both branches receive from and to read back from the calendars set above, so they equal
        // the row's millis.
        startActivity(it
                .putExtra("from", getFromCalendar().getTimeInMillis())
                .putExtra("to", getToCalendar().getTimeInMillis()));
    }

    @Override
    public void onItemClick(SyraTecDetailsItem item) {
        // This is the same playback launch as the non-trip branch of openDetail, but the calendars
        // are overwritten only after access is confirmed. A null item does nothing.
        if (item != null) {
            if (hasPlaybackAccess()) {
                getFromCalendar().setTimeInMillis(item.getFromMillis());
                getToCalendar().setTimeInMillis(item.getToMillis());
                Intent putExtra = new Intent(getApplicationContext(), PlaybackActivity.class)
                        .putExtra("vehicleId", getVehicleId())
                        .putExtra("speedUnit", getSpeedUnit())
                        .putExtra("vehicleType", getVehicleType())
                        .putExtra("fromTripDetail", true)
                        .putExtra("from", getFromCalendar().getTimeInMillis())
                        .putExtra("to", getToCalendar().getTimeInMillis());
                startActivity(putExtra);
                return;
            }
            showNoAccessMessage();
        }
    }

    @Override
    public void loadData() {
        // It sends the vehicle id, the current range and the request option without calling
        // super.loadData().
        getPresenter().loadSyraTecDetail(getVehicleId(), getFromCalendar(), getToCalendar(), getRequestOption());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // Pairs the shimmer card layout with the count 2.
        return new Pair<>(R.layout.lay_fuel_abnormal_details_card_shimmer_item, 2);
    }

    @Override 
    public void onBackPressed() {
        // Back closes this screen directly with finish().
        finish();
    }

    @Override
    public void readIntentExtras() {
        // The summary arrives under "fuelTripSummaryData" and is cast to SyraTecSummaryItem,
        // so the sender must put that type under this key.
        Serializable object = getIntent().getSerializableExtra("fuelTripSummaryData");
        // Without this extra, the vehicle, units and range stay as they were.
        if (object != null) {
            SyraTecSummaryItem summaryItemData = (SyraTecSummaryItem) object;
            setVehicleId(summaryItemData.getVehicleId());
            setVehicleType(summaryItemData.getVehicleType());
            setVehicleNumber(summaryItemData.getVehicleNo());
            setSpeedUnit(summaryItemData.getSpedUnit().toString());
            // Part of the speed unit before the first '/'
            String temp = "";
            // This is the same split as the fuel economy screen: "km/h" gives "km", and a unit
            // with no '/' leaves the distance unit empty.
            if (StringsKt.contains(getSpeedUnit(), "/", false)) {
                List<String> qtyChar = new Regex("/").split(getSpeedUnit(), 0);
                temp = ((String[]) CollectionsKt.dropLastWhile(qtyChar, s -> s.length() == 0).toArray(new String[0]))[0] ;
            }
            setDistanceUnit(temp);
            // A missing from or to extra falls back to 0 millis, and a missing datePosition falls
            // back to 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }
}
