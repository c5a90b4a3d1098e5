/*
 * Displays a POI visit summary report inside the shared BaseReportFragment flow. The base class
 * calls the overrides here to get its shimmer layout, titles, presenter, table columns and report
 * keys. Rows are fetched by loadData, which passes the base class's date range and the vehicle
 * selection to the view model's loadPoiSummary. The filter dialog calls back into onFilterApplied,
 * which stores the chosen vehicles and reloads. Tapping a row opens PoiDetailActivity with that
 * item and the same date range.
 */
package app.report.poi;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import dialog.BaseDialog;

import presenter.PoiSummaryPresenter;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.POISummaryItem;
import welratec.trakzee.reports.poisummary.PoiDetailActivity;

import table.ReportTableAdapter;

import app.filter.FilterDialog;

import za.TitleItem;

import base.BaseReportFragment;

public final class PoiSummaryFragment
extends BaseReportFragment<welratec.trakzee.models.POISummaryItem>
implements app.filter.FilterDialog.FilterDialogListener {
   /**
    * Null until onFilterApplied stores the dialog's selection; every loadPoiSummary call forwards
    * it.
    */
   private String vehicleIds;
   /**
    * Forwarded unchanged to loadPoiSummary next to the vehicle ids.
    */
   private int filterMode;

   public PoiSummaryFragment() {
   }

   @Override
   public kotlin.Pair<Integer, Integer> getShimmerLayout() {
      // The first value is the card layout shown as a loading placeholder, and the second value,
      // 6, is handed to the base class with it.
      return new kotlin.Pair<>(com.bpntrack.bpntrackv2.R.layout.lay_address_summary_card_shimmer_item, 6);
   }

   @Override
   public String getTitle() {
      String title = this.requireActivity().getString(com.bpntrack.bpntrackv2.R.string.poi_visits);
      return title;
   }

   @Override
   public PoiSummaryPresenter createAdapter() {
      return new PoiSummaryPresenter();
   }

   @Override
   public void loadData() {
      // The base class's loadData runs before the view-model request, so any setup it does comes
      // before the fetch.
      super.loadData();
      // The range is read from the base class's calendars on each call, so a changed date
      // selection takes effect on the next load.
      this.getViewModel().loadPoiSummary(this.getFromCalendar(), this.getToCalendar(), this.vehicleIds, this.filterMode, this.getRequestOptions());
   }

   @Override
   public String getCategory() {
      return "Overview";
   }

   @Override
   public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
      // The item type's companion turns the response headers into table title items;
      // requireActivity supplies its context and throws if the fragment is detached.
      welratec.trakzee.models.POISummaryItem.Companion companion = welratec.trakzee.models.POISummaryItem.Companion;
      FragmentActivity activity = this.requireActivity();
      return companion.getTitleItems(activity, headers);
   }

   @Override
   public ReportTableAdapter<POISummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
      return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
   }

   @Override
   public void onItemClick(welratec.trakzee.models.POISummaryItem item) {
      // Both range ends are sent as epoch milliseconds, together with the date position, so the
      // detail screen opens on the same period as this summary.
      Intent intent = (new Intent(this.getActivity(), PoiDetailActivity.class)).putExtra("poiSummaryData", item)
            .putExtra("to", this.getToCalendar().getTimeInMillis())
            .putExtra("from", this.getFromCalendar().getTimeInMillis())
            .putExtra("datePosition", this.getDatePosition());
      this.startActivity(intent);
      // startActivity only queues the launch, so the session's detail filter is already empty when
      // the detail screen starts.
      this.getSessionHelper().setDetailFilter("");
   }

   @Override
   public BaseDialog createFilterDialog() {
      FragmentActivity activity = this.requireActivity();
      // mask 28: the last three arguments take their default values
      return new FilterDialog(activity, this, 0, false, 0, 28, null);
   }

   @Override
   public String getCornerText() {
      String label = this.requireActivity().getString(com.bpntrack.bpntrackv2.R.string.master_object);
      return label;
   }

   @Override
   public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
      this.vehicleIds = vehicleIds;
      // Makes the activity rebuild its options menu before the reload starts.
      this.requireActivity().invalidateOptionsMenu();
      // The last action is recorded before loadData runs, and the analytics event is sent after
      // the request has been issued.
      this.setLastAction("Filter");
      this.loadData();
      this.logEvent("report_filter", this.getReportKey());
   }

   @Override
   public String getToolbarTitle() {
      String title = this.getResources().getString(com.bpntrack.bpntrackv2.R.string.poi_summary);
      return title;
   }

   @Override
   public String getReportKey() {
      return "address_visit_summary";
   }

   @Override
   public String getFeatureId() {
      return "2316";
   }

   @Override
   public String getReportId() {
      return "0";
   }

   @Override
   public void initReport() {
      // With a saved filter, data loads at once using the current vehicleIds, which is null if
      // onFilterApplied has not run yet. Otherwise the dialog is shown, and loading waits for
      // onFilterApplied. If getFilterDialog returns null, nothing is shown and nothing loads.
      if (AppConfig.Config.isFilterSaved()) {
         this.loadData();
      } else {
         BaseDialog dialog = this.getFilterDialog();
         if (dialog != null) {
            dialog.show();
         }
      }

   }
}
