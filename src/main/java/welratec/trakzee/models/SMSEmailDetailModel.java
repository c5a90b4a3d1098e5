/*
 * Carries one sent SMS or e-mail alert from Gson into the report table. The alert type leads each
 * row and is not among the titles. The three columns from getTitleItems follow it in the order
 * time, recipient, message. Getters expose the same four values individually.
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
 * One SMS or e-mail alert sent for a vehicle.
 */
public final class SMSEmailDetailModel implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    /**
     * Empty defaults survive a missing key because Gson uses the implicit no-argument constructor.
     */
    @SerializedName("alert_type")
    private String alertType = "";
    @SerializedName("time")
    private String time = "";
    @SerializedName("sent_to")
    private String sentTo = "";
    @SerializedName("message")
    private String message = "";

    public final String getAlertType() {
        return alertType;
    }

    public final String getTime() {
        return time;
    }

    public final String getSentTo() {
        return sentTo;
    }

    public final String getMessage() {
        return message;
    }

    /** The first cell heads the row; the others follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        // Adding, removing or reordering a cell here needs the same change in getTitleItems, or
        // values land under the wrong headings.
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(alertType));
        cells.add(new TableCell(time));
        cells.add(new TableCell(sentTo));
        cells.add(new TableCell(message));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // The time column is titled with the alert_time string but keyed "time", matching the
            // field's JSON key rather than the resource name.
            titleItems.add(new TitleItem(context.getString(R.string.alert_time), 0, true, Gravity.START, "time"));
            titleItems.add(new TitleItem(context.getString(R.string.sent_to), 0, true, Gravity.START, "sent_to"));
            titleItems.add(new TitleItem(context.getString(R.string.message), 0, true, Gravity.START, "message"));
            return titleItems;
        }
    }
}
