/*
 * Supplies the settings a shared report base needs to show one table report: fixed strings for
 * category, key and feature id, resource-backed titles, a table adapter and a filter dialog.
 * loadData lets the base run its own step first. It then asks the view model for rows covering the
 * base's from and to calendars, filtered by the vehicle ids held here. The filter callback stores
 * new vehicle ids and reloads, so every later request carries them. On start, tablets load at
 * once, other devices open the filter dialog instead, and the adapter then gets a header colour
 * binder.
 */
package fenvaro;

import androidx.core.content.ContextCompat;

import table.ReportTableAdapter;

import base.BaseReportFragment;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import app.filter.FilterDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import za.TitleItem;

import dialog.BaseDialog;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.ObjectFenvaRoItem;

public final class FenvaRoSummaryFragment extends BaseReportFragment<ObjectFenvaRoItem>
        implements FilterDialog.FilterDialogListener {
    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.object_charging_pattern_summary);
    }

    @Override
    public String getReportKey() {
        return "object_charging_pattern_summary";
    }

    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public String getFeatureId() {
        return "3512";
    }

    @Override
    public ReportTableAdapter<ObjectFenvaRoItem> createTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText
    ) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /**
     * Vehicle ids sent with each request. They stay empty until onFilterApplied sets them, so a
     * tablet's first load, which runs before any filter, sends an empty string.
     */
    private String vehicleIds = "";

    /**
     * The Void return type leaves null as the only possible value, so this report builds no extra
     * adapter.
     */
    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The last argument repeats the literal that getFeatureId returns, so editing one of them
        // does not change the other.
        getViewModel().getObjectFenvaRo(getFromCalendar(), getToCalendar(), vehicleIds, "3512");
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_trip_summary_card_shimmer_item, 6);
    }

    @Override
    public FilterDialog createFilterDialog() {
        // mask 28 leaves the last three constructor options at their defaults
        return new FilterDialog(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.object_charging_pattern);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return ObjectFenvaRoItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        // The field is written before loadData so the new request uses the chosen vehicles; the
        // company and branch ids from the dialog are not stored or sent by this report.
        this.vehicleIds = vehicleIds;
        // Asks the activity to rebuild its options menu after the filter changes.
        requireActivity().invalidateOptionsMenu();
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public String getReportId() {
        return "";
    }

    @Override
    public void initReport() {
        if (AppConfig.Companion.isTablet()) {
            loadData();
        } else {
            // On phones this method sends no request; loadData runs later from onFilterApplied.
            BaseDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        // When the base has no adapter yet, the header binder step is skipped entirely.
        ReportTableAdapter<ObjectFenvaRoItem> adapter = getTableAdapter();
        if (adapter != null) {
            // For each vertical header cell, the binder sets the text to the theme font colour; it
            // returns Unit.INSTANCE because the binder is a Kotlin function type with a Unit
            // result.
            adapter.setVerticalHeaderBinder((position, textView, imageView, view) -> {
                textView.setTextColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.colorThemeFont
                        )
                );
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onItemClick(ObjectFenvaRoItem data) {}

}
