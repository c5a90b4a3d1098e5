/*
 * Turns one immobilize or mobilize action into a report table row. Gson fills the four text
 * fields, keeping empty strings for missing keys, and getters expose them. getTableRowData starts
 * with the action and follows with time, user and status, which are exactly the three columns
 * Companion.getTitleItems names, in that order.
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
 * One immobilize or mobilize action on a vehicle.
 */
public final class ImmobilizeDetailItem implements Serializable, ReportItem {
    /**
     * The one instance through which getTitleItems is called.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("action")
    private String action = "";
    @SerializedName("time")
    private String time = "";
    @SerializedName("user")
    private String user = "";
    @SerializedName("status")
    private String status = "";

    public final String getAction() {
        return action;
    }

    public final String getTime() {
        return time;
    }

    public final String getUser() {
        return user;
    }

    public final String getStatus() {
        return status;
    }

    /** The first cell heads the row; the others follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(action));
        cells.add(new TableCell(time));
        cells.add(new TableCell(user));
        cells.add(new TableCell(status));
        return cells;
    }

    public static final class Companion {
        /**
         * Private, so no second Companion can be made.
         */
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // The time column takes its caption from the alert_time string; the key time matches
            // the field's JSON key.
            titleItems.add(new TitleItem(context.getString(R.string.alert_time), 0, true, Gravity.START, "time"));
            titleItems.add(new TitleItem(context.getString(R.string.action_user), 0, true, Gravity.START, "user"));
            // Every column here is start-aligned, so none uses Gravity.END.
            titleItems.add(new TitleItem(context.getString(R.string.status), 0, true, Gravity.START, "status"));
            return titleItems;
        }
    }
}
