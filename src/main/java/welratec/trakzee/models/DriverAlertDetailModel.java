/*
 * Lays out one driver alert, as Gson reads it, as a four-cell report row and gives three companion
 * titles for the cells after the alert time. Each title's last argument is the JSON key of its
 * field, so "vehicle_number" heads the vehicle column although the label comes from
 * R.string.master_object. Missing keys leave fields at the empty string.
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
 * One alert of a driver: when it was raised, what it was, the vehicle and where.
 */
public final class DriverAlertDetailModel implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("alert_time")
    private String alertTime = "";
    @SerializedName("alert")
    private String alert = "";
    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    @SerializedName("location")
    private String location = "";

    public final String getAlertTime() {
        return alertTime;
    }

    public final String getAlert() {
        return alert;
    }

    /** The alert's time heads the row; the other cells follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        // The cell order must match getTitleItems, shifted by one for the leading time cell.
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(alertTime));
        cells.add(new TableCell(alert));
        cells.add(new TableCell(vehicleNumber));
        cells.add(new TableCell(location));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Alert, vehicle and location are all text columns, so all three titles are start-aligned.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.alert), 0, true, Gravity.START, "alert"));
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, true, Gravity.START, "vehicle_number"));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, true, Gravity.START, "location"));
            return titleItems;
        }
    }
}
