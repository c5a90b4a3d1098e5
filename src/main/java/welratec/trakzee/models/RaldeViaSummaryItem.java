/*
 * Holds one job of the job status list from JSON and turns it into a five-cell table row, while
 * getters expose the ids, times and unit that are not shown. The companion builds six titles: four
 * pair with the cells after the job name, and the last two, close_job and playback, have no cell
 * in the row.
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
 * One job of today's job status: its vehicle, status and span, and the close status that holds
 * its name after "~~~".
 */
public final class RaldeViaSummaryItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("pid")
    private String pId = "";
    /**
     * jobName has no getter; it appears only as the row's first cell.
     */
    @SerializedName("job_name")
    private String jobName = "";
    @SerializedName("vehicle")
    private String vehicle = "";
    @SerializedName("status")
    private String status = "";
    @SerializedName("start_time")
    private String startTime = "";
    @SerializedName("end_time")
    private String endTime = "";
    @SerializedName("job_close_status")
    private String jobCloseStatus = "";
    /**
     * Java longs, so missing keys leave 0; they stay out of the row and are read through their
     * getters.
     */
    @SerializedName("start_millis")
    private long startMillis;
    @SerializedName("end_millis")
    private long endMillis;
    /**
     * objectId, speedUnit and objectType are likewise kept only for the getters and never reach a
     * cell.
     */
    @SerializedName("object_id")
    private String objectId = "";
    @SerializedName("speed_unit")
    private String speedUnit = "";
    @SerializedName("object_type")
    private String objectType = "";

    public final String getPId() {
        return pId;
    }

    public final String getVehicle() {
        return vehicle;
    }

    public final String getJobCloseStatus() {
        return jobCloseStatus;
    }

    public final long getStartMillis() {
        return startMillis;
    }

    public final long getEndMillis() {
        return endMillis;
    }

    public final String getObjectId() {
        return objectId;
    }

    public final String getSpeedUnit() {
        return speedUnit;
    }

    public final String getObjectType() {
        return objectType;
    }

    /** The job heads the row; the others follow the title items (the last two are actions). */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        // Cell order is job, vehicle, status, start time, end time; the titles after the job name
        // list vehicle, status, start_time and end_time in that same order.
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(jobName));
        cells.add(new TableCell(vehicle));
        cells.add(new TableCell(status));
        cells.add(new TableCell(startTime));
        cells.add(new TableCell(endTime));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.vehicle), 0, true, Gravity.START, "vehicle"));
            titleItems.add(new TitleItem(context.getString(R.string.status), 0, true, Gravity.START, "status"));
            titleItems.add(new TitleItem(context.getString(R.string.start_time), 0, true, Gravity.START, "start_time"));
            titleItems.add(new TitleItem(context.getString(R.string.end_time), 0, true, Gravity.START, "end_time"));
            // These two pass false as the third argument where the four data columns pass true.
            titleItems.add(new TitleItem(context.getString(R.string.close_job), 0, false, Gravity.START, "close_job"));
            titleItems.add(new TitleItem(context.getString(R.string.playback), 0, false, Gravity.START, "playback"));
            return titleItems;
        }
    }
}
