/*
 * Configures the shared report screen for one vehicle's travel detail report. The overrides supply
 * fixed keys, ids, titles and adapters, while the base class drives loading and display.
 * readIntentExtras takes the vehicle, speed unit and date range from the launching intent, and
 * loadData passes those same values to the presenter. When results arrive, prepareData sends the
 * full graph payload to the chart adapter and returns only its row list for the table. Tapping a
 * row opens playback for the whole calendar day that contains the row's timestamp, if the user has
 * playback access.
 */
package welratec.trakzee.reports.prirenor;

import android.content.Intent;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import datasource.TravelDetailDataSource;

import reportcard.CardAdapter;

import travelcard.TravelDetailCardAdapter;

import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.TravelAndStopSummaryItem;
import welratec.trakzee.models.TravelDetailItem;
import welratec.trakzee.models.TravelDetailWithGraphItem;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

public final class TravelDetailActivity extends BaseReportActivity<TravelDetailItem> {

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        return getString(R.string.travel_daily_summary);
    }

    @Override
    public CardAdapter<?> createChartView() {
        // The chart is a TravelDetailCardAdapter, which prepareData relies on when it casts
        // getChartView() before pushing graph data into it.
        return new TravelDetailCardAdapter(this, null, 2, null);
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
        return TravelDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "travel_detail";
    }

    @Override
    public String getCornerText() {
        return getString(R.string.master_date);
    }

    @Override
    public ReportTableAdapter<TravelDetailItem> createTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "1229";
    }

    @Override
    public TravelDetailDataSource createCardAdapter() {
        return new TravelDetailDataSource(this);
    }

    @Override
    public void onItemClick(TravelDetailItem item) {
        if (item != null) {
            // Builds the day window in the device's default time zone. Fields 11 to 14 are
            // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so a row at 14:35 on some day yields a
            // range from 00:00:00.000 to 23:59:59.999 of that day.
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(new Date(item.getMillisecond()));
            startCal.set(11, 0);
            startCal.set(12, 0);
            startCal.set(13, 0);
            startCal.set(14, 0);
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(new Date(item.getMillisecond()));
            endCal.set(11, 23);
            endCal.set(12, 59);
            endCal.set(13, 59);
            endCal.set(14, 999);
            if (hasPlaybackAccess()) {
                // Both bounds must be positive epoch millis; otherwise the tap is ignored without
                // any message, unlike the no-access case.
                if ((startCal.getTimeInMillis() > 0) && (endCal.getTimeInMillis() > 0)) {
                    startActivity((new Intent(getApplicationContext(), PlaybackActivity.class))
                            .putExtra("vehicleId", getVehicleId())
                            .putExtra("speedUnit", getSpeedUnit())
                            .putExtra("vehicleType", getVehicleType())
                            .putExtra("fromTripDetail", true)
                            .putExtra("from", startCal.getTimeInMillis())
                            .putExtra("to", endCal.getTimeInMillis()));
                }
            } else {
                showNoAccessMessage();
            }
        }
    }

    @Override
    public void loadData() {
        getPresenter().loadTravelDetail(getVehicleId(), getFromCalendar(), getToCalendar(), getRequestOption());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_travel_detail_card_shimmer_item, 4);
    }

    @Override
    public ArrayList<TravelDetailItem> prepareData(Object any) {
        TravelDetailCardAdapter travelDetailCardAdapter = null;
        // Only the combined graph payload is split here: the chart receives all of it and the
        // table only getReportData(). Any other result type is left to the base class.
        if (any instanceof TravelDetailWithGraphItem) {
            TravelDetailWithGraphItem data = (TravelDetailWithGraphItem) any;
            CardAdapter<?> cardAdapter = getChartView();
            // If the chart view is another adapter type or absent, the chart update is skipped but
            // the rows are still returned.
            if ((cardAdapter instanceof TravelDetailCardAdapter)) {
                travelDetailCardAdapter = (TravelDetailCardAdapter) cardAdapter;
            }
            if (travelDetailCardAdapter != null) {
                travelDetailCardAdapter.setData(data);
            }
            return data.getReportData();
        }
        return super.prepareData(any);
    }

    @Override
    public void readIntentExtras() {
        Object serializableExtra = getIntent().getSerializableExtra("prireNorData");
        // Without this extra, none of the vehicle fields, dates or date position are set, so the
        // base defaults stay in place.
        if (serializableExtra != null) {
            TravelAndStopSummaryItem data = (TravelAndStopSummaryItem) serializableExtra;
            setVehicleId(data.getVehicleID());
            setVehicleType(data.getVehicleType());
            setVehicleNumber(data.getVehicleNumber());
            setSpeedUnit(data.getSpeedUnit());
            String str;
            // The distance unit is the part of the speed unit before the first slash, so "km/h"
            // splits to ["km", "h"] and gives "km". A unit with no slash gives an empty distance
            // unit.
            if (StringsKt.contains(getSpeedUnit(), "/", false)) {
                List<String> parts = new Regex("/").split(getSpeedUnit(), 0);
                // Drop trailing empty parts before taking the first one
                List<String> trimmed = CollectionsKt.emptyList();
                // Walks back from the end to the last non-empty part and keeps everything up to
                // it, so "mi/" splits to ["mi", ""] and trims to ["mi"].
                ListIterator<String> iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
                str = trimmed.toArray(new String[0])[0];
            } else {
                str = "";
            }
            setDistanceUnit(str);
            // Missing from and to extras default to 0, the epoch start, and a missing datePosition
            // defaults to 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }

    @Override
    public String getPermissionId() {
        return "1228";
    }
}
