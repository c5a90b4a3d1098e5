/*
 * Shows the detail report for one analog port of one vehicle, opened from a row of the analog
 * summary. readIntentExtras copies the vehicle, port id, date range and date position from the
 * intent, then fills the port card's number, current value and icon. loadData later sends that
 * vehicle, date range and port id to the presenter, so readIntentExtras must run first for the
 * request to carry the chosen port. The other overrides give BaseReportActivity its titles, keys,
 * ids, corner text and adapters.
 */
package welratec.trakzee.reports.analogdata;

import base.BaseReportActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import app.viewbinding.ActivityAnalogDetailBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import reportrow.ReportRowAdapter;

import table.ReportTableAdapter;

import za.TitleItem;

import welratec.trakzee.models.AnalogDataDetailItem;
import welratec.trakzee.models.AnalogDataSummaryItem;
import welratec.trakzee.models.Header;

import viewutil.ViewUtils;

public final class AnalogDataDetailActivity extends BaseReportActivity<AnalogDataDetailItem> {

    /**
     * Port sent with every detail request; it is set only from the summary extra, so it stays 0
     * when that extra is missing.
     */
    private int aiPortId;

    public AnalogDataDetailActivity() {
        // readIntentExtras casts getBinding() to ActivityAnalogDetailBinding, which holds only
        // because this inflater is the one handed to the base class.
        super(ActivityAnalogDetailBinding::inflate);
    }

    @Override
    public String getReportTitle() {
        return getString(R.string.analog_detail);
    }

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return AnalogDataDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "analog_detail";
    }

    @Override
    public String getCornerText() {
        return getString(R.string.ai_port_no);
    }

    @Override
    public ReportTableAdapter<AnalogDataDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);

    }

    @Override
    public String getReportId() {
        return "1398";
    }

    @Override
    public ReportRowAdapter createCardAdapter() {
        return new ReportRowAdapter(this);
    }

    /**
     * Rows of this report take no action when clicked.
     */
    @Override
    public void onItemClick(AnalogDataDetailItem item) {

    }

    @Override
    public void loadData() {
        // The calendars passed here are the same objects readIntentExtras set from the "from" and
        // "to" extras.
        getPresenter().loadAnalogDetail(getVehicleId(), getFromCalendar(), getToCalendar(), aiPortId, getRequestOption());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_analog_details_card_shimmer_item, 7);
    }

    @Override
    public void readIntentExtras() {
        // the analog port card is shown only for view type 1
        ViewUtils.setVisible(((ActivityAnalogDetailBinding) getBinding()).analogPort.getRoot(), getReportSettings().getViewType() == 1);
        // Without this extra, vehicle, port and dates keep their earlier values and the port card
        // texts and icon are not set.
        Serializable serializable = getIntent().getSerializableExtra("AnalogDataSummaryData");
        if (serializable != null) {
            // The cast throws ClassCastException if the extra is any other Serializable type.
            AnalogDataSummaryItem item = (AnalogDataSummaryItem) serializable;
            setVehicleId(item.getVehicleId());
            setVehicleNumber(item.getVehicleNo());
            aiPortId = item.getAiPortId();
            // Missing "from" and "to" extras default to 0 ms, the Unix epoch, and a missing
            // datePosition defaults to 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
            ((ActivityAnalogDetailBinding) getBinding()).analogPort.tvAiPortNo.setText(item.getAiPortNo());
            ((ActivityAnalogDetailBinding) getBinding()).analogPort.tvCurrentValue.setText(item.getCurrentVal());
            // Image code 3 picks the fuel icon, 5 temperature, 10 ignition and 107 rpm; any other
            // code leaves the image view as the layout set it.
            switch (item.getImage()) {
                case 3:
                    ((ActivityAnalogDetailBinding) getBinding()).analogPort.ivAnalogImage.setImageResource(R.drawable.ic_analog_fuel);
                    break;
                case 5:
                    ((ActivityAnalogDetailBinding) getBinding()).analogPort.ivAnalogImage.setImageResource(R.drawable.ic_analog_temperature);
                    break;
                case 10:
                    ((ActivityAnalogDetailBinding) getBinding()).analogPort.ivAnalogImage.setImageResource(R.drawable.ic_digital_report_ignition);
                    break;
                case 107:
                    ((ActivityAnalogDetailBinding) getBinding()).analogPort.ivAnalogImage.setImageResource(R.drawable.ic_analog_rpm);
                    break;
            }

        }
    }

    @Override
    public String getPermissionId() {
        return "1397";
    }
}
