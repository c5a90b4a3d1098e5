/*
 * Turns one geofence visit record into a report table row. Gson fills the four text fields from
 * their annotated keys, keeping empty strings for missing ones, and the class exposes them only
 * through getTableRowData. That method puts the geofence name first, and Companion.getTitleItems
 * titles the three cells after it in the same order.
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
 * One visit of a vehicle to a geofence: when it entered, left and how long it stayed.
 */
public final class GeofenceVisitDetailItem implements Serializable, ReportItem {
    /**
     * Shared holder of getTitleItems, reached as GeofenceVisitDetailItem.Companion.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("geofence_name")
    private String geofenceName = "";
    @SerializedName("arrival_time")
    private String arrivalTime = "";
    @SerializedName("departure_time")
    private String departureTime = "";
    /**
     * The stay arrives already formatted as text, so nothing here computes it from the two times.
     */
    @SerializedName("duration")
    private String duration = "";

    /** The geofence heads the row; arrival, departure and stay follow. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(geofenceName));
        cells.add(new TableCell(arrivalTime));
        cells.add(new TableCell(departureTime));
        cells.add(new TableCell(duration));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.arrival_time), 0, true, Gravity.START, "arrival_time"));
            titleItems.add(new TitleItem(context.getString(R.string.departure_time), 0, true, Gravity.START, "departure_time"));
            // End-aligned, unlike the two time columns.
            titleItems.add(new TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration"));
            return titleItems;
        }
    }
}
