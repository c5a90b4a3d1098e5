/*
 * Shows maintenance history detail rows for one entry picked from the maintenance history summary.
 * readIntentExtras turns that entry into base state: a numeric branch id, the entry's company name
 * stored as the vehicle number, a prefix cut from that name, and the date range. loadData then
 * passes the vehicle number, both calendars and the base report filters straight to the presenter,
 * instead of a single report request. Rows are shown only as a table, since no card adapter is
 * created, and row clicks are forwarded to onDetailSelected.
 */
package welratec.trakzee.reports.maintenancehistory;

import androidx.core.content.ContextCompat;

import base.BaseReportActivity;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import reportmodel.ReportItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.MaintenanceHistoryDetailItem;
import welratec.trakzee.models.MaintenanceHistoryItem;

public final class MaintenanceHistoryDetailActivity
extends BaseReportActivity {
    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        String string = this.getString(R.string.maintenance_history_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.maintenance_history_detail)");
        return string;
    }

    @Override
    public String getSubtitle() {
        return this.getVehicleNumber();
    }

    @Override
    public String getHeaderTitle() {
        return this.getVehicleNumber();
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return MaintenanceHistoryDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public void onItemClick(Object item) {
        // The cast expects every clicked row to be a MaintenanceHistoryDetailItem.
        this.onDetailSelected((MaintenanceHistoryDetailItem)item);
    }

    @Override
    public String getReportKey() {
        return "maintenance_history_detail";
    }

    @Override
    public String getCornerText() {
        String string = this.getString(R.string.service);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.service)");
        return string;
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<MaintenanceHistoryDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "2941";
    }

    @Override
    public app.ui.FilterableAdapter createCardAdapter() {
        return null;
    }

    public void onDetailSelected(MaintenanceHistoryDetailItem item) {
    }

    @Override
    public void loadData() {
        super.loadData();
        // Each argument is read here at call time, so readIntentExtras must have set the vehicle
        // number and calendars before the first load.
        this.getPresenter().loadMaintenanceHistoryDetail(this.getVehicleNumber(), this.getFromCalendar(), this.getToCalendar(), this.getReportFilters());
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void readIntentExtras() {
        Serializable serializable = this.getIntent().getSerializableExtra("maintenanceHistoryData");
        if (serializable != null) {
            MaintenanceHistoryItem maintenanceHistoryItem = (MaintenanceHistoryItem)serializable;
            String branchId = maintenanceHistoryItem.getBranchId();
            // An empty branch id is treated like a missing one, so both become branch 0 without
            // reaching Integer.parseInt, while "12" becomes 12.
            if (Intrinsics.areEqual(branchId, "")) {
                branchId = null;
            }
            this.setBranchId(branchId != null ? Integer.parseInt(branchId) : 0);
            // The company name is stored as the vehicle number, so it is what the subtitle and
            // header show and what loadData sends.
            this.setVehicleNumber(maintenanceHistoryItem.getCompanyName());
            String shortName = "";
            // A name without "/" keeps an empty prefix.
            if (StringsKt.contains(this.getVehicleNumber(), "/", false)) {
                List<String> parts = new Regex("/").split(this.getVehicleNumber(), 0);
                Collection<String> keptParts = null;
                // drop trailing empty parts before taking the first one
                if (!parts.isEmpty()) {
                    // Walks backward to the last non-empty part and keeps everything up to it: for
                    // "AB/12/" the split gives ["AB","12",""], the walk stops at "12" with
                    // nextIndex 1, and take(2) keeps ["AB","12"].
                    ListIterator<String> iterator = parts.listIterator(parts.size());
                    while (iterator.hasPrevious()) {
                        if (iterator.previous().length() != 0) {
                            keptParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                if (keptParts == null) {
                    keptParts = CollectionsKt.emptyList();
                }
                // Only the first kept part becomes the prefix, so "AB/12/" yields "AB".
                shortName = keptParts.toArray(new String[0])[0];
            }
            this.setVehicleNumberPrefix(shortName);
            // A missing "from" or "to" extra sets that calendar to epoch millisecond 0, and a
            // missing "datePosition" falls back to 1.
            this.getFromCalendar().setTimeInMillis(this.getIntent().getLongExtra("from", 0L));
            this.getToCalendar().setTimeInMillis(this.getIntent().getLongExtra("to", 0L));
            this.setDatePosition(this.getIntent().getIntExtra("datePosition", 1));
        }
        ((app.viewbinding.ReportDetailBinding) this.getBinding()).content.layTable.fixTableLayout.setVerticalHeaderTextColor(ContextCompat.getColor(this, R.color.colorThemeFont));
    }

    @Override
    public String getPermissionId() {
        return "2940";
    }
}
