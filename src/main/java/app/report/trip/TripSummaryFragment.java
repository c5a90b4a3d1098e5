/*
 * Displays the trip summary report through the same BaseReportFragment hooks that the other
 * overview reports use. The base class asks this class for its layout, titles, presenter, table
 * adapter and the keys it uses for reporting and analytics. loadData sends the base class's date
 * range and the selected vehicles to the view model's loadTripSummary. The filter dialog reports
 * its selection through onFilterApplied, which stores it and reloads. A row tap opens
 * TripDetailActivity with that trip and the range.
 */
package app.report.trip;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import dialog.BaseDialog;

import presenter.TripSummaryPresenter;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.TripSummaryItem;
import welratec.trakzee.reports.tripsummary.TripDetailActivity;

import table.ReportTableAdapter;

import app.filter.FilterDialog;

import za.TitleItem;

import base.BaseReportFragment;

public final class TripSummaryFragment
extends BaseReportFragment<welratec.trakzee.models.TripSummaryItem>
implements app.filter.FilterDialog.FilterDialogListener {
   /**
    * Set only by onFilterApplied and null before that; loadTripSummary receives it on every load.
    */
   private String vehicleIds;

   public TripSummaryFragment() {
   }

   @Override
   public kotlin.Pair<Integer, Integer> getShimmerLayout() {
      // Pairs the trip card placeholder layout with the value 6 that the base class reads
      // alongside it.
      return new kotlin.Pair<>(com.bpntrack.bpntrackv2.R.layout.lay_trip_summary_card_shimmer_item, 6);
   }

   @Override
   public TripSummaryPresenter createAdapter() {
      return new TripSummaryPresenter();
   }

   @Override
   public String getToolbarTitle() {
      String title = this.requireActivity().getString(com.bpntrack.bpntrackv2.R.string.TRIP_SUMMARY);
      return title;
   }

   @Override
   public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
      // Header rows become column titles through the item type's companion, and requireActivity
      // throws if the fragment is no longer attached.
      welratec.trakzee.models.TripSummaryItem.Companion companion = welratec.trakzee.models.TripSummaryItem.Companion;
      FragmentActivity activity = this.requireActivity();
      return companion.getTitleItems(activity, headers);
   }

   @Override
   public ReportTableAdapter<TripSummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
      return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
   }

   @Override
   public void loadData() {
      // The base class's loading step runs first, and then the view-model fetch is issued.
      super.loadData();
      // Unlike the POI report, this request takes no mode argument, only the range, the vehicles
      // and the request options.
      this.getViewModel().loadTripSummary(this.getFromCalendar(), this.getToCalendar(), this.vehicleIds, this.getRequestOptions());
   }

   @Override
   public String getCategory() {
      return "Overview";
   }

   @Override
   public String getTitle() {
      String title = this.requireActivity().getString(com.bpntrack.bpntrackv2.R.string.trip_summary);
      return title;
   }

   @Override
   public String getReportId() {
      return "1362";
   }

   @Override
   public void onItemClick(welratec.trakzee.models.TripSummaryItem item) {
      // getTime().getTime() gives the same epoch milliseconds as getTimeInMillis, so the detail
      // screen receives the range in the same form as the POI detail.
      Intent intent = (new Intent(this.getActivity(), TripDetailActivity.class)).putExtra("tripSummaryData", item).putExtra("from", this.getFromCalendar().getTime().getTime()).putExtra("to", this.getToCalendar().getTime().getTime()).putExtra("datePosition", this.getDatePosition());
      this.startActivity(intent);
      // Runs after the launch is queued, so the detail filter is empty before the detail activity
      // starts.
      this.getSessionHelper().setDetailFilter("");
   }

   @Override
   public FilterDialog createFilterDialog() {
      // Declares the concrete FilterDialog as its return type, which still satisfies the base
      // contract of returning a BaseDialog.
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
   public void initReport() {
      // Loads at once when a filter is saved, even if vehicleIds is still null. Otherwise the
      // dialog drives the first load through onFilterApplied, and a null dialog leaves the report
      // empty.
      if (AppConfig.Config.isFilterSaved()) {
         this.loadData();
      } else {
         BaseDialog dialog = this.getFilterDialog();
         if (dialog != null) {
            dialog.show();
         }
      }

   }

   @Override
   public String getReportKey() {
      // Also sent with the report_filter analytics event in onFilterApplied.
      return "trip_summary";
   }

   @Override
   public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
      // companyIds and branchIds are ignored; only the vehicle selection affects later loads.
      this.vehicleIds = vehicleIds;
      this.requireActivity().invalidateOptionsMenu();
      this.setLastAction("Filter");
      // The options menu and the last action are updated before the reload, and the analytics
      // event is logged after it has been issued.
      this.loadData();
      this.logEvent("report_filter", this.getReportKey());
   }

   @Override
   public String getFeatureId() {
      return "1374";
   }
}
