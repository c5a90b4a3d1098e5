/*
 * Shows the fuel economy detail report for one vehicle by filling in the BaseReportActivity hooks
 * with its strings, ids, adapters and data request. readIntentExtras copies the vehicle id, type,
 * number and speed unit from a FuelEconomySummaryItem extra, derives the distance unit from the
 * speed unit and restores the date range. loadData then sends the vehicle id, range and request
 * option that readIntentExtras set to the presenter. Tapping a row opens playback for that row's
 * time range when the user has playback access.
 */
package welratec.trakzee.reports.fueleconomy;

import android.content.Intent;

import kotlin.Pair;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import reportadapters.FuelEconomyAdapter;

import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.FuelEconomyDetailsItem;
import welratec.trakzee.models.FuelEconomySummaryItem;
import welratec.trakzee.models.Header;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

import kotlin.collections.CollectionsKt;

public final class FuelEconomyDetailActivity extends BaseReportActivity<FuelEconomyDetailsItem> {

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getPermissionId() {
        return "3036";
    }

    @Override
    public String getReportKey() {
        return "fuel_economy_detail";
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.master_date);
        return string;
    }

    @Override
    public String getReportTitle() {
        String string = getString(R.string.fuel_economy_detail_summary);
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
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return FuelEconomyDetailsItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public ReportTableAdapter<FuelEconomyDetailsItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "3037";
    }

    @Override
    public FuelEconomyAdapter createCardAdapter() {
        return new FuelEconomyAdapter(this);
    }

    @Override
    public void onItemClick(FuelEconomyDetailsItem item) {
        // A null item is ignored. With access, playback opens for the tapped row; without access,
        // only the no-access message is shown.
        if (item != null) {
            if (hasPlaybackAccess()) {
                // Playback covers the row's range; the screen keeps its own.
                Intent putExtra = new Intent(getApplicationContext(), PlaybackActivity.class)
                        .putExtra("vehicleId", getVehicleId())
                        .putExtra("speedUnit", getSpeedUnit())
                        .putExtra("vehicleType", getVehicleType())
                        .putExtra("fromTripDetail", true)
                        .putExtra("from", item.getFromMillis())
                        .putExtra("to", item.getToMillis());
                startActivity(putExtra);
                // Returning here stops the no-access message below from also showing after a
                // successful launch.
                return;
            }
            showNoAccessMessage();
        }
    }

    @Override
    public void loadData() {
        // This does not call super.loadData(), unlike the efficiency detail screen. It only issues
        // the presenter request with the current vehicle id, range and request option.
        getPresenter().loadFuelEconomyDetail(getVehicleId(), getFromCalendar(), getToCalendar(), getRequestOption());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // Pairs the shimmer card layout with the count 4.
        return new Pair<>(R.layout.lay_fuel_economy_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly with finish().
        finish();
    }

    @Override
    public void readIntentExtras() {
        Serializable object = getIntent().getSerializableExtra("fuelTripSummaryData");
        // Without the summary extra, the vehicle fields, units and range are left unchanged.
        if (object != null) {
            FuelEconomySummaryItem summaryItemData = (FuelEconomySummaryItem) object;
            setVehicleId(summaryItemData.getVehicleId());
            setVehicleType(summaryItemData.getVehicleType());
            setVehicleNumber(summaryItemData.getVehicleNo());
            setSpeedUnit(summaryItemData.getSpedUnit().toString());

            // Part of the speed unit before the first '/'
            String temp = "";

            // Example: "km/h" splits into ["km","h"] and element 0 gives "km". For "km/", Kotlin's
            // split keeps a trailing empty part, which dropLastWhile removes before element 0 is
            // read, so the result is still "km". A unit with no '/' leaves temp empty.
            if (StringsKt.contains(getSpeedUnit(), "/", false)) {
                List<String> qtyChar =  new Regex("/").split(getSpeedUnit(), 0);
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
