/*
 * Carries one object's job counts as Gson reads them, exposes them through getters, and lays them
 * out as a report row. The object name labels the row; type, total and completed jobs fall under
 * the three titles, and pid appears in no cell.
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
 * One object's job summary row: its jobs in the range and how many are done.
 */
public final class MiteToSummaryItem implements Serializable, ReportItem {
    /**
     * A single static Companion with a private constructor, so getTitleItems is called on
     * MiteToSummaryItem.Companion.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("pid")
    private String pid = "";
    @SerializedName("object_name")
    private String objectName = "";
    @SerializedName("object_type")
    private String objectType = "";
    /**
     * A primitive int, so a missing total_jobs key leaves 0 and the row shows "0".
     */
    @SerializedName("total_jobs")
    private int totalJobs;
    @SerializedName("completed_jobs")
    private int completedJobs;

    public final String getPid() {
        return pid;
    }

    public final String getObjectName() {
        return objectName;
    }

    public final String getObjectType() {
        return objectType;
    }

    public final int getTotalJobs() {
        return totalJobs;
    }

    public final int getCompletedJobs() {
        return completedJobs;
    }

    /** The first cell heads the row; the others follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(objectName));
        cells.add(new TableCell(objectType));
        // The counts are turned into text here, since every cell is built from a string; for
        // example, 12 total and 9 completed jobs become the cells "12" and "9".
        cells.add(new TableCell(String.valueOf(totalJobs)));
        cells.add(new TableCell(String.valueOf(completedJobs)));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.object_type), 0, true, Gravity.START, "object_type"));
            // All three titles are aligned to the start side, counts included, unlike the
            // end-aligned counts of the other summaries.
            titleItems.add(new TitleItem(context.getString(R.string.total_jobs), 0, true, Gravity.START, "total_jobs"));
            titleItems.add(new TitleItem(context.getString(R.string.completed_jobs), 0, true, Gravity.START, "completed_jobs"));
            return titleItems;
        }
    }
}
