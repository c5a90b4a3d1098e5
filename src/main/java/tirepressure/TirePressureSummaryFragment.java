/*
 * Shows an object tire pressure summary as a table built on the shared report fragment base. When
 * the report starts, it either loads at once or shows the filter dialog, depending on the
 * auto-load setting. Applying the filter stores the vehicle ids and reloads, and loadData requests
 * the summary for the base calendars and those ids. Tapping a row goes through openDetail, which
 * starts the detail screen with the item and the range in milliseconds.
 */
package tirepressure;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import dialog.BaseDialog;
import app.filter.FilterDialog;
import base.BaseReportFragment;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;


import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.ObjectTirePressureSummaryItem;
import welratec.trakzee.reports.tirepressure.ObjectTirePressureDetail;

import table.ReportTableAdapter;

public final class TirePressureSummaryFragment extends BaseReportFragment<ObjectTirePressureSummaryItem> implements FilterDialog.FilterDialogListener {
    /**
     * A companion object with no members. Its public constructor takes a marker argument and only
     * delegates to the private one.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Starts as "0" and is replaced on each filter apply, and loadData sends the current value.
     */
    private String vehicleIds = "0";
    private String statusFilter = "Open";

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns null, so this fragment supplies no list adapter of its own.
     */
    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // The table adapter is built from the layout, the column titles, the bottom row texts and
        // the corner label.
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        ObjectTirePressureSummaryItem.Companion companion = ObjectTirePressureSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Titles come from the item type's companion and need an attached activity, because
        // requireActivity throws otherwise.
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public void initReport() {
        // With auto-load on, data is requested immediately. Otherwise the filter dialog is shown,
        // and nothing happens if the base returns no dialog.
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
            return;
        }
        BaseDialog filterDialog = getFilterDialog();
        if (filterDialog == null) {
            return;
        }
        filterDialog.show();
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.object_tire_pressure_report);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ect_tire_pressure_report)");
        return string;
    }

    @Override
    public String getReportId() {
        return "";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Override
    public String getFeatureId() {
        return "2998";
    }

    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new FilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public kotlin.Pair<Integer, Integer> getShimmerLayout() {
        return new kotlin.Pair<>(R.layout.lay_acmisuse_summary_card_shimmer_item, 6);
    }

    @Override
    public void onItemClick(ObjectTirePressureSummaryItem item) {
        // Row taps go straight to openDetail.
        openDetail((ObjectTirePressureSummaryItem) item);
    }

    @Override
    public String getReportKey() {
        return "object_tire_pressure_summary";
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.object_tire_pressure);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ing.object_tire_pressure)");
        return string;
    }

    public void openDetail(ObjectTirePressureSummaryItem report) {
        // The intent comes from the base createIntent. The range is sent with getTimeInMillis as
        // "from" and "to", and no date position is included.
        startActivity(createIntent(ObjectTirePressureDetail.class).putExtra("objectTirePressureSummary", report)
                .putExtra("from", getFromCalendar().getTimeInMillis()).putExtra("to", getToCalendar().getTimeInMillis()));
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // The stored ids must be updated before loadData, which reads them. Unlike some other
        // reports, no menu refresh or analytics event happens here.
        this.vehicleIds = vehicleIds;
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The request carries only the range and the vehicle ids, with no extra request options.
        getViewModel().getObjectTirePressureSummary(getFromCalendar(), getToCalendar(), this.vehicleIds);
    }
}
