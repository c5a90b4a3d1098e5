/*
 * Shows eco-driving detail rows for one driver over a date range. readIntentExtras takes the
 * driver name and pid from the summary row in the intent, along with the range. loadData runs the
 * base load first and then requests detail by that pid. The response arrives wrapped in an
 * EcoDrivingDetailItem, which prepareData unwraps into the row list. Rows can appear as cards or
 * in EcoDrivingDetailAdapter, whose detail taps reach onDetailClick and open
 * DriverDetailMapActivity, while plain row clicks do nothing.
 */
package welratec.trakzee.reports.ecodriving;

import android.content.Intent;

import adapter.EcoDrivingDetailAdapter;

import base.BaseReportActivity;
import base.ReportPresenter;

import card.EcoDrivingDetailCardAdapter;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import table.ReportTableAdapter;

import za.TitleItem;

import welratec.trakzee.models.EcoDrivingDetailItem;
import welratec.trakzee.models.EcoDrivingSummaryItem;
import welratec.trakzee.models.Header;

public final class EcoDrivingDetailActivity extends BaseReportActivity<EcoDrivingDetailItem.EcoDrivingDetail> implements EcoDrivingDetailAdapter.ItemClickListener {
    private EcoDrivingSummaryItem.EcoDrivingSummary summary = new EcoDrivingSummaryItem.EcoDrivingSummary();
    /**
     * Null until readIntentExtras finds the summary extra; loadData passes it on as is.
     */
    private String pid;
    private String driverName = "";

    @Override
    public String getPermissionId() {
        return "2811";
    }

    @Override
    public String getReportId() {
        return "2812";
    }


    @Override
    public String getReportKey() {
        return "driver_rating_detail";
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.master_date_time);
        return string;
    }

    @Override
    public String getSubtitle() {
        return this.driverName;
    }

    /**
     * Header title is empty; the driver name is shown as the subtitle instead.
     */
    @Override
    public String getHeaderTitle() {
        return "";
    }

    @Override
    public String getReportTitle() {
        String string = getString(R.string.eco_driving_detail);
        return string;
    }

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public EcoDrivingDetailCardAdapter createCardAdapter() {
        return new EcoDrivingDetailCardAdapter(this);
    }

    /**
     * Plain row clicks are ignored; navigation happens only through onDetailClick.
     */
    @Override
    public void onItemClick(EcoDrivingDetailItem.EcoDrivingDetail modelResponse) {
    }

    @Override
    public java.util.ArrayList<TitleItem> getTitleItems(List<Header> headerResponses) {
        EcoDrivingDetailItem.EcoDrivingDetail.Companion companion = EcoDrivingDetailItem.EcoDrivingDetail.Companion;
        EcoDrivingDetailActivity ecodrivingdetailactivity = this;
        List<Header> list = (List<Header>)  headerResponses;
        return companion.getTitleItems(ecodrivingdetailactivity, list);
    }

    @Override
    public java.util.ArrayList<EcoDrivingDetailItem.EcoDrivingDetail> prepareData(Object data) {
        // The response wraps the detail rows in an EcoDrivingDetailItem
        if (data instanceof EcoDrivingDetailItem) {
            return ((EcoDrivingDetailItem) data).getEcoDrivingDetails();
        }
        // Any other data type falls through to the base handling unchanged.
        return super.prepareData(data);
    }

    @Override
    public void readIntentExtras() {
        Serializable serializableExtra = getIntent().getSerializableExtra("ecoDrivingSummary");
        // Without the extra, driverName stays "" and pid stays null. With it, a missing from or to
        // becomes 0 ms and a missing datePosition becomes 1.
        if (serializableExtra != null) {
            EcoDrivingSummaryItem.EcoDrivingSummary summaryItem = (EcoDrivingSummaryItem.EcoDrivingSummary) serializableExtra;
            this.driverName = summaryItem.getDriverName();
            this.pid = summaryItem.getPId();
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }

    @Override
    public void loadData() {
        // The base load runs before the detail request, so anything it starts happens first.
        super.loadData();
        ReportPresenter presenter = getPresenter();
        String str = this.pid;
        presenter.getEcoDrivingDetail(str, getReportRequest());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(Integer.valueOf(R.layout.lay_driver_rating_details_card_shimmer_item), 4);
    }

    @Override
    public void onDetailClick(EcoDrivingDetailItem.EcoDrivingDetail listItem) {
        // The row goes to the map screen under the key "driver_ratting_details", spelled as it
        // stands; the receiving screen can read it back only by that exact key.
        startActivity(new Intent(this,DriverDetailMapActivity.class).putExtra("driver_ratting_details",listItem));
    }

    @Override
    public ReportTableAdapter<EcoDrivingDetailItem.EcoDrivingDetail> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // Passing this as the listener routes the adapter's detail taps to onDetailClick.
        return new EcoDrivingDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }
}
