/*
 * Lays out one driver's job counts, as Gson reads them, as a three-cell row: the driver first,
 * then total and completed jobs written as decimal text. Its companion gives two end-aligned
 * titles for the counts. The pid appears in no cell and is exposed, like the driver name, through
 * a getter.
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
 * One driver's row of the driver job summary: how many jobs the driver had in the range and how
 * many were completed.
 */
public final class DriverJobSummaryItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("pid")
    private String pid = "";
    @SerializedName("driver")
    private String driver = "";
    /**
     * Counts read 0 when missing from the JSON and then show as "0".
     */
    @SerializedName("total_jobs")
    private int totalJobs;
    @SerializedName("completed_jobs")
    private int completedJobs;

    public final String getPid() {
        return pid;
    }

    public final String getDriver() {
        return driver;
    }

    /** The driver heads the row; the other cells follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        // For example, totalJobs 12 and completedJobs 9 give the cells driver, "12", "9".
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(driver));
        cells.add(new TableCell(String.valueOf(totalJobs)));
        cells.add(new TableCell(String.valueOf(completedJobs)));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.total_jobs), 0, true, Gravity.END, "total_jobs"));
            titleItems.add(new TitleItem(context.getString(R.string.completed_jobs), 0, true, Gravity.END, "completed_jobs"));
            return titleItems;
        }
    }
}
