/*
 * Table report screen showing the acknowledgement history detail of one vehicle. readIntentExtras
 * takes the vehicle, date range and date position from the AcknowledgementHistoryItem extra;
 * loadData then passes them to the presenter. The remaining overrides give BaseReportActivity the
 * report's fixed titles, keys and ids, and its table adapter. The vehicle number is used as both
 * header title and subtitle. Rows are built from AcknowledgementHistoryDetailItem and a row click
 * does nothing.
 */
package welratec.trakzee.reports.reminderacknowledgementhistory;

import androidx.core.content.ContextCompat;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import base.BaseReportActivity;

import reportmodel.ReportItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.AcknowledgementHistoryDetailItem;
import welratec.trakzee.models.AcknowledgementHistoryItem;

public final class AcknowledgementHistoryDetailActivity extends BaseReportActivity {
   @Override
   public String getReportType() {
      return "Detail";
   }

   @Override
   public String getReportTitle() {
      String title = this.getString(R.string.acknowledgement_history_detail);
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
      return AcknowledgementHistoryDetailItem.Companion.getTitleItems(this, headers);
   }

   @Override
   public void onItemClick(Object item) {
      this.onRowClick((AcknowledgementHistoryDetailItem)item);
   }

   public void onRowClick(AcknowledgementHistoryDetailItem item) {
   }

   @Override
   public String getReportKey() {
      return "acknowledgement_history_detail";
   }

   @Override
   public String getCornerText() {
      String title = this.getString(R.string.service);
      return title;
   }

   @Override
   public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
      // Uses the plain ReportTableAdapter, passing the base class's arguments through unchanged.
      return new ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
   }

   @Override
   public String getReportId() {
      // The report id is a different constant from the permission id returned by getPermissionId.
      return "3028";
   }

   @Override
   public app.ui.FilterableAdapter createCardAdapter() {
      // No card adapter is built, so this report has only the table view.
      return null;
   }

   @Override
   public void loadData() {
      super.loadData();
      // The presenter reads vehicleId, the date range and datePosition, so readIntentExtras must
      // have set them before this runs.
      this.getPresenter().getAcknowledgementHistoryDetail(this.getVehicleId(), this.getFromCalendar(), this.getToCalendar(), this.getDatePosition());
   }

   @Override
   public void onBackPressed() {
      // Closes the screen directly, without the base class's back handling.
      this.finish();
   }

   @Override
   public void readIntentExtras() {
      Serializable serializableExtra = this.getIntent().getSerializableExtra("acknowledgementHistoryData");
      // Vehicle, dates and prefix are set only when the history item extra is present; without it
      // they keep the base class values, but the table header colour is still applied.
      if (serializableExtra != null) {
         AcknowledgementHistoryItem item = (AcknowledgementHistoryItem)serializableExtra;
         this.setVehicleId(item.getVehicleId());
         this.setVehicleNumber(item.getVehicleNo());
         String prefix;
         // The prefix is taken only when the number contains a slash; a number without one gives
         // an empty prefix.
         if (StringsKt.contains(this.getVehicleNumber(), "/", false)) {
            String vehicleNumber = this.getVehicleNumber();
            List<String> parts = (new Regex("/")).split(vehicleNumber, 0);
            // drop trailing empty segments, then use the first remaining one
            List<String> segments = null;
            if (!parts.isEmpty()) {
               ListIterator<String> iterator = parts.listIterator(parts.size());

               while(iterator.hasPrevious()) {
                  if (iterator.previous().length() != 0) {
                     // After previous() returns the element at index i, nextIndex() equals i, so
                     // take keeps i + 1 items. For "MH12/AB//" the split gives ["MH12", "AB", "",
                     // ""]; "AB" is at index 1, two items are kept, and the prefix becomes "MH12".
                     segments = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                     break;
                  }
               }
            }

            if (segments == null) {
               segments = CollectionsKt.emptyList();
            }
            prefix = segments.toArray(new String[0])[0];
         } else {
            prefix = "";
         }

         this.setVehicleNumberPrefix(prefix);
         // A missing "from" or "to" extra becomes 0 ms, the epoch start.
         this.getFromCalendar().setTimeInMillis(this.getIntent().getLongExtra("from", 0L));
         this.getToCalendar().setTimeInMillis(this.getIntent().getLongExtra("to", 0L));
         // A missing datePosition defaults to 1.
         this.setDatePosition(this.getIntent().getIntExtra("datePosition", 1));
      }

      ((app.viewbinding.ReportDetailBinding) this.getBinding()).content.layTable.fixTableLayout.setVerticalHeaderTextColor(ContextCompat.getColor(this, R.color.colorThemeFont));
   }

   @Override
   public String getPermissionId() {
      return "3025";
   }
}
