/*
 * Maps one vehicle's fuel fill and drain totals from JSON to a five-cell table row whose first
 * cell, the vehicle number, has no title item. The Companion's four titles, fills, filled, drains
 * and drained, match the other cells in order. Counts are ints turned into text, while amounts
 * stay the server's strings. The class is not final, so a subclass would inherit this row and the
 * Companion field.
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

/** One vehicle's fuel fills and drains in the range: how many of each, and how much fuel. */
public class FuelFillDrainSummaryItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("vehicle_id")
    private String vehicleId = "";
    @SerializedName("vehicle_number")
    private String vehicleNo = "";
    /**
     * Counts default to 0 when their key is missing from the JSON, so the row then shows "0".
     */
    @SerializedName("fills")
    private int fills;
    @SerializedName("filled")
    private String filled = "";
    @SerializedName("drains")
    private int drains;
    @SerializedName("drained")
    private String drained = "";

    public final String getVehicleId() {
        return vehicleId;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNo));
        // String.valueOf turns 3 fills into "3"; drains below are converted the same way.
        cells.add(new TableCell(String.valueOf(fills)));
        cells.add(new TableCell(filled));
        cells.add(new TableCell(String.valueOf(drains)));
        cells.add(new TableCell(drained));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * All four titles align to the end, and the keys match the JSON names.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.fills), 0, true, Gravity.END, "fills"));
            titleItems.add(new TitleItem(context.getString(R.string.filled), 0, true, Gravity.END, "filled"));
            titleItems.add(new TitleItem(context.getString(R.string.drains), 0, true, Gravity.END, "drains"));
            titleItems.add(new TitleItem(context.getString(R.string.drained), 0, true, Gravity.END, "drained"));
            return titleItems;
        }
    }
}
