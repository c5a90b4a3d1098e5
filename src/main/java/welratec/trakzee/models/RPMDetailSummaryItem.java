/*
 * Holds one day's maximum and average RPM from the report JSON as text and turns them into a
 * three-cell table row, with the date first and the two RPM cells matching the companion's titles.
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
 * One working day of a vehicle's RPM detail.
 */
public final class RPMDetailSummaryItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    /**
     * All three values stay the JSON's text; a field missing from the JSON keeps "".
     */
    @SerializedName("date")
    private String date = "";
    @SerializedName("max_rpm")
    private String maxRpm = "";
    @SerializedName("avg_rpm")
    private String avgRpm = "";

    public final String getDate() {
        return date;
    }

    public final String getMaxRpm() {
        return maxRpm;
    }

    public final String getAvgRpm() {
        return avgRpm;
    }

    /** The first cell heads the row; the others follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(date));
        cells.add(new TableCell(maxRpm));
        cells.add(new TableCell(avgRpm));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Titles are keyed max_rpm and avg_rpm, the same JSON names as the fields, and both align
         * to the start; the list has two entries for the row's three cells.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.max_rpm), 0, true, Gravity.START, "max_rpm"));
            titleItems.add(new TitleItem(context.getString(R.string.avg_rpm), 0, true, Gravity.START, "avg_rpm"));
            return titleItems;
        }
    }
}
