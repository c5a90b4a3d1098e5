/*
 * Table report screen showing the RPM detail summary of one vehicle over a date range.
 * readIntentExtras fills the vehicle id, vehicle number and both calendars from intent extras, and
 * loadData passes them to the presenter. The other overrides give BaseReportActivity its fixed
 * titles, keys, ids and a plain ReportTableAdapter. There is no card view, and a row click does
 * nothing.
 */
package welratec.trakzee.reports.rpm;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.FilterableAdapter;

import base.BaseReportActivity;

import reportmodel.ReportItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.RPMDetailSummaryItem;

public final class RPMSummaryDetailActivity extends BaseReportActivity {
   @Override
   public String getReportType() {
      return "Detail";
   }

   @Override
   public String getReportTitle() {
      String title = this.getString(R.string.rpm_detail_summary);
      return title;
   }

   @Override
   public String getHeaderTitle() {
      return this.getVehicleNumber();
   }

   @Override
   public String getSubtitle() {
      return this.getVehicleNumber();
   }

   @Override
   public ArrayList getTitleItems(List headers) {
      return RPMDetailSummaryItem.Companion.getTitleItems(this, headers);
   }

   @Override
   public void onItemClick(Object item) {
      this.onRowClick((RPMDetailSummaryItem)item);
   }

   public void onRowClick(RPMDetailSummaryItem item) {
   }

   @Override
   public String getReportKey() {
      return "rpm_detail_summary";
   }

   @Override
   public String getCornerText() {
      // The table's corner cell is labelled with the from-working-date string.
      String title = this.getString(R.string.from_working_date);
      return title;
   }

   @Override
   public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
      return new ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
   }

   @Override
   public String getReportId() {
      return "1867";
   }

   @Override
   public FilterableAdapter createCardAdapter() {
      return null;
   }

   @Override
   public void loadData() {
      super.loadData();
      // The presenter takes the vehicle id as a String, and its parameter order differs from other
      // detail reports, which pass the vehicle first.
      this.getPresenter().getRpmDetailSummary(this.getFromCalendar(), this.getToCalendar(), String.valueOf(this.getVehicleId()));
   }

   @Override
   public void readIntentExtras() {
      // A missing vehicle_id becomes 0.
      this.setVehicleId(this.getIntent().getIntExtra("vehicle_id", 0));
      String vehicleNumberExtra = this.getIntent().getStringExtra("vehicle_number");
      String vehicleNumber = vehicleNumberExtra;
      // A missing vehicle_number is stored as an empty string, so the header and subtitle show
      // nothing rather than null.
      if (vehicleNumberExtra == null) {
         vehicleNumber = "";
      }

      this.setVehicleNumber(vehicleNumber);
      // A missing from or to extra sets that calendar to 0 ms, the epoch start.
      this.getFromCalendar().setTimeInMillis(this.getIntent().getLongExtra("from", 0L));
      this.getToCalendar().setTimeInMillis(this.getIntent().getLongExtra("to", 0L));
   }

   @Override
   public String getPermissionId() {
      return "1865";
   }
}
