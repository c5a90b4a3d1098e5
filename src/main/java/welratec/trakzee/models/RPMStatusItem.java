/*
 * Holds one vehicle's RPM status from JSON as text and turns it into a three-cell table row, with
 * the companion giving titles for the last two cells.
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
 * One vehicle's current RPM status.
 */
public final class RPMStatusItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    /**
     * Unlike the other RPM items, the status, not the vehicle, is the first cell.
     */
    @SerializedName("status")
    private String status = "";
    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    @SerializedName("rpm")
    private String rpm = "";

    public final String getStatus() {
        return status;
    }

    public final String getVehicleNumber() {
        return vehicleNumber;
    }

    public final String getRpm() {
        return rpm;
    }

    /** The first cell heads the row; the others follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(status));
        // The vehicle number sits second, so it falls under the first title.
        cells.add(new TableCell(vehicleNumber));
        cells.add(new TableCell(rpm));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // This column is labelled with the master_object string but keyed vehicle_number, so
            // it pairs with the second cell and the rpm title with the third; both align to the
            // start.
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, true, Gravity.START, "vehicle_number"));
            titleItems.add(new TitleItem(context.getString(R.string.rpm), 0, true, Gravity.START, "rpm"));
            return titleItems;
        }
    }
}
