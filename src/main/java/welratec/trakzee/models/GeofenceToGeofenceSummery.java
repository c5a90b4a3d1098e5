/*
 * Turns one vehicle's geofence-to-geofence trip count into a report table row. Gson fills the
 * annotated fields, and the implicit no-argument constructor keeps empty strings and a zero count
 * for missing keys. getTableRowData starts with the vehicle name and follows with the two
 * geofences and the count, matching the three titles from Companion.getTitleItems.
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
 * One vehicle's trips from one geofence to another in the range.
 */
public final class GeofenceToGeofenceSummery implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    /**
     * vehicleId and vehicleType are available to callers through their getters and are not shown
     * in the row.
     */
    @SerializedName("vehicle_id")
    private String vehicleId = "";
    @SerializedName("vehicle_name")
    private String vehicleName = "";
    @SerializedName("vehicle_type")
    private String vehicleType = "";
    @SerializedName("from_geofence")
    private String fromGeofence = "";
    @SerializedName("to_geofence")
    private String toGeofence = "";
    /**
     * A number in the JSON; String.valueOf renders it, so 12 trips shows as "12".
     */
    @SerializedName("trips")
    private int trips;

    public final String getVehicleId() {
        return vehicleId;
    }

    public final String getVehicleName() {
        return vehicleName;
    }

    public final String getVehicleType() {
        return vehicleType;
    }

    /** The vehicle heads the row; the two geofences and the trips between them follow. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleName));
        cells.add(new TableCell(fromGeofence));
        cells.add(new TableCell(toGeofence));
        cells.add(new TableCell(String.valueOf(trips)));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.from_geofence), 0, true, Gravity.START, "from_geofence"));
            titleItems.add(new TitleItem(context.getString(R.string.to_geofence), 0, true, Gravity.START, "to_geofence"));
            // The count column alone is end-aligned; its key trips matches the field's JSON key.
            titleItems.add(new TitleItem(context.getString(R.string.trips), 0, true, Gravity.END, "trips"));
            return titleItems;
        }
    }
}
