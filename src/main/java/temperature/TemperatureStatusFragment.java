package temperature;

import basedialog.BaseDialog;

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

import adapter.ReportSummaryAdapter;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.TemperatureStatusItem;

import table.ReportTableAdapter;

import app.filter.FilterDialog;

import title.TitleItem;

import basefragment.BaseReportFragment;

public final class TemperatureStatusFragment extends BaseReportFragment<TemperatureStatusItem> implements FilterDialog.FilterDialogListener {

    private String companyIds = "0";
    private String branchIds = "0";
    private String vehicleIds = "0";

    @Override
    public String getReportTitle() {
        return requireActivity().getString(R.string.temperature_status_summary);
    }

    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.temperature_status);
    }

    @Override
    public String getReportCode() {
        return "1613";
    }

    @Override
    public String getReportId() {
        return "";
    }

    @Override
    public String getOverviewTitle() {
        return "Overview";
    }

    @Override
    public void refreshData() {
        super.refreshData();
        getViewModel().loadTemperatureStatus(getStartDate(), getEndDate(), vehicleIds);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_fuel_consumption_summary_card_shimmer_item, 4);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return TemperatureStatusItem.Companion.getTitleItems(requireActivity(), headers);
    }
    @Override
    public BaseDialog createProgressDialog() {
        return new FilterDialog(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void openDetail(TemperatureStatusItem item) {
    }

    @Override
    public ReportTableAdapter<TemperatureStatusItem> createTable(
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
    public String getCornerLabel() {
        return requireActivity().getString(R.string.object);
    }


    @Override
    public ReportSummaryAdapter createAdapter() {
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

        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setRefreshSource("Filter");
        refreshData();
        logEvent("report_filter",getReportKey());
    }

    @Override
    public void loadData() {
        setReportLoaded(false);
        resetReport();

        if (AppConfig.Companion.isEnabled()) {
            this.refreshData();
        } else {
            BaseDialog dialog = getProgressDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        setupTable();
        ReportTableAdapter<TemperatureStatusItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Every cell text uses the theme font color
            tableAdapter.setCellStyler(new Function4<Integer, TextView, ImageView, View, Unit>() {
                @Override
                public Unit invoke(Integer columnIndex, TextView textView, ImageView imageView, View containerView) {
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
                    Intrinsics.checkNotNullParameter(containerView, "<anonymous parameter 3>");
                    textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
