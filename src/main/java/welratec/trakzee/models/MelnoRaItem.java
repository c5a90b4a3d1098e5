/*
 * Carries one vehicle reminder as Gson reads it and lays it out as a six-cell report row with an
 * acknowledge column. The object name labels the row; reminder, status, due and last
 * acknowledgement fall under the first four titles, and an empty cell falls under the fifth.
 * distance and hour carry no SerializedName and start at 0.0 until their setters fill them.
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
 * A vehicle's reminder and where it stands (overdue, due or upcoming): what it is measured by
 * (distance, engine hours, days), when it falls due and when it was last acknowledged.
 */
public final class MelnoRaItem implements Serializable, ReportItem {
    /**
     * The single static Companion lets callers write MelnoRaItem.Companion.getTitleItems, as with
     * a Kotlin companion object.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("reminder_id")
    private int reminderId;
    @SerializedName("vehicle_id")
    private String vehicleId = "";
    @SerializedName("object_name")
    private String objectName = "";
    @SerializedName("reminder_name")
    private String reminderName = "";
    @SerializedName("status")
    private String status = "";
    @SerializedName("due")
    private String due = "";
    @SerializedName("last_acknowledge_date")
    private String lastAcknowledgeDate = "";
    @SerializedName("is_distance")
    private boolean isDistance;
    @SerializedName("is_hour")
    private boolean isHour;
    @SerializedName("is_date")
    private boolean isDate;
    /**
     * distance and hour change only through their setters or a Gson key of the same field name,
     * and neither appears in a table cell.
     */
    private double distance;
    private double hour;

    public final int getReminderId() {
        return reminderId;
    }

    public final String getVehicleId() {
        return vehicleId;
    }

    public final String getObjectName() {
        return objectName;
    }

    public final String getStatus() {
        return status;
    }

    public final String getLastAcknowledgeDate() {
        return lastAcknowledgeDate;
    }

    public final boolean isDistance() {
        return isDistance;
    }

    public final boolean isHour() {
        return isHour;
    }

    public final boolean isDate() {
        return isDate;
    }

    public final double getDistance() {
        return distance;
    }

    /** The odometer at acknowledgement, as fetched for the chosen date. */
    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final double getHour() {
        return hour;
    }

    /** The engine hours at acknowledgement, as fetched for the chosen date. */
    public final void setHour(double hour) {
        this.hour = hour;
    }

    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        // Object name comes first as the row label; the other five cells follow the five titles in
        // order.
        cells.add(new TableCell(objectName));
        cells.add(new TableCell(reminderName));
        cells.add(new TableCell(status));
        cells.add(new TableCell(due));
        cells.add(new TableCell(lastAcknowledgeDate));
        // This sixth cell has no text; it lines up with the acknowledge title, which passes false
        // and centres its content.
        cells.add(new TableCell(""));
        return cells;
    }

    public static final class Companion {
        /**
         * Private, so Companion is the only instance.
         */
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // Reminder name and last acknowledge date pass 160 where the other titles pass 0; keys
            // match the serialized names except acknowledge, which names no field.
            titleItems.add(new TitleItem(context.getString(R.string.reminder_name), 160, true, Gravity.START, "reminder_name"));
            titleItems.add(new TitleItem(context.getString(R.string.status), 0, true, Gravity.START, "status"));
            titleItems.add(new TitleItem(context.getString(R.string.due), 0, true, Gravity.START, "due"));
            titleItems.add(new TitleItem(context.getString(R.string.last_acknowledge_date), 160, true, Gravity.START, "last_acknowledge_date"));
            titleItems.add(new TitleItem(context.getString(R.string.acknowledge), 0, false, Gravity.CENTER, "acknowledge"));
            return titleItems;
        }
    }
}
