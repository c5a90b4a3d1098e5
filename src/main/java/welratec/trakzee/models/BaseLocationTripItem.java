/*
 * Parses one vehicle's base-location trip totals with Gson and renders them as a three-cell row.
 * The vehicle number comes first and has no title. The trip count and distance follow under the
 * two titles from Companion.getTitleItems. vehicleId is kept for callers but never shown.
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
 * One vehicle's trips from and back to its base location.
 */
public final class BaseLocationTripItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("vehicle_id")
    private String vehicleId = "";
    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    /**
     * trips is an int, unlike the string fields beside it, and stays 0 when the JSON lacks it.
     */
    @SerializedName("trips")
    private int trips;
    @SerializedName("distance")
    private String distance = "";

    public final String getVehicleId() {
        return vehicleId;
    }

    public final String getVehicleNumber() {
        return vehicleNumber;
    }

    public final int getTrips() {
        return trips;
    }

    public final String getDistance() {
        return distance;
    }

    /** The first cell heads the row; the others follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNumber));
        // String.valueOf turns the count into text, so 4 trips show as "4" and a missing count as
        // "0".
        cells.add(new TableCell(String.valueOf(trips)));
        cells.add(new TableCell(distance));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.trips), 0, true, Gravity.START, "trips"));
            // The label comes from trip_distance, but the key is distance, the JSON name of the
            // field it sits over.
            titleItems.add(new TitleItem(context.getString(R.string.trip_distance), 0, true, Gravity.START, "distance"));
            return titleItems;
        }
    }
}
