/*
 * Shows the visits of one vehicle to one geofence, using the panels layout, which adds a geofence
 * summary card above the report. readIntentExtras reads the vehicle, the geofence id and name, and
 * the date range from the summary item in the intent and fills the card. loadData sends these and
 * the current page to the presenter, prepareData labels each visit row, and onItemClick opens a
 * map for the tapped visit. The geofence id and name are kept in fields so that the later load and
 * click calls can use them.
 */
package welratec.trakzee.reports.geofence;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewutil.ViewUtils;

import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import sf.ReportDefaultModel;

import welratec.trakzee.models.BrivoNorDetailItem;
import welratec.trakzee.models.GeofenceSummaryReportItem;
import welratec.trakzee.models.Header;

import table.ReportTableAdapter;

import app.viewbinding.ReportPanelsBinding;

import za.TitleItem;

import base.BaseReportActivity;

public final class BrivoNorDetailActivity extends BaseReportActivity<BrivoNorDetailItem> {

    /**
     * Set only in readIntentExtras; it stays 0 when no summary extra was passed and is then sent
     * as 0 to both the presenter and the map screen.
     */
    private int geofenceId;
    /**
     * Starts empty and is replaced by the summary's name in readIntentExtras.
     */
    private String geofenceName = "";

    public BrivoNorDetailActivity() {
        // Hands the panels binding inflater to the base class, which is why getBinding() can later
        // be cast to ReportPanelsBinding.
        super(ReportPanelsBinding::inflate);
    }

    @Override
    public String getReportType() {
        return "Overview";
    }

    @Override
    public String getReportTitle() {
        return getString(com.bpntrack.bpntrackv2.R.string.geofence_detail);
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public String getHeaderTitle() {
        return getString(com.bpntrack.bpntrackv2.R.string.geofence_detail);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return BrivoNorDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "geofence_history_detail";
    }

    @Override
    public String getCornerText() {
        return getString(com.bpntrack.bpntrackv2.R.string.master_no);
    }

    @Override
    public ReportTableAdapter<BrivoNorDetailItem> createTableAdapter(FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "2318";
    }

    @Override
    public ReportDefaultModel createCardAdapter() {
        // Unlike the other two detail screens, this report builds a card model bound to this
        // activity.
        return new ReportDefaultModel(this);
    }

    @Override
    public void onItemClick(BrivoNorDetailItem geofenceDetailData) {
        // getVehicleId() goes through Integer.parseInt, so an empty or non-numeric vehicle id
        // throws NumberFormatException before the map opens.
        startActivity(
                new Intent(getApplicationContext(), GeoFenceMapActivity.class)
                        .putExtra("geofenceDetailData", geofenceDetailData)
                        .putExtra("vehicle_id", Integer.parseInt(getVehicleId()))
                        .putExtra("geofence_id", geofenceId)
                        .putExtra("geofenceName", geofenceName));
    }

    @Override
    public String getPermissionId() {
        return "2317";
    }

    @Override
    public void loadData() {
        super.loadData();
        // Unlike the other reports, the geofence id read from the intent also limits the request.
        getPresenter().getBrivoNorDetail(
                getFromCalendar(),
                getToCalendar(),
                getVehicleId(),
                geofenceId,
                getCurrentPage());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(com.bpntrack.bpntrackv2.R.layout.lay_geofence_detail_card_shimmer_item, 4);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ArrayList<BrivoNorDetailItem> prepareData(Object data) {
        // Only an ArrayList is treated as rows; any other object, including null, goes to the base
        // implementation.
        ArrayList<BrivoNorDetailItem> list = data instanceof ArrayList
                ? (ArrayList<BrivoNorDetailItem>) data
                : null;
        if (list != null) {
            int tripNumber = 1;
            for (BrivoNorDetailItem item : list) {
                // Each label joins the visit string, the row's 1-based position and the driver
                // name with spaces, so the second row for driver D reads "<visit> 2 D"; a null
                // driver name appears as "null" through string concatenation.
                item.setGeofenceNo(getString(com.bpntrack.bpntrackv2.R.string.master_visit) + " " + tripNumber
                        + " " + item.getDriver_name());
                tripNumber++;
            }
            return list;
        }
        return super.prepareData(data);
    }

    @Override
    public void readIntentExtras() {
        // The card is visible only when the report settings view type equals 1, and this runs
        // before the extra check, so visibility is set even when no summary was passed.
        ConstraintLayout root = ((ReportPanelsBinding) getBinding()).geofence.getRoot();
        ViewUtils.setVisible(root, getReportSettings().getViewType() == 1);
        // Without this extra the geofence id stays 0, the name stays empty and the card text is
        // not filled; when present, the cast throws ClassCastException for another Serializable
        // type.
        Serializable obj = getIntent().getSerializableExtra("brivoNorData");
        if (obj != null) {
            GeofenceSummaryReportItem data = (GeofenceSummaryReportItem) obj;
            setVehicleNumber(data.getVehicleNo());
            setVehicleId(data.getVehicleId());
            // Missing from/to extras become 0 ms and a missing datePosition becomes 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            geofenceId = data.getGeofenceId();
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
            geofenceName = data.getGeofenceName();
            ReportPanelsBinding binding = (ReportPanelsBinding) getBinding();
            binding.geofence.tvGeofenceName.setText(data.getGeofenceName());
            binding.geofence.tvTotalVisit.setText(data.getTotalVisit());
            // A switch on a String throws NullPointerException if the type is null, and any type
            // other than the three listed leaves the icon unchanged.
            switch (data.getGeofenceType()) {
                case "Polygon":
                    binding.geofence.ivGeofenceType.setImageResource(com.bpntrack.bpntrackv2.R.drawable.ic_polygon);
                    break;
                case "Rectangle":
                    binding.geofence.ivGeofenceType.setImageResource(com.bpntrack.bpntrackv2.R.drawable.ic_rectangle);
                    break;
                case "Circle":
                    binding.geofence.ivGeofenceType.setImageResource(com.bpntrack.bpntrackv2.R.drawable.ic_circle);
                    break;
                default:
                    break;
            }
        }
    }
}
