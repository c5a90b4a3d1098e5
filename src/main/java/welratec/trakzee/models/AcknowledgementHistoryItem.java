/*
 * A report row for one vehicle's acknowledgement count and last date, with a Companion titling the
 * cells after the vehicle number. vehicleId is not in the row and is read through its getter
 * alongside vehicleNo.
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
 * One vehicle's acknowledgement history row: how many reminders were acknowledged in the range
 * and when the last one was.
 */
public final class AcknowledgementHistoryItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("vehicle_id")
    private String vehicleId = "";
    /**
     * Read from the vehicle_number key although the field is named vehicleNo.
     */
    @SerializedName("vehicle_number")
    private String vehicleNo = "";
    /**
     * 0 when absent. It is shown through String.valueOf, so 4 becomes "4".
     */
    @SerializedName("acknowledgements")
    private int acknowledgements;
    @SerializedName("last_acknowledge_date")
    private String lastAcknowledgeDate = "";

    public final String getVehicleId() {
        return vehicleId;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    @Override
    public ArrayList<TableCell> getTableRowData() {
        // Three cells against two titles, with the vehicle number leading untitled.
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNo));
        cells.add(new TableCell(String.valueOf(acknowledgements)));
        cells.add(new TableCell(lastAcknowledgeDate));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // The count title takes Gravity.END and the date title takes Gravity.START.
            titleItems.add(new TitleItem(context.getString(R.string.acknowledgements), 0, true, Gravity.END, "acknowledgements"));
            titleItems.add(new TitleItem(context.getString(R.string.last_acknowledge_date), 160, true, Gravity.START, "last_acknowledge_date"));
            return titleItems;
        }
    }
}
