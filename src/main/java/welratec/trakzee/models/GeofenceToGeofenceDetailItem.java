/*
 * Turns one geofence-to-geofence trip record into a report table row. Gson fills the annotated
 * fields, but tripNo comes from no annotated key and is set through setTripNo; until it is set,
 * the row shows 0. getTableRowData gives six cells with the trip number first, and
 * Companion.getTitleItems names the five after it in the same order. The millisecond bounds stay
 * out of the row and are read only through their getters.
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
 * One trip of a vehicle from one geofence to another: where and when it left and arrived.
 */
public final class GeofenceToGeofenceDetailItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    /**
     * Has no annotated key and is set via setTripNo. String.valueOf turns it into the first cell's
     * text; for example, 3 becomes "3".
     */
    private int tripNo;
    @SerializedName("from_geofence")
    private String fromGeofence = "";
    @SerializedName("departure_time")
    private String departureTime = "";
    @SerializedName("to_geofence")
    private String toGeofence = "";
    @SerializedName("arrival_time")
    private String arrivalTime = "";
    @SerializedName("distance")
    private String distance = "";
    /**
     * Millisecond values read from from_millis and to_millis; getTableRowData does not include
     * them.
     */
    @SerializedName("from_millis")
    private long fromMillis;
    @SerializedName("to_millis")
    private long toMillis;

    public final void setTripNo(int tripNo) {
        this.tripNo = tripNo;
    }

    public final long getFromMillis() {
        return fromMillis;
    }

    public final long getToMillis() {
        return toMillis;
    }

    /** The trip number heads the row; the cells follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(String.valueOf(tripNo)));
        cells.add(new TableCell(fromGeofence));
        cells.add(new TableCell(departureTime));
        cells.add(new TableCell(toGeofence));
        cells.add(new TableCell(arrivalTime));
        cells.add(new TableCell(distance));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.from_geofence), 0, true, Gravity.START, "from_geofence"));
            titleItems.add(new TitleItem(context.getString(R.string.departure_time), 0, true, Gravity.START, "departure_time"));
            titleItems.add(new TitleItem(context.getString(R.string.to_geofence), 0, true, Gravity.START, "to_geofence"));
            titleItems.add(new TitleItem(context.getString(R.string.arrival_time), 0, true, Gravity.START, "arrival_time"));
            // Only distance is end-aligned; each title's last argument repeats the JSON key of its
            // field.
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, true, Gravity.END, "distance"));
            return titleItems;
        }
    }
}
