/*
 * Maps one geofence travel record from JSON to a four-cell table row. FenceOutsideTravel extends
 * this class, so it reuses the same fields, row and titles. The Companion titles only the last
 * three cells, geofence, distance and duration, in that order, leaving the vehicle number
 * untitled. Values stay the server's strings; a key missing from the JSON leaves its field as the
 * empty string.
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
 * One vehicle's travel inside the chosen geofence in the range (or outside it, as FenceOutsideTravel):
 * distance and time.
 */
public class FenceInsideTravel implements Serializable, ReportItem {
    /**
     * The only Companion instance, since its constructor is private; subclasses reach it through
     * this inherited static field.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    @SerializedName("geofence_name")
    private String geofenceName = "";
    @SerializedName("distance")
    private String distance = "";
    @SerializedName("duration")
    private String duration = "";

    /** The vehicle heads the row; the geofence, distance and time follow. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNumber));
        cells.add(new TableCell(geofenceName));
        cells.add(new TableCell(distance));
        cells.add(new TableCell(duration));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A fresh list per call, with the geofence aligned to the start and the two measures to
         * the end.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.geofence), 0, true, Gravity.START, "geofence_name"));
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, true, Gravity.END, "distance"));
            titleItems.add(new TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration"));
            return titleItems;
        }
    }
}
