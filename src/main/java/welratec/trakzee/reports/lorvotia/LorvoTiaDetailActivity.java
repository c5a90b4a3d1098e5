/*
 * Shows a table-only detail report for one vehicle over a date range, titled with the battery
 * charge and discharge history string. readIntentExtras takes the vehicle and date range from the
 * summary extra. If the table adapter already exists, it then sets a title binder that colours the
 * title text. loadData sends the range and vehicle id to the presenter with report id "3515",
 * without calling the base loadData first.
 */
package welratec.trakzee.reports.lorvotia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseReportActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import table.ReportTableAdapter;

import za.TitleItem;

import welratec.trakzee.models.LorvoTiaDetailItem;
import welratec.trakzee.models.LorvoTiaSummaryItem;
import welratec.trakzee.models.Header;

public final class LorvoTiaDetailActivity extends BaseReportActivity<LorvoTiaDetailItem> {

    @Override
    public String getReportTitle() {
        return getString(R.string.battery_charge_discharge_history_detail);
    }

    @Override
    public String getReportType() {
        return "Detail";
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
        return LorvoTiaDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "battery_charge_discharge_detail";
    }

    @Override
    public String getCornerText() {
        return getString(R.string.event_name);
    }

    @Override
    public ReportTableAdapter<LorvoTiaDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);

    }

    @Override
    public String getReportId() {
        return "3515";
    }

    @Override
    public Void createCardAdapter() {
        // Returns null through a Void return type, so this report has a table but no card view.
        return null;
    }

    @Override
    public void onItemClick(LorvoTiaDetailItem item) {
    }

    @Override
    public void loadData() {
        // Uses the calendars and vehicle id set in readIntentExtras; the literal "3515" is the
        // same value getReportId() returns.
        getPresenter().loadLorvoTiaDetail(getFromCalendar(), getToCalendar(), getVehicleId(), "3515");
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_trip_detail_card_shimmer_item, 4);
    }

    @Override
    public void readIntentExtras() {
        // Without this extra, vehicle and dates keep their earlier values; a Serializable of
        // another type makes the cast below throw.
        Serializable serializable = getIntent().getSerializableExtra("lorvoTiaData");
        if (serializable != null) {
            LorvoTiaSummaryItem item = (LorvoTiaSummaryItem) serializable;
            setVehicleId(item.getVehicleId());
            setVehicleNumber(item.getVehicleNo());
            // Missing "from" and "to" extras default to 0 ms, the Unix epoch, and a missing
            // datePosition defaults to 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // When no table adapter exists yet, no title binder is set during this call.
        ReportTableAdapter<LorvoTiaDetailItem> adapter = getTableAdapter();
        if (adapter != null) {
            // keeps the table's title text in the theme font colour
            class LorvoTiaTextRenderer extends Lambda implements Function4 {
                LorvoTiaTextRenderer() {
                    super(4);
                }

                /**
                 * Only the TextView is touched, so every title cell gets colorThemeFont whatever
                 * its index.
                 */
                public final void applyTextColor(int index, TextView textview, ImageView imageview, View view) {
                    textview.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(),
                            R.color.colorThemeFont));
                }

                @Override
                public Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
                    // Casts the untyped Function4 arguments to their real types and returns Unit,
                    // as a Kotlin function value must.
                    applyTextColor(((Number) obj).intValue(), (TextView) obj1, (ImageView) obj2, (View) obj3);
                    return Unit.INSTANCE;
                }
            }

            adapter.setTitleBinder(new LorvoTiaTextRenderer());
        }
    }

    @Override
    public String getPermissionId() {
        return "3514";
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen with finish() instead of calling the superclass handler.
        finish();
    }
}
