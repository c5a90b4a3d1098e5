/*
 * Maps one vehicle's geofence trip count and time inside from JSON into a four-cell table row. The
 * first cell, the vehicle number, has no title item. The Companion's titles for geofence, trips
 * and duration line up with the other three cells. Strings stay as received, while trips is an int
 * turned into text.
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
 * One vehicle's trips through one geofence in the range: how many and how long inside.
 */
public final class FenceTripSummery implements Serializable, ReportItem {
    /**
     * The single Companion instance; the private constructor allows no other.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    @SerializedName("geofence_name")
    private String geofenceName = "";
    /**
     * An int, so a key missing from the JSON leaves 0 and the cell then shows "0".
     */
    @SerializedName("trips")
    private int trips;
    @SerializedName("duration")
    private String duration = "";

    /** The vehicle heads the row; the geofence, the trips and their time follow. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNumber));
        cells.add(new TableCell(geofenceName));
        // String.valueOf gives the plain decimal form, so 12 trips shows as "12".
        cells.add(new TableCell(String.valueOf(trips)));
        cells.add(new TableCell(duration));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.geofence), 0, true, Gravity.START, "geofence_name"));
            titleItems.add(new TitleItem(context.getString(R.string.trips), 0, true, Gravity.END, "trips"));
            titleItems.add(new TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration"));
            return titleItems;
        }
    }
}
