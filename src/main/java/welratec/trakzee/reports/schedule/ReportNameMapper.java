/*
 * Gives the filterable adapter the report name of each schedule item as its title.
 */
package welratec.trakzee.reports.schedule;

import app.ui.FilterableAdapter;

import welratec.trakzee.models.ScheduleReportDetailItem;

public final class ReportNameMapper implements FilterableAdapter.ItemTitleMapper<ScheduleReportDetailItem> {
   ReportNameMapper() {
   }

   @Override
   public String apply(ScheduleReportDetailItem item) {
      return item.getReportName();
   }
}
