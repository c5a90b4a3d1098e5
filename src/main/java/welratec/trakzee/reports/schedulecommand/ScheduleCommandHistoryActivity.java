/*
 * Shows a table report of the history of one schedule command over a chosen time range by filling
 * in the hooks of BaseReportActivity: fixed ids and titles, column titles built from the server
 * headers, and a ScheduleCommandTableAdapter for the rows. The command id is read from the intent.
 * loadData then requests the history for that id and the current user between the from and to
 * calendars.
 */
package welratec.trakzee.reports.schedulecommand;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import adapter.ScheduleCommandTableAdapter;
import app.ui.FilterableAdapter;

import welratec.trakzee.extra.DateFormatter;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.ScheduleCommandHistoryItem;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

public final class ScheduleCommandHistoryActivity extends BaseReportActivity<ScheduleCommandHistoryItem> {
    private int scheduleCommandId;

    @Override
    public FilterableAdapter<ScheduleCommandHistoryItem, ?> createCardAdapter() {
        // This report supplies no card adapter, only the table adapter.
        return null;
    }

    @Override
    public String getReportId() {
        return "2752";
    }

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getPermissionId() {
        return "2745";
    }

    @Override
    public String getHeaderTitle() {
        String string = getString(R.string.history);
        return string;
    }

    @Override
    public String getReportKey() {
        return "0";
    }

    @Override
    public String getReportTitle() {
        String string = getString(R.string.history);
        return string;
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return ScheduleCommandHistoryItem.Companion.getTitleItems(headers);
    }

    @Override
    public String getCornerText() {
        return "";
    }

    @Override
    public String getSubtitle() {
        String string = getString(R.string.object);
        return string;
    }

    @Override
    public ReportTableAdapter<ScheduleCommandHistoryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ScheduleCommandTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /**
     * Clicking a row does nothing.
     */
    @Override
    public void onItemClick(ScheduleCommandHistoryItem item) {
    }

    @Override
    public void readIntentExtras() {
        if (getIntent() != null) {
            // A missing extra gives 0, and with no intent the id stays at its default of 0.
            this.scheduleCommandId = getIntent().getIntExtra("scheduleCommandId", 0);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // The base loadData runs before the request. Both range ends are sent as yyyy-MM-dd
        // HH:mm:ss text in 24-hour form, so a time of 9:05:07 pm is written as 21:05:07.
        getPresenter().fetchScheduleCommandHistory(getSessionHelper().getUserId(), this.scheduleCommandId, DateFormatter.INSTANCE.formatDate("yyyy-MM-dd HH:mm:ss", getFromCalendar().getTime()), DateFormatter.INSTANCE.formatDate("yyyy-MM-dd HH:mm:ss", getToCalendar().getTime()));
    }
}
