/*
 * Sets up the immobilize detail report screen as a BaseReportActivity subclass. It supplies fixed
 * identifiers, titles, a plain ReportTableAdapter and a single combined report request for the
 * presenter. The vehicle and date range come from an immobilize summary item in the intent. While
 * the extras are read, a Kotlin Function4 is attached to the table adapter as its text colorizer,
 * so that cell text is drawn in the theme font color. The card adapter factory returns null, and
 * row clicks are overridden with an empty body.
 */
package welratec.trakzee.reports.immobilize;

import androidx.core.content.ContextCompat;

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

import kotlin.jvm.functions.Function4;

import kotlin.Pair;
import kotlin.Unit;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.ImmobilizeDetailItem;
import welratec.trakzee.models.ImmobilizeItem;

import table.ReportTableAdapter;

import za.TitleItem;

import app.ui.FilterableAdapter;

import base.BaseReportActivity;

public final class ImmobilizeDetailActivity extends BaseReportActivity<ImmobilizeDetailItem> {
    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getPermissionId() {
        return "2395";
    }

    @Override
    public String getReportKey() {
        return "immobilize_details";
    }

    @Override
    public String getReportTitle() {
        String string = getString(R.string.immobilize_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.immobilize_detail)");
        return string;
    }

    @Override
    public String getHeaderTitle() {
        // The header shows the report name, while getSubtitle shows the vehicle number.
        String string = getString(R.string.immobilize_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.immobilize_detail)");
        return string;
    }

    @Override
    public ReportTableAdapter<ImmobilizeDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "2394";
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.action);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.action)");
        return string;
    }

    @Override
    public void onItemClick(ImmobilizeDetailItem immobilizeDetailItem) {
    }

    @Override
    public void loadData() {
        // Unlike the other detail screens, this sends one request object from the base class
        // instead of passing dates and vehicle id separately.
        getPresenter().loadImmobilizeDetail(getReportRequest());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // This reuses the ignition detail placeholder layout.
        return new Pair<>(R.layout.lay_ignition_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public FilterableAdapter<ImmobilizeDetailItem, ?> createCardAdapter() {
        return null;
    }

    @Override
    public void readIntentExtras() {
        Serializable serializableExtra = getIntent().getSerializableExtra("immobilizeSummaryData");
        if (serializableExtra != null) {
            ImmobilizeItem item = (ImmobilizeItem) serializableExtra;
            // The vehicle id is read from getPId on the summary item.
            setVehicleId(item.getPId());
            setVehicleNumber(item.getVehicleNo());
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // The colorizer is attached only if the base class has already created the table adapter
        // by the time the extras are read; otherwise no color function is set here.
        ReportTableAdapter<ImmobilizeDetailItem> adapter = getTableAdapter();
        if (adapter != null) {
            adapter.setTextColorizer(new FontColorFunction());
        }
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return ImmobilizeDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    // Paints every table cell text in the theme font color
    private final class FontColorFunction extends Lambda<Unit> implements Function4<Integer, TextView, ImageView, View, Unit> {

        /**
         * The value passed to super sets the Kotlin lambda arity to 4, matching the four
         * parameters of Function4.
         */
        FontColorFunction() {
            super(4);
        }

        /**
         * Only the text view is used. The row position, image and view are checked for null and
         * then ignored, so every row gets the same color.
         */
        public final void applyTextColor(int rowPosition, TextView tvRow, ImageView ivReportTableTriple, View view) {
            Intrinsics.checkNotNullParameter(tvRow, "textView");
            Intrinsics.checkNotNullParameter(ivReportTableTriple, "<anonymous parameter 2>");
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");

            // The color is looked up from the application context on every call rather than being
            // cached.
            tvRow.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorThemeFont));
        }

        @Override
        public Unit invoke(Integer num, TextView textView, ImageView imageView, View view) {
            // num is unboxed here, so the adapter must pass a non-null position. The method
            // returns Unit.INSTANCE to satisfy the Function4 return type.
            applyTextColor(num, textView, imageView, view);
            return Unit.INSTANCE;
        }
    }
}
