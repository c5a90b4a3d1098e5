/*
 * Shows the checkpoint status rows of one job, identified by the entity id read from the launching
 * intent. readIntentExtras stores the entity id and job name and then calls loadData at once, so
 * the presenter request uses whatever id was read. The table adapter reports icon taps back to
 * this activity. Icon taps and row taps both route the item to one of two screens, depending on
 * its point type.
 */
package welratec.trakzee.reports.todaysjobsummary;

import android.content.Intent;
import android.util.Log;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import datasource.TodaysJobDataSource;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.RaldeViaDetailItem;
import welratec.trakzee.models.RaldeViaWasteSummaryItem;
import welratec.trakzee.reports.jobwaste.ShowGeofenceActivity;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

public final class RaldeViaDetailActivity extends BaseReportActivity<RaldeViaDetailItem> implements RaldeViaTableAdapter.OnIconClickListener {

    /**
     * Both fields stay empty when the summary extra is missing. jobName then gives an empty title,
     * subtitle and header, and loadData requests with an empty id.
     */
    private String entityId = "";
    private String jobName = "";

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        return jobName;
    }

    @Override
    public String getSubtitle() {
        return jobName;
    }

    @Override
    public String getHeaderTitle() {
        return jobName;
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return RaldeViaDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "checkpoints_status";
    }

    @Override
    public String getCornerText() {
        return getString(R.string.status);
    }

    @Override
    public ReportTableAdapter<RaldeViaDetailItem> createTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText) {
        // Passing this activity as the listener is what links the table's pin icon back to
        // onIconClick.
        return new RaldeViaTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public String getPermissionId() {
        return "3325";
    }

    @Override
    public TodaysJobDataSource createCardAdapter() {
        return new TodaysJobDataSource(this);
    }


    @Override
    public void onIconClick(RaldeViaDetailItem item) {

        Log.e("TAG", "onIconClick: " + (item != null ? item.getPointType() : null));

        Intent intent;
        String key ;

        // areEqual tolerates a null item. Only a point type of exactly "poi" opens the map screen
        // with the vehicle id; anything else, null included, goes to the geofence screen.
        if (Intrinsics.areEqual(item != null ? item.getPointType() : null, "poi")) {
            intent = new Intent(this, RaldeViaDetailMapActivity.class).putExtra("vehicleNo", getVehicleId());
            key ="raldeViaDetailItem";
        } else {
            intent = new Intent(this, ShowGeofenceActivity.class).putExtra("reportTag", "raldeViaDetailItem");
            key ="showGeofence";
        }
        // The item travels under a key that depends on the target screen: "raldeViaDetailItem" for
        // the map and "showGeofence" for the geofence view.
        startActivity(intent.putExtra(key, item));

    }
    @Override
    public void onItemClick(RaldeViaDetailItem item) {

        Intent intent;
        String key;
        // Uses the same routing as onIconClick, so a row tap and a pin tap on the same item open
        // the same screen.
        if (Intrinsics.areEqual(item != null ? item.getPointType() : null, "poi")) {
            intent = new Intent(this, RaldeViaDetailMapActivity.class).putExtra("vehicleNo", getVehicleId());
            key ="raldeViaDetailItem";
        } else {
            intent = new Intent(this, ShowGeofenceActivity.class).putExtra("reportTag", "raldeViaDetailItem");
            key ="showGeofence";
        }
        startActivity(intent.putExtra(key, item));

    }

    @Override
    public void loadData() {
        getPresenter().loadRaldeViaDetail(entityId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void readIntentExtras() {
        Object serializableExtra = getIntent().getSerializableExtra("raldeViaSummaryData");
        if (serializableExtra != null) {
            RaldeViaWasteSummaryItem data = (RaldeViaWasteSummaryItem) serializableExtra;
            entityId = data.getEntityID();
            jobName = data.getJobName();
        }
        // The date position is read even when the summary extra is absent, and defaults to 1.
        setDatePosition(getIntent().getIntExtra("datePosition", 1));
        loadData();
    }

    @Override
    public String getReportId() {
        return "3236";
    }
}
