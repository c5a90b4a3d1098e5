/*
 * A Java report row for a vehicle's work and idle hours, filled by Gson from the JSON names and
 * read through getters or as three table cells. The vehicle number heads the row untitled; work
 * and idle hours sit under the Companion's two titles in that order, both start-aligned. Hours
 * stay as the text received, so no sum or format is made here.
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
 * One vehicle's work hour summary row.
 */
public final class WorkHourSummaryItem implements Serializable, ReportItem {
    /**
     * This is the single Companion instance, kept the only one by its private constructor;
     * getTitleItems is called through it as on a Kotlin companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * Empty defaults hold for absent keys, since the implicit constructor runs these initializers.
     */
    @SerializedName("vehicle_id")
    private String vehicleId = "";
    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    @SerializedName("work_hours")
    private String workHours = "";
    @SerializedName("idle_hours")
    private String idleHours = "";

    public final String getVehicleId() {
        return vehicleId;
    }

    public final String getVehicleNumber() {
        return vehicleNumber;
    }

    public final String getWorkHours() {
        return workHours;
    }

    public final String getIdleHours() {
        return idleHours;
    }

    /** The first cell heads the row; the others follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNumber));
        cells.add(new TableCell(workHours));
        cells.add(new TableCell(idleHours));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.work_hours), 0, true, Gravity.START, "work_hours"));
            titleItems.add(new TitleItem(context.getString(R.string.idle_hours), 0, true, Gravity.START, "idle_hours"));
            return titleItems;
        }
    }
}
