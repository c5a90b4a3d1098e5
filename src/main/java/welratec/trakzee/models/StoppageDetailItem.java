/*
 * Describes one stop of a vehicle as Gson reads it, plus a stop number the caller assigns
 * afterwards. getTableRowData leads with that number and follows with arrival, departure, duration
 * and location, matching the companion's four titles in order. Latitude and longitude are exposed
 * by getters but stay out of the row.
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
 * One stop of a vehicle: when it arrived and left, how long it stood and where.
 */
public final class StoppageDetailItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("arrival_time")
    private String arrivalTime = "";
    @SerializedName("departure_time")
    private String departureTime = "";
    @SerializedName("duration")
    private String duration = "";
    @SerializedName("location")
    private String location = "";
    /**
     * A missing key leaves 0.0, the same value a stop at latitude or longitude 0 would carry.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;
    /**
     * Not annotated, so Gson still matches it against a JSON key named stopNoTemp. It is not
     * transient, so it travels with Java serialization too.
     */
    private int stopNoTemp;

    public final String getArrivalTime() {
        return arrivalTime;
    }

    public final String getDepartureTime() {
        return departureTime;
    }

    public final String getDuration() {
        return duration;
    }

    public final String getLocation() {
        return location;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLon() {
        return lon;
    }

    /** The number given to the stop by its place in the loaded list. */
    public final String getStopNo() {
        // Reads "0" until setStopNoTemp is called; e.g. after setStopNoTemp(3) it returns "3".
        return String.valueOf(stopNoTemp);
    }

    public final void setStopNoTemp(int stopNoTemp) {
        this.stopNoTemp = stopNoTemp;
    }

    /** The stop number heads the row; the other cells follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        // Uses getStopNo, so the row shows the assigned number as text, the same value callers
        // see.
        cells.add(new TableCell(getStopNo()));
        cells.add(new TableCell(arrivalTime));
        cells.add(new TableCell(departureTime));
        cells.add(new TableCell(duration));
        cells.add(new TableCell(location));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.arrival_time), 160, true, Gravity.START, "arrival_time"));
            titleItems.add(new TitleItem(context.getString(R.string.departure_time), 160, true, Gravity.START, "departure_time"));
            titleItems.add(new TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration"));
            // The order must follow cells two to five: arrival, departure, duration, location.
            titleItems.add(new TitleItem(context.getString(R.string.location), 220, false, Gravity.START, "location"));
            return titleItems;
        }
    }
}
