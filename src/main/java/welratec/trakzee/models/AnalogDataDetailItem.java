/*
 * Maps one analog port reading from Gson into a three-cell row. The port number heads the row.
 * Companion.getTitleItems titles the time and value cells, both aligned to the start and keyed by
 * their JSON names. Here the caller passes the Context, unlike the builders that fetch it from
 * VTSApplication.
 */
package welratec.trakzee.models;

import android.content.Context;
import android.view.Gravity;

import com.bpntrack.bpntrackv2.R;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import reportmodel.ReportItem;

import tabledata.TableCell;

import za.TitleItem;

/**
 * One reading of an analog port.
 */
public final class AnalogDataDetailItem implements Serializable, ReportItem {
    /**
     * The only Companion instance; Java callers write
     * AnalogDataDetailItem.Companion.getTitleItems(context, headers).
     */
    public static final Companion Companion = new Companion();

    /**
     * A missing key leaves its field as an empty string, so a partial reading still gives three
     * cells.
     */
    @SerializedName("ai_port_no")
    private String aiPortNo = "";
    @SerializedName("time")
    private String time = "";
    @SerializedName("value")
    private String value = "";

    public final String getAiPortNo() {
        return aiPortNo;
    }

    public final String getTime() {
        return time;
    }

    public final String getValue() {
        return value;
    }

    /** The first cell heads the row; the others follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(aiPortNo));
        cells.add(new TableCell(time));
        cells.add(new TableCell(value));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // The time column uses the alert_time string as its label, yet its key is time,
            // matching the field's JSON name.
            titleItems.add(new TitleItem(context.getString(R.string.alert_time), 0, true, Gravity.START, "time"));
            titleItems.add(new TitleItem(context.getString(R.string.port_value), 0, true, Gravity.START, "value"));
            return titleItems;
        }
    }
}
