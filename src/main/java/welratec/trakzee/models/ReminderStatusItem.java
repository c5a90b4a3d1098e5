/*
 * Gson fills a ReminderStatusItem from the annotated keys, and the report table reads it only
 * through getTableRowData, since no getter exposes the fields. The vehicle number leads each row.
 * The companion, given a caller's Context, names the three columns that follow.
 */
package welratec.trakzee.models;

import android.content.Context;
import android.view.Gravity;

import com.bpntrack.bpntrackv2.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import reportmodel.ReportItem;
import tabledata.TableCell;
import za.TitleItem;

/**
 * A row of the reminder status report: a vehicle's maintenance reminder, its status and when it
 * falls due.
 */
public final class ReminderStatusItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    /**
     * With no setter or constructor taking values, only deserialization fills these; the empty
     * defaults remain for any missing key.
     */
    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    @SerializedName("maintenance")
    private String maintenance = "";
    @SerializedName("status")
    private String status = "";
    @SerializedName("due")
    private String due = "";

    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNumber));
        cells.add(new TableCell(maintenance));
        cells.add(new TableCell(status));
        cells.add(new TableCell(due));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // Order here must match the cells after the vehicle number: maintenance, status, due.
            // Each TitleItem's last argument repeats the field's JSON key.
            titleItems.add(new TitleItem(context.getString(R.string.maintenance), 160, true, Gravity.START, "maintenance"));
            titleItems.add(new TitleItem(context.getString(R.string.status), 0, true, Gravity.START, "status"));
            titleItems.add(new TitleItem(context.getString(R.string.due), 0, true, Gravity.START, "due"));
            return titleItems;
        }
    }
}
