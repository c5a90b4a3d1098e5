/*
 * Temperature status report on the shared report base. It keeps company, branch and vehicle ids
 * from the filter, each starting as "0", but passes only the vehicle ids to the view model.
 * initReport either loads at once when auto-load is on or opens the filter dialog. It then sets a
 * colorizer that paints every table cell in the theme font color. It has no card adapter, and item
 * taps do nothing.
 */
package temperature;

import dialog.BaseDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;


import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.TemperatureStatusItem;

import table.ReportTableAdapter;

import app.filter.FilterDialog;

import za.TitleItem;

import base.BaseReportFragment;

public final class TemperatureStatusFragment extends BaseReportFragment<TemperatureStatusItem> implements FilterDialog.FilterDialogListener {

    /**
     * With auto-load on, the first request is made with these "0" defaults, before any filter is
     * applied.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private String vehicleIds = "0";

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.temperature_status_summary);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.temperature_status);
    }

    @Override
    public String getFeatureId() {
        return "1613";
    }

    @Override
    public String getReportId() {
        // The report id is empty, unlike the lock/unlock report, which fills both ids.
        return "";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only vehicleIds is sent, and companyIds and branchIds are stored but never read here.
        getViewModel().loadTemperatureStatus(getFromCalendar(), getToCalendar(), vehicleIds);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // Reuses the fuel consumption shimmer layout, with 4 as the second value.
        return new Pair<>(R.layout.lay_fuel_consumption_summary_card_shimmer_item, 4);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return TemperatureStatusItem.Companion.getTitleItems(requireActivity(), headers);
    }
    @Override
    public BaseDialog createFilterDialog() {
        return new FilterDialog(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void onItemClick(TemperatureStatusItem item) {
    }

    @Override
    public ReportTableAdapter<TemperatureStatusItem> createTableAdapter(
            final FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            final String cornerText
    ) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");

        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportKey() {
        return "temperature_status";
    }

    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.object);
    }


    @Override
    public Object createAdapter() {
        // Returns null, so the base class gets no card adapter from this report.
        return null;
    }


    @Override
    public void onFilterApplied(
            String companyIds,
            String branchIds,
            String vehicleIds
    ) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");

        // All three selections are saved before loadData, replacing the "0" defaults.
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter",getReportKey());
    }

    @Override
    public void initReport() {
        // Auto-load skips the dialog and requests data at once with the current ids.
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            this.loadData();
        } else {
            BaseDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        // The table adapter may not exist yet, and then no colorizer is set. One set now applies
        // to cells drawn after this call.
        ReportTableAdapter<TemperatureStatusItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Every cell text uses the theme font color
            tableAdapter.setTextColorizer(new Function4<Integer, TextView, ImageView, View, Unit>() {
                @Override
                public Unit invoke(Integer columnIndex, TextView textView, ImageView imageView, View containerView) {
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    // The image and container views are only null-checked and are left unchanged.
                    Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
                    Intrinsics.checkNotNullParameter(containerView, "<anonymous parameter 3>");
                    textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
                    // Function4 must return a value, so the Kotlin Unit singleton stands in for
                    // void.
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
