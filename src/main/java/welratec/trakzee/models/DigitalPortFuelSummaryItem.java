/*
 * Carries one vehicle's digital-port fuel totals as Gson reads them and lays them out as a
 * four-cell row: the vehicle number, then filled, drained and consumed. The totals are kept as the
 * strings the JSON gives, so they show exactly as sent. Only the vehicle's id and number have
 * getters.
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

/** One vehicle's fuel as read on its digital port in the range: the fills, drains and fuel used. */
public final class DigitalPortFuelSummaryItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("vehicle_id")
    private String vehicleId = "";
    /**
     * The JSON key is "vehicle_number" although the field is vehicleNo, so renaming the field
     * changes nothing while changing the key breaks parsing.
     */
    @SerializedName("vehicle_number")
    private String vehicleNo = "";
    @SerializedName("filled")
    private String filled = "";
    @SerializedName("drained")
    private String drained = "";
    @SerializedName("consumed")
    private String consumed = "";

    public final String getVehicleId() {
        return vehicleId;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    /**
     * The vehicle number heads the row, and the three totals follow in the order of the titles.
     */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNo));
        cells.add(new TableCell(filled));
        cells.add(new TableCell(drained));
        cells.add(new TableCell(consumed));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * There are three end-aligned titles, one per total, and their keys match the JSON keys of
         * those fields.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.filled), 0, true, Gravity.END, "filled"));
            titleItems.add(new TitleItem(context.getString(R.string.drained), 0, true, Gravity.END, "drained"));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_consumed), 0, true, Gravity.END, "consumed"));
            return titleItems;
        }
    }
}
