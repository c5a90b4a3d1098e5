/*
 * Runs the eco-driving summary report on top of BaseReportFragment, supplying its card and table
 * adapters, column titles, filter dialog and the calls that open the detail and violation screens.
 * initReport first requests the driver list, then either loads at once when auto-load is on or
 * shows the filter dialog. The driver response reaches the dialog only through the summaryAdapter
 * field, which createFilterDialog fills once and then reuses, so the list is applied only if the
 * dialog was built before the reply arrives. Applying the filter stores driver ids and rating in
 * fields that loadData reads, so they are set before each reload.
 */
package app.report.ecodriving;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiResult;
import app.filter.DriverFilterDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import adapters.EcoDrivingTableAdapter;

import cards.EcoDrivingCardAdapter;

import network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.DriverFilterItem;
import welratec.trakzee.models.EcoDrivingSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.ecodriving.EcoDrivingDetailActivity;
import welratec.trakzee.reports.ecodriving.EcoDrivingViolationActivityNew;

import dialog.BaseDialog;

import za.TitleItem;

import base.BaseReportFragment;

public final class EcoDrivingSummaryFragment extends BaseReportFragment<EcoDrivingSummaryItem.EcoDrivingSummary>
        implements EcoDrivingSummaryListener, DriverFilterDialog.OnApplyListener {

    /**
     * Cached filter dialog, created once by createFilterDialog and read by loadDrivers to pass on
     * the driver list; it stays null until the dialog is first built.
     */
    private DriverFilterDialog summaryAdapter;
    /**
     * Filter values sent to loadEcoDrivingSummary; all start as empty strings, so an auto-load
     * before any filter is applied sends empty strings.
     */
    private String companyIds = "";
    private String branchIds = "";
    private String driverIds = "";
    private String rating = "";

    @Override
    public EcoDrivingCardAdapter createAdapter() {
        // Hands this fragment to the card adapter as its callback target, so card actions come
        // back to openViolations and onItemClick.
        return new EcoDrivingCardAdapter(this);
    }

    @Override
    public String getFeatureId() {
        return "2811";
    }

    @Override
    public String getReportId() {
        return "2812";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.eco_driving);
        // Kotlin null check: throws if the resource lookup returned null, using the call text as
        // the message.
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.eco_driving)");
        return string;
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        EcoDrivingSummaryItem.EcoDrivingSummary.Companion companion = EcoDrivingSummaryItem.EcoDrivingSummary.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Column titles are built by the model's companion from the server headers, using the
        // hosting activity for resources.
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public EcoDrivingTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Every argument is null-checked before the table adapter is built; this fragment is
        // passed in as its row callback.
        return new EcoDrivingTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public String getReportKey() {
        return "driver_rating_summary";
    }

    @Override
    public ArrayList<EcoDrivingSummaryItem.EcoDrivingSummary> prepareData(Object o) {
        // An EcoDrivingSummaryItem yields its eco summary list; any other object, including null,
        // falls through to the base class handling.
        EcoDrivingSummaryItem ecoDrivingSummaryObject = o instanceof EcoDrivingSummaryItem ? (EcoDrivingSummaryItem)o : null;
        return ecoDrivingSummaryObject != null ? ecoDrivingSummaryObject.getEcoSummary() : super.prepareData(o);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_driver_rating_summary_card_shimmer_item, 5);
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.eco_driving);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.eco_driving)");
        return string;
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.driver);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.driver)");
        return string;
    }

    @Override
    public BaseDialog createFilterDialog() {
        // Reuse the cached dialog so the driver list that loadDrivers set on it is not lost by
        // building a new one.
        if (summaryAdapter != null) {
            DriverFilterDialog adapter = summaryAdapter;
            Intrinsics.checkNotNull(adapter);
            return adapter;
        }
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // First call: build the dialog with this fragment as its OnApplyListener and cache it
        // before returning.
        DriverFilterDialog adapter = new DriverFilterDialog(requireActivity, this);
        summaryAdapter = adapter;
        Intrinsics.checkNotNull(adapter);
        return adapter;
    }

    @Override
    public void initReport() {
        // The driver request starts before the dialog may be shown, so it can fill the dialog if
        // that exists when the reply comes.
        loadDrivers();
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog dialog;
            // With auto-load off, nothing loads until the user applies the filter, which reaches
            // loadData through onApply.
            dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    // Fetches the driver list and hands it to the filter dialog once it exists.
    private void loadDrivers() {
        // No request is made without a connection, and the dialog then gets no driver list from
        // here.
        if (isInternetAvailable()) {
            // The request runs on an io thread and the result is handled on the main thread, where
            // the dialog may be touched.
            getApiService().getDriverFilter(getSessionHelper().getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResult<DriverFilterItem>>(this) {
                @Override
                public void onSuccess(ApiResult<DriverFilterItem> result) {
                    // Each null level (result, data, cached dialog) stops silently; nothing is
                    // kept for a dialog created after the reply.
                    if (result != null) {
                        DriverFilterItem item = result.getData();
                        if (item != null) {
                            DriverFilterDialog dialog = summaryAdapter;
                            if (dialog != null) {
                                dialog.setDrivers(item.getDriver());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Fields are set first because loadData reads them; then the options menu is rebuilt, the last
     * action is marked as Filter, the report reloads and a report_filter event is logged under the
     * report key.
     */
    public void onFilterApplied(String companyIds, String branchIds, String driverIds, String rating) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(driverIds, "driverIds");
        Intrinsics.checkNotNullParameter(rating, "rating");
        this.driverIds = driverIds;
        this.rating = rating;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    /** The driver filter gives no rating: the one kept stays. */
    @Override
    public void onApply(String companyIds, String branchIds, String driverIds) {
        onFilterApplied(companyIds, branchIds, driverIds, rating);
    }

    @Override
    public void loadData() {
        // Base loadData runs first, then the view model request with the stored filters, the date
        // range and the request options.
        super.loadData();
        getViewModel().loadEcoDrivingSummary(companyIds, branchIds, driverIds, rating, getFromCalendar(), getToCalendar(), getRequestOptions());
    }

    @Override
    public void openViolations(EcoDrivingSummaryItem.EcoDrivingSummary item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The summary item, date position and from/to as epoch milliseconds travel as extras;
        // onItemClick sends the same set to the detail screen.
        startActivity(
                (new Intent(getActivity(), EcoDrivingViolationActivityNew.class)).putExtra("ecoDrivingSummary", item).putExtra("datePosition", getDatePosition()).putExtra("from", getFromCalendar().getTimeInMillis()).putExtra("to", getToCalendar().getTimeInMillis())
        );
    }

    @Override
    public void onItemClick(EcoDrivingSummaryItem.EcoDrivingSummary data) {
        startActivity(
                (new Intent(getActivity(), EcoDrivingDetailActivity.class)).putExtra("from", getFromCalendar().getTimeInMillis()).putExtra("to", getToCalendar().getTimeInMillis()).putExtra("datePosition", getDatePosition()).putExtra("ecoDrivingSummary", data)
        );
    }
}
