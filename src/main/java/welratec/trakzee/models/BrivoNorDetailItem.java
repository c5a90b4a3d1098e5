/*
 * Parses one geofence visit with Gson and lays it out as a five-cell row. geofenceNo heads the row
 * and has no title. Companion.getTitleItems titles arrival, departure, duration and distance in
 * cell order. The driver, both locations and the two millisecond values are read only through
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

/** One visit of a vehicle to a geofence: where and when it came and left, the stay and the distance in it. */
public final class BrivoNorDetailItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    private String geofenceNo = "";
    /**
     * The field keeps the JSON spelling driver_name, and so does its getter getDriver_name, so
     * renaming either means changing its callers.
     */
    @SerializedName("driver_name")
    private String driver_name = "";
    @SerializedName("arrival_location")
    private String arrivalLocation = "";
    @SerializedName("depart_location")
    private String departLocation = "";
    @SerializedName("arrival_time")
    private String arrivalTime = "";
    @SerializedName("departure_time")
    private String departureTime = "";
    @SerializedName("duration")
    private String duration = "";
    @SerializedName("travel_distance")
    private String travelDistance = "";
    @SerializedName("distance_unit")
    private String distanceUnit = "";
    /**
     * These are long values, not strings, and 0 when the key is missing, so they can be compared
     * as numbers where the time strings cannot.
     */
    @SerializedName("arrival_time_millis")
    private long arrivalTimeMillies;
    @SerializedName("departure_time_millis")
    private long departureTimeMillies;

    /**
     * These getters are not final, unlike the ones in the other models, but the class itself is
     * final, so none of them can be overridden.
     */
    public String getGeofenceNo() {
        return geofenceNo;
    }

    public void setGeofenceNo(String geofenceNo) {
        this.geofenceNo = geofenceNo;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public String getDepartLocation() {
        return departLocation;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getTravelDistance() {
        return travelDistance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public long getArrivalTimeMillies() {
        return arrivalTimeMillies;
    }

    public long getDepartureTimeMillies() {
        return departureTimeMillies;
    }

    /** The visit heads the row; arrival, departure, stay and distance follow. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(geofenceNo));
        cells.add(new TableCell(arrivalTime));
        cells.add(new TableCell(departureTime));
        cells.add(new TableCell(duration));
        // This joins the value and unit with a space, so "12.5" and "km" give "12.5 km"; an empty
        // unit leaves "12.5 " with a trailing space.
        cells.add(new TableCell(travelDistance + " " + distanceUnit));
        return cells;
    }

    /**
     * The private constructor leaves the static Companion field as the only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.arrival_time), 0, true, Gravity.START, "arrival_time"));
            titleItems.add(new TitleItem(context.getString(R.string.departure_time), 0, true, Gravity.START, "departure_time"));
            titleItems.add(new TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration"));
            // The key is travel_distance, though the cell under it also carries the unit from
            // distance_unit.
            titleItems.add(new TitleItem(context.getString(R.string.travel_distance), 0, true, Gravity.END, "travel_distance"));
            return titleItems;
        }
    }
}
