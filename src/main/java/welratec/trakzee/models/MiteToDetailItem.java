/*
 * Carries one job of an object's job detail as Gson reads it, exposes its fields through getters,
 * and lays it out as a report row. The job name labels the row, and status and job time fall under
 * the two titles; pId is read from pid but appears in no cell.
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
 * One job of an object in the object job detail.
 */
public final class MiteToDetailItem implements Serializable, ReportItem {
    /**
     * A static instance with a private constructor, so callers use
     * MiteToDetailItem.Companion.getTitleItems as for a Kotlin companion.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("pid")
    private String pId = "";
    @SerializedName("job_name")
    private String jobName = "";
    @SerializedName("status")
    private String status = "";
    @SerializedName("job_time")
    private String jobTime = "";

    public final String getPId() {
        return pId;
    }

    public final String getJobName() {
        return jobName;
    }

    public final String getStatus() {
        return status;
    }

    public final String getJobTime() {
        return jobTime;
    }

    /** The first cell heads the row; the others follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        // All values are the strings parsed, defaulting to empty when a key is missing.
        cells.add(new TableCell(jobName));
        cells.add(new TableCell(status));
        cells.add(new TableCell(jobTime));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // Both titles are aligned to the start side with 0 and true; their order must match
            // status then jobTime.
            titleItems.add(new TitleItem(context.getString(R.string.status), 0, true, Gravity.START, "status"));
            titleItems.add(new TitleItem(context.getString(R.string.job_time), 0, true, Gravity.START, "job_time"));
            return titleItems;
        }
    }
}
