/*
 * Maps one vehicle's trip totals from JSON to a six-cell table row and keeps the vehicle id, type
 * and speed unit for getters. The vehicle number is the untitled first column. The Companion's
 * five titles, trips, distance, fuel consumed, cost and playback, match the other five cells in
 * order.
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

/** One vehicle's trips in the range: their distance, the fuel used and what it cost. */
public final class FuelTripSummaryItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("vehicle_id")
    private String vehicleId = "";
    @SerializedName("vehicle_number")
    private String vehicleNo = "";
    @SerializedName("vehicle_type")
    private String vehicleType = "";
    @SerializedName("speed_unit")
    private String spedUnit = "";
    /**
     * Trips is a string here and is shown as received, unlike the int counts in the fence and fill
     * reports.
     */
    @SerializedName("trips")
    private String trips = "";
    @SerializedName("distance")
    private String distance = "";
    @SerializedName("fuel_consumed")
    private String fuelConsumed = "";
    @SerializedName("cost")
    private String cost = "";

    /**
     * The vehicle id is kept out of the row and can be read only here.
     */
    public final String getVehicleId() {
        return vehicleId;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    public final String getVehicleType() {
        return vehicleType;
    }

    public final String getSpedUnit() {
        return spedUnit;
    }

    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNo));
        cells.add(new TableCell(trips));
        cells.add(new TableCell(distance));
        cells.add(new TableCell(fuelConsumed));
        cells.add(new TableCell(cost));
        // The playback column gets an empty cell, so the row keeps exactly one cell per title
        // after the untitled vehicle cell.
        cells.add(new TableCell(""));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.trips), 0, true, Gravity.END, "trips"));
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, true, Gravity.END, "distance"));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_consumed), 0, true, Gravity.END, "fuel_consumed"));
            titleItems.add(new TitleItem(context.getString(R.string.cost), 0, true, Gravity.END, "cost"));
            // Playback is centred rather than end-aligned like the measures, and the cell under it
            // carries no text.
            titleItems.add(new TitleItem(context.getString(R.string.playback), 0, true, Gravity.CENTER, "playback"));
            return titleItems;
        }
    }
}
