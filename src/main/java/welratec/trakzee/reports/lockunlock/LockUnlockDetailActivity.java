/*
 * Shows the lock and unlock detail report for one vehicle chosen on the summary screen.
 * readIntentExtras takes the vehicle number and the entity id from the summary item. loadData
 * passes the base report request to the presenter, and rows appear in a generic table adapter or a
 * generic card adapter. A row tap opens the map screen with both the vehicle number and the tapped
 * item. No date range is read from the intent, so whatever dates the base activity holds are used.
 */
package welratec.trakzee.reports.lockunlock;

import android.content.Intent;

import base.BaseReportActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ReportCardAdapter;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import table.ReportTableAdapter;

import za.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.LockUnlockDetailItem;
import welratec.trakzee.models.LockUnlockSummaryItem;

public final class LockUnlockDetailActivity
extends BaseReportActivity<LockUnlockDetailItem> {
    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        String string = this.getString(R.string.lock_unlock_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lock_unlock_detail)");
        return string;
    }

    @Override
    public String getSubtitle() {
        // The subtitle and the header title both return the vehicle number taken from the summary
        // item.
        return this.getVehicleNumber();
    }

    @Override
    public String getHeaderTitle() {
        return this.getVehicleNumber();
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return LockUnlockDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "lock_unlock_detail";
    }

    @Override
    public String getCornerText() {
        // The corner cell of the table is headed by the date/time label, not a serial number.
        String string = this.getString(R.string.master_date_time);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_date_time)");
        return string;
    }

    @Override
    public ReportTableAdapter<LockUnlockDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<LockUnlockDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getPermissionId() {
        return "3233";
    }

    @Override
    public ReportCardAdapter<LockUnlockDetailItem> createCardAdapter() {
        // The plain generic card adapter is used, with no report-specific subclass.
        return new ReportCardAdapter<>();
    }

    @Override
    public void onItemClick(LockUnlockDetailItem item) {
        // The vehicle number goes as its own extra next to the serialized item, so the map screen
        // gets it without reading the item.
        this.startActivity(new Intent(this, LockUnlockMapActivity.class).putExtra("vehicleNo", this.getVehicleNumber()).putExtra("lockUnlockDetailItem", item));
    }

    @Override
    public void loadData() {
        super.loadData();
        this.getPresenter().loadLockUnlockDetail(this.getReportRequest());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<Integer, Integer>(R.layout.lay_lock_unlock_detail_card_shimmer_item, 5);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void readIntentExtras() {
        Serializable serializable = this.getIntent().getSerializableExtra("lockUnlockData");
        // If the extra is absent, the vehicle number and id are left as the base activity set
        // them.
        if (serializable != null) {
            LockUnlockSummaryItem detail = (LockUnlockSummaryItem)serializable;
            this.setVehicleNumber(detail.getVehicle());
            // The vehicle id comes from the summary item's entity id.
            this.setVehicleId(detail.getEntityId());
        }
    }

    @Override
    public String getReportId() {
        return "3232";
    }
}
