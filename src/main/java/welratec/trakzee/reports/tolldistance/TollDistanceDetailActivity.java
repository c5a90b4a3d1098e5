/*
 * Shows toll distance detail rows for a single vehicle over the date range handed over by the
 * summary screen. readIntentExtras takes the vehicle number, numeric id and range from the intent.
 * loadData passes them to the presenter, with the id turned back into a string. Rows are shown in
 * a plain report table, and tapping one does nothing.
 */
package welratec.trakzee.reports.tolldistance;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import datasource.TollDistanceDataSource;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.TollDistanceDetailItem;
import welratec.trakzee.models.TollDistanceItem;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

public final class TollDistanceDetailActivity extends BaseReportActivity<TollDistanceDetailItem> {

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        return getVehicleNumber();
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
        return TollDistanceDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "toll_distance_detail";
    }

    @Override
    public String getCornerText() {
        return getString(R.string.master_no);
    }

    @Override
    public ReportTableAdapter<TollDistanceDetailItem> createTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getPermissionId() {
        return "3466";
    }

    @Override
    public TollDistanceDataSource createCardAdapter() {
        return new TollDistanceDataSource(this);
    }

    @Override
    public void onItemClick(TollDistanceDetailItem item) {
    }

    @Override
    public void loadData() {
        // String.valueOf restores the text form of the id that readIntentExtras parsed, so 42
        // becomes "42".
        getPresenter().loadTollDistanceDetail(String.valueOf(getVehicleId()), getFromCalendar(), getToCalendar());
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly, without calling the superclass handler.
        finish();
    }

    @Override
    public void readIntentExtras() {
        Object serializableExtra = getIntent().getSerializableExtra("tollSummaryData");
        if (serializableExtra != null) {
            TollDistanceItem data = (TollDistanceItem) serializableExtra;
            setVehicleNumber(data.getVehicleNo());
            // The summary item carries the id as text, and Integer.parseInt throws
            // NumberFormatException if it is not a plain integer.
            setVehicleId(Integer.parseInt(data.getVehicleId()));
            // Range bounds default to 0 and the date position to 1. None of these are set when the
            // summary extra is missing.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }

    @Override
    public String getReportId() {
        return "3465";
    }
}
