/*
 * Parses one job of the job temperature report with Gson and renders it as a five-cell row.
 * jobName heads the row and has no title. Vehicle, planned start, actual start and alerts follow
 * under the four titles from Companion.getTitleItems, each keyed by its JSON name. Other parsed
 * fields, such as the end times, the differences, objectType and driver, are read only through
 * getters. Three more fields have no @SerializedName and are set through setters; they hold a
 * temperature port's title, its value and whether it is ticked.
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
 * A row of the job temperature report; the job filter also lists the temperature ports with it,
 * each a title, the value sent for it and whether it is ticked.
 */
public final class CalmeBexSummaryItem implements Serializable, ReportItem {
    /**
     * The only Companion instance; Java callers write
     * CalmeBexSummaryItem.Companion.getTitleItems(context, headers).
     */
    public static final Companion Companion = new Companion();
    /**
     * Every parsed string defaults to empty, so a missing key gives an empty cell rather than
     * null.
     */
    @SerializedName("job_id")
    private String jobId = "";
    @SerializedName("job_name")
    private String jobName = "";
    @SerializedName("planned_start_time")
    private String plannedStartTime = "";
    @SerializedName("planned_end_time")
    private String plannedEndTime = "";
    @SerializedName("actual_start_time")
    private String actualStartTime = "";
    @SerializedName("work_end_time")
    private String workEndTime = "";
    /**
     * difference and difference_end_time arrive as finished strings; nothing here works them out
     * from the start and end times.
     */
    @SerializedName("difference")
    private String difference = "";
    @SerializedName("difference_end_time")
    private String differenceEndTime = "";
    @SerializedName("vehicle")
    private String vehicle = "";
    @SerializedName("object_type")
    private String objectType = "";
    @SerializedName("driver")
    private String driver = "";
    @SerializedName("alerts")
    private String alerts = "";
    /**
     * None of these three fields reaches getTableRowData, so setting a port's title, value or tick
     * never changes the row's cells.
     */
    private String temperaturePortTitle = "";
    private String temperaturePortValue = "";
    /**
     * It starts false, so a newly built item is unticked until setCheck(true).
     */
    private boolean check;

    public final String getTemperaturePortTitle() {
        return temperaturePortTitle;
    }

    public final void setTemperaturePortTitle(String temperaturePortTitle) {
        this.temperaturePortTitle = temperaturePortTitle;
    }

    public final String getTemperaturePortValue() {
        return temperaturePortValue;
    }

    public final void setTemperaturePortValue(String temperaturePortValue) {
        this.temperaturePortValue = temperaturePortValue;
    }

    public final boolean isCheck() {
        return check;
    }

    public final void setCheck(boolean check) {
        this.check = check;
    }

    public final String getJobId() {
        return jobId;
    }

    public final String getJobName() {
        return jobName;
    }

    public final String getPlannedStartTime() {
        return plannedStartTime;
    }

    public final String getPlannedEndTime() {
        return plannedEndTime;
    }

    public final String getActualStartTime() {
        return actualStartTime;
    }

    public final String getWorkEndTime() {
        return workEndTime;
    }

    public final String getDifference() {
        return difference;
    }

    public final String getDifferenceEndTime() {
        return differenceEndTime;
    }

    public final String getVehicle() {
        return vehicle;
    }

    public final String getObjectType() {
        return objectType;
    }

    public final String getDriver() {
        return driver;
    }

    public final String getAlerts() {
        return alerts;
    }

    /** The job heads the row; the other cells follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(jobName));
        cells.add(new TableCell(vehicle));
        cells.add(new TableCell(plannedStartTime));
        cells.add(new TableCell(actualStartTime));
        // alerts is a String, so its cell shows it exactly as sent, with no counting or
        // formatting.
        cells.add(new TableCell(alerts));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.vehicle), 0, true, Gravity.START, "vehicle"));
            titleItems.add(new TitleItem(context.getString(R.string.planned_start_time), 0, true, Gravity.START, "planned_start_time"));
            titleItems.add(new TitleItem(context.getString(R.string.actual_start_time), 0, true, Gravity.START, "actual_start_time"));
            // Only the alerts column is aligned to the end; the vehicle and time columns align to
            // the start.
            titleItems.add(new TitleItem(context.getString(R.string.alerts), 0, true, Gravity.END, "alerts"));
            return titleItems;
        }
    }
}
