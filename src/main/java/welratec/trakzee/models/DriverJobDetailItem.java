/*
 * Lays out one driver job, as Gson reads it, as a three-cell row of job name, vehicle number and
 * status. Its companion gives only two titles, for vehicle and status, because the job name cell
 * heads the row. The pid field appears in no cell and is reached only through its getter.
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
 * One job of a driver: its name, vehicle and status.
 */
public final class DriverJobDetailItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("pid")
    private String pId = "";
    @SerializedName("job_name")
    private String jobName = "";
    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    @SerializedName("status")
    private String status = "";

    public final String getPId() {
        return pId;
    }

    public final String getJobName() {
        return jobName;
    }

    /** The job heads the row; the other cells follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(jobName));
        cells.add(new TableCell(vehicleNumber));
        cells.add(new TableCell(status));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Title order must follow cells two and three. "vehicle_number" is the JSON key of the
         * vehicle field, though the label comes from R.string.master_object.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, true, Gravity.START, "vehicle_number"));
            titleItems.add(new TitleItem(context.getString(R.string.status), 0, true, Gravity.START, "status"));
            return titleItems;
        }
    }
}
