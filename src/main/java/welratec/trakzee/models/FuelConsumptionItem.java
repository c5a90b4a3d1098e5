/*
 * Maps one vehicle's fuel consumption from JSON to a four-cell table row. The vehicle number comes
 * first, without a title item, followed by distance, fuel consumed and average, which the
 * Companion's three end-aligned titles name in that order. Values are the server's strings and are
 * shown unchanged; a key missing from the JSON leaves the empty string.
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

/** One vehicle's fuel consumption in the range: the distance, the fuel used and their average. */
public final class FuelConsumptionItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    /**
     * The JSON key vehicle_number fills the field vehicleNo, so the JSON name and the field name
     * differ.
     */
    @SerializedName("vehicle_number")
    private String vehicleNo = "";
    @SerializedName("distance")
    private String distance = "";
    @SerializedName("fuel_consumed")
    private String fuelConsumed = "";
    @SerializedName("average")
    private String average = "";

    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNo));
        cells.add(new TableCell(distance));
        cells.add(new TableCell(fuelConsumed));
        cells.add(new TableCell(average));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a new list on each call; its order must match cells two to four of the row.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, true, Gravity.END, "distance"));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_consumed), 0, true, Gravity.END, "fuel_consumed"));
            titleItems.add(new TitleItem(context.getString(R.string.average), 0, true, Gravity.END, "average"));
            return titleItems;
        }
    }
}
