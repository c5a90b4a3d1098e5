/*
 * Turns one vehicle-and-geofence visit record into a report table row. Gson fills the private
 * fields from their annotated keys; since the class has only the implicit no-argument constructor,
 * a missing key leaves the empty-string default. getTableRowData lays out four cells starting with
 * the vehicle number, and Companion.getTitleItems names the three columns after it, so cell order
 * and title order must stay aligned.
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

/** One vehicle's visits to one geofence over the range: the geofence, its shape and the visit count. */
public final class GeofenceSummaryReportItem implements Serializable, ReportItem {
    /**
     * Single shared instance, so callers reach getTitleItems as
     * GeofenceSummaryReportItem.Companion.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("vehicle_id")
    private String vehicleId = "";
    @SerializedName("vehicle_no")
    private String vehicleNo = "";
    @SerializedName("geofence_id")
    private int geofenceId;
    @SerializedName("geofence_name")
    private String geofenceName = "";
    @SerializedName("geofence_type")
    private String geofenceType = "";
    /**
     * Kept as text, so the visit count is shown exactly as it arrives in the JSON.
     */
    @SerializedName("total_visit")
    private String totalVisit = "";

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public int getGeofenceId() {
        return geofenceId;
    }

    public String getGeofenceName() {
        return geofenceName;
    }

    public String getGeofenceType() {
        return geofenceType;
    }

    public String getTotalVisit() {
        return totalVisit;
    }

    /** The vehicle heads the row; the geofence, its type and the visits follow. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNo));
        cells.add(new TableCell(geofenceName));
        cells.add(new TableCell(geofenceType));
        cells.add(new TableCell(totalVisit));
        return cells;
    }

    public static final class Companion {
        /**
         * Private, so the static Companion field stays the only instance.
         */
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.geofence), 0, true, Gravity.START, "geofence_name"));
            titleItems.add(new TitleItem(context.getString(R.string.geofence_type), 0, true, Gravity.START, "geofence_type"));
            // Only this column is end-aligned; the key total_visit matches the field's JSON key.
            titleItems.add(new TitleItem(context.getString(R.string.total_visit), 0, true, Gravity.END, "total_visit"));
            return titleItems;
        }
    }
}
