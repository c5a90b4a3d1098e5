/*
 * Builds a stoppage detail table for one vehicle on top of BaseReportActivity. readIntentExtras
 * takes the vehicle and date range from a StopSummaryItem extra and installs StopNoBinder as the
 * vertical header binder. loadData runs the base step and then asks the presenter for stoppage
 * rows, and prepareData numbers each returned row by its position. Each row header shows that
 * row's getStopNo through the binder, which looks the item up in the activity's table adapter.
 * Tapping a row opens StoppageMapActivity with the vehicle number and the tapped item.
 */
package welratec.trakzee.reports.stoppage;

import kotlin.jvm.functions.Function4;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import sf.StoppageDetailPresenter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.StopSummaryItem;
import welratec.trakzee.models.StoppageDetailItem;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

import kotlin.collections.CollectionsKt;

public final class StoppageDetailActivity extends BaseReportActivity<StoppageDetailItem> {
    @Override
    public String getReportTitle() {
        String string = getString(R.string.stoppage_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.stoppage_detail)");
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
        StopSummaryItem stopSummaryItem;
        Serializable serializableExtra = getIntent().getSerializableExtra("stoppageSummaryData");
        // If a Serializable of another type is stored under this key, the cast throws
        // ClassCastException; if the extra is missing, vehicle and dates stay as the base class
        // holds them.
        if (!(serializableExtra == null || (stopSummaryItem = (StopSummaryItem) serializableExtra) == null)) {
            setVehicleId(stopSummaryItem.getVehicleID());
            setVehicleNumber(stopSummaryItem.getVehicleNumber());
            // An absent "from" or "to" extra gives 0 ms, the epoch; an absent datePosition gives
            // 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // The binder is installed only if a table adapter already exists at this point; with a
        // null adapter, no stop-number binder is set from here.
        ReportTableAdapter<StoppageDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.setVerticalHeaderBinder(new StopNoBinder(this));
        }
    }

    @Override
    public ReportTableAdapter<StoppageDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void loadData() {
        // The base loading step runs first, then the stoppage request, whose argument order is
        // from, to, vehicle id, option.
        super.loadData();
        getPresenter().requestStoppageDetail(getFromCalendar(), getToCalendar(), getVehicleId(), getRequestOption());
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return StoppageDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(Integer.valueOf(R.layout.lay_stoppage_detail_card_shimmer_item), Integer.valueOf(4));
    }

    @Override
    public void onItemClick(StoppageDetailItem stoppageDetailItem) {
        // The tapped item goes under "stoppageDetailData" and the vehicle number under
        // "vehicleNo"; no date range is passed to the map screen.
        startActivity(new Intent(this, StoppageMapActivity.class).putExtra("vehicleNo", getVehicleNumber()).putExtra("stoppageDetailData", stoppageDetailItem));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public String getReportKey() {
        return "stoppage_detail";
    }

    @Override
    public StoppageDetailPresenter createCardAdapter() {
        return new StoppageDetailPresenter(this);
    }

    @Override
    public String getPermissionId() {
        return "1217";
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.master_stop_no);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_stop_no)");
        return string;
    }

    @Override
    public ArrayList<StoppageDetailItem> prepareData(Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Only an ArrayList is renumbered; any other payload type is handed to the base
        // prepareData as it is.
        ArrayList list = data instanceof ArrayList ? (ArrayList) data : null;
        if (list == null) {
            return super.prepareData(data);
        }
        // Each stop keeps its position in the list, counted from 1, as its temporary stop number
        int i = 0;
        // The first stop gets 1, the second 2, as on the other detail screens.
        for (Object next : list) {
            int nextIndex = i + 1;
            // i can only go negative after the int wraps past Integer.MAX_VALUE elements, which
            // Kotlin's indexed loop reports through throwIndexOverflow.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ((StoppageDetailItem) next).setStopNoTemp(i + 1);
            i = nextIndex;
        }
        return list;
    }

    @Override
    public String getReportId() {
        return "1218";
    }

    /**
     * A Function4 lambda handed to the table adapter as its vertical-header binder. It keeps the
     * activity so that it looks up the row item at bind time rather than capturing a fixed list.
     */
    static final class StopNoBinder extends Lambda implements Function4 {
        final StoppageDetailActivity activity;

        StopNoBinder(StoppageDetailActivity activity) {
            super(4);
            this.activity = activity;
        }

        public final void bindStopNo(int i, TextView textView, ImageView imageView, View view) {
            StoppageDetailItem stoppageDetailItem;
            Intrinsics.checkNotNullParameter(textView, "textView");
            Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
            ReportTableAdapter<StoppageDetailItem> tableAdapter = this.activity.getTableAdapter();
            String stopNo = null;
            // If there is no adapter, or no item at position i, stopNo stays null and null is
            // passed to setText.
            if (!(tableAdapter == null || (stoppageDetailItem = tableAdapter.getItem(i)) == null)) {
                stopNo = stoppageDetailItem.getStopNo();
            }
            textView.setText(stopNo);
        }

        @Override
        public Object invoke(Object position, Object textView, Object imageView, Object view) {
            // The position is unboxed from Number and each view argument is cast; Unit is returned
            // because Function4 must return a value.
            bindStopNo(((Number) position).intValue(), (TextView) textView, (ImageView) imageView, (View) view);
            return Unit.INSTANCE;
        }
    }
}
