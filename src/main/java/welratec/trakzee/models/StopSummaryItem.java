/*
 * Carries one vehicle's stoppage totals from Gson into the report table. getTableRowData puts the
 * vehicle number first, then stops, stop duration and maximum speed. The companion titles those
 * last three in that order, all end-aligned. vehicleID is kept for its getter only and never
 * reaches the row.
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
 * One vehicle's stoppage summary row: how often and how long it stood still in the range.
 */
public final class StopSummaryItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("vehicle_id")
    private String vehicleID = "";
    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    /**
     * This is an int, so a missing key reads 0, and a non-integer value makes Gson fail the whole
     * parse.
     */
    @SerializedName("stops")
    private int stops;
    @SerializedName("stop_duration")
    private String stopDuration = "";
    /**
     * The field name maxspeed maps to the key max_speed; the getter is getMaxspeed.
     */
    @SerializedName("max_speed")
    private String maxspeed = "";

    public final String getVehicleID() {
        return vehicleID;
    }

    public final String getVehicleNumber() {
        return vehicleNumber;
    }

    public final int getStops() {
        return stops;
    }

    public final String getStopDuration() {
        return stopDuration;
    }

    public final String getMaxspeed() {
        return maxspeed;
    }

    /** The vehicle heads the row; the other cells follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNumber));
        // stops is converted here because TableCell is given text, e.g. 7 becomes "7" and a
        // missing value "0".
        cells.add(new TableCell(String.valueOf(stops)));
        cells.add(new TableCell(stopDuration));
        cells.add(new TableCell(maxspeed));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.stops), 0, true, Gravity.END, "stops"));
            titleItems.add(new TitleItem(context.getString(R.string.stop_duration), 0, true, Gravity.END, "stop_duration"));
            titleItems.add(new TitleItem(context.getString(R.string.max_speed), 0, true, Gravity.END, "max_speed"));
            return titleItems;
        }
    }
}
