/*
 * Carries one vehicle's abnormal fuel summary from Gson into the report table. The row leads with
 * the vehicle number, then trips, abnormal trips, fuel consumed and expected fuel, matching the
 * four end-aligned titles in order. The id, type and speed unit are read through getters only and
 * never shown in the row.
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

/** One vehicle's abnormal fuel use in the range: its trips, the abnormal ones, the fuel used and expected. */
public final class SyraTecSummaryItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("vehicle_id")
    private String vehicleId = "";
    /**
     * The field is vehicleNo, but the JSON key is vehicle_number.
     */
    @SerializedName("vehicle_number")
    private String vehicleNo = "";
    @SerializedName("vehicle_type")
    private String vehicleType = "";
    /**
     * The key speed_unit maps to spedUnit, exposed as getSpedUnit.
     */
    @SerializedName("speed_unit")
    private String spedUnit = "";
    /**
     * Counts arrive as strings and are shown unchanged, so no parsing can fail for them; the fuel
     * figures are handled the same way.
     */
    @SerializedName("trips")
    private String trips = "";
    @SerializedName("abnormal_trips")
    private String abnormalTrips = "";
    @SerializedName("fuel_consumed")
    private String fuelConsumed = "";
    @SerializedName("expected_fuel")
    private String expectedFuel = "";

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
        // There are five cells against four titles: the vehicle number is the row head, and e.g.
        // the cell at index 2, abnormalTrips, sits under title index 1.
        cells.add(new TableCell(vehicleNo));
        cells.add(new TableCell(trips));
        cells.add(new TableCell(abnormalTrips));
        cells.add(new TableCell(fuelConsumed));
        cells.add(new TableCell(expectedFuel));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.trips), 0, true, Gravity.END, "trips"));
            titleItems.add(new TitleItem(context.getString(R.string.abnormal_trips), 0, true, Gravity.END, "abnormal_trips"));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_consumed), 0, true, Gravity.END, "fuel_consumed"));
            titleItems.add(new TitleItem(context.getString(R.string.expected_fuel), 0, true, Gravity.END, "expected_fuel"));
            return titleItems;
        }
    }
}
