/*
 * Shows a battery-fault detail report for one vehicle as a table only, with a way to open a map
 * from a row. readIntentExtras takes the vehicle and date range from the intent. If the table
 * adapter already exists, it then installs a title binder that colours the title text. loadData
 * runs the base loadData and then asks the presenter for rows in that range, using report id
 * "3517". The activity passes itself to DalbeRiaTableAdapter as its map listener, so openMap is
 * reached from that adapter.
 */
package welratec.trakzee.reports.dalberia;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseReportActivity;

import batteryfaulttable.DalbeRiaTableAdapter;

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

import welratec.trakzee.models.DalbeRiaDetailItem;
import welratec.trakzee.models.DalbeRiaSummaryItem;
import welratec.trakzee.models.Header;

public final class DalbeRiaDetailActivity extends BaseReportActivity<DalbeRiaDetailItem> implements DalbeRiaTableAdapter.OnMapClickListener {

    @Override
    public String getReportTitle() {
        return getString(R.string.battery_fault_detail);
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
        return DalbeRiaDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "battery_fault_detail";
    }

    @Override
    public String getCornerText() {
        return getString(R.string.date);
    }

    @Override
    public String getReportId() {
        return "3517";
    }

    @Override
    public Void createCardAdapter() {
        // With a null card adapter declared as Void, the report offers no card view, only the
        // table.
        return null;
    }

    @Override
    public DalbeRiaTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // Passing this makes the activity the adapter's OnMapClickListener, the route by which
        // openMap is called.
        return new DalbeRiaTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);

    }

    @Override
    public void onItemClick(DalbeRiaDetailItem item) {
    }

    @Override
    public void loadData() {
        // The base loadData runs before the presenter request; the literal "3517" is the same
        // value getReportId() returns.
        super.loadData();
        getPresenter().loadDalbeRiaDetail(getFromCalendar(), getToCalendar(), getVehicleId(), "3517");
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_trip_detail_card_shimmer_item, 4);
    }

    @Override
    public void readIntentExtras() {
        // Missing "from" and "to" extras default to 0 ms and datePosition to 1; a wrong
        // Serializable type makes the cast below throw.
        Serializable serializable = getIntent().getSerializableExtra("dalbeRiaSummaryData");
        if (serializable != null) {
            DalbeRiaSummaryItem item = (DalbeRiaSummaryItem) serializable;
            setVehicleId(item.getVehicleId());
            setVehicleNumber(item.getVehicleNo());
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // When getTableAdapter() returns null at this point, no title binder is set during this
        // call.
        ReportTableAdapter<DalbeRiaDetailItem> adapter = getTableAdapter();
        if (adapter != null) {
            // keeps the table's title text in the theme font colour
            class DalbeRiaTextRenderer extends Lambda implements Function4 {
                DalbeRiaTextRenderer() {
                    super(4);
                }

                /**
                 * Only the TextView is used; the index, image and view arguments are ignored, so
                 * every title cell gets the same colour.
                 */
                public final void applyTextColor(int index, TextView textview, ImageView imageview, View view) {
                    textview.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(),
                            R.color.colorThemeFont));
                }

                @Override
                public Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
                    // Unboxes the four untyped arguments into applyTextColor, which throws
                    // ClassCastException if they have other types, and returns Unit as a Kotlin
                    // Function4 must.
                    applyTextColor(((Number) obj).intValue(), (TextView) obj1, (ImageView) obj2, (View) obj3);
                    return Unit.INSTANCE;
                }
            }

            adapter.setTitleBinder(new DalbeRiaTextRenderer());
        }
    }

    @Override
    public String getPermissionId() {
        return "3516";
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen with finish() instead of calling the superclass handler.
        finish();
    }

    @Override
    public void openMap(DalbeRiaDetailItem item) {
        // The map screen gets the whole detail row, the vehicle id and number, and the row's
        // latitude and longitude under the "from" and "to" keys.
        startActivity(new Intent(this, DalbeRiaMapActivity.class)
                .putExtra("dalbeRiaDetailData", item)
                .putExtra("vehicleId", getVehicleId())
                .putExtra("vehicleNo", getVehicleNumber())
                .putExtra("from", item.getLat())
                .putExtra("to", item.getLng()));
    }
}
