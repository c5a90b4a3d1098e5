/*
 * Lists the visits of one vehicle to one point of interest. The constructor gives the base class
 * the ReportPanelsBinding inflater. readIntentExtras shows the address panel only for view type 1,
 * then reads the POISummaryItem from the intent and fills in the vehicle, the POI id, the dates
 * and the panel texts. loadData requests the current page for that POI, and prepareData numbers
 * the returned rows before the plain table adapter shows them under the "No" corner header.
 */
package welratec.trakzee.reports.poisummary;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import helper.PoiDetailHelper;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.POIDetailItem;
import welratec.trakzee.models.POISummaryItem;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

import viewutil.ViewUtils;

import app.viewbinding.ReportPanelsBinding;

public final class PoiDetailActivity extends BaseReportActivity<POIDetailItem> {


    private POISummaryItem poiItem;
    /**
     * Stays 0 when the intent has no summary item, and that 0 is then sent to loadPoiDetail.
     */
    private int poiId;

    public PoiDetailActivity() {
        super(ReportPanelsBinding::inflate);
    }


    @Override
    public String getPermissionId() {
        return "0";

    }

    @Override
    public String getReportType() {
        return "Detail";

    }

    @Override
    public PoiDetailHelper createCardAdapter() {
        return new PoiDetailHelper(this);
    }

    @Override
    public String getReportTitle() {
        return getString(R.string.poi_visits);

    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportId() {
        return "2316";

    }

    @Override
    public void readIntentExtras() {
        ConstraintLayout root = ((ReportPanelsBinding) getBinding()).address.getRoot();
        // Runs before the null check, so the panel is hidden for other view types even when no
        // item arrives.
        ViewUtils.setVisible(root, getReportSettings().getViewType() == 1);
        Serializable item = getIntent().getSerializableExtra("poiSummaryData");
        if (item != null) {
            poiItem = (POISummaryItem) item;
            poiId = poiItem.getPoiId();
            setVehicleNumber(poiItem.getVehicleNumber());
            setVehicleId(poiItem.getVehicleId());
            // Missing "from" or "to" extras become 0 ms, and a missing datePosition becomes 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
            ((ReportPanelsBinding) getBinding()).address.tvPoiType.setText(((POISummaryItem) item).getPoiType());
            ((ReportPanelsBinding) getBinding()).address.tvVisited.setText(((POISummaryItem) item).getVisited());
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Passes the base class's current page, so each call asks for one page of visits for this
        // vehicle and POI.
        getPresenter().loadPoiDetail(getFromCalendar(), getToCalendar(), getVehicleId(), poiId, getCurrentPage());
    }

    @Override
    public ArrayList<POIDetailItem> prepareData(Object data) {
        ArrayList<POIDetailItem> sortedList = null;
        // Any other data type falls through to super.prepareData; the cast is unchecked, so the
        // elements are assumed to be POIDetailItem.
        if (data instanceof ArrayList) {
            sortedList = (ArrayList<POIDetailItem>) data;
            // Visits are numbered from 1 in list order
            for (int i = 0; i < sortedList.size(); i++) {
                final POIDetailItem item = sortedList.get(i);
                // The number is written onto the item itself, so a list of three gets "1", "2" and
                // "3", and passing the same list again renumbers it in place.
                item.setPoiNo(String.valueOf(i + 1));
            }
        }
        // An empty ArrayList is returned as is rather than going to super.prepareData.
        return sortedList == null ? super.prepareData(data) : sortedList;
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        // The headers argument is ignored, so the columns are fixed by POIDetailItem.
        return POIDetailItem.Companion.getTitleItem(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onItemClick(POIDetailItem item) {

    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportKey() {
        return "address_visit_detail";
    }

    @Override
    public ReportTableAdapter<POIDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // Built without a listener, so table rows have no click handling here.
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_address_detail_card_shimmer_item, 5);
    }

    @Override
    public String getCornerText() {
        // The corner label heads the column filled by the numbers from prepareData.
        return getString(R.string.no);
    }

}
