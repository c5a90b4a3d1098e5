/*
 * Holds one driver's score breakdown as parsed from JSON, exposes every field through a getter and
 * turns them into a twelve-cell table row. The companion builds eleven column titles, one for each
 * cell after the driver's name, so cell i+1 of the row pairs with title i. Adding, dropping or
 * reordering a field means changing both lists in step, or the figures shift under the wrong
 * headings.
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
 * One driver's RAG score: the total and the occurrences and violation scores it is made of.
 */
public final class RagScoreItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("driver_name")
    private String driverName = "";
    /**
     * Every score and count is a Java int, so a key missing from the JSON leaves 0 rather than an
     * empty cell.
     */
    @SerializedName("total_score")
    private int totalScore;
    @SerializedName("harsh_accel_occurrences")
    private int harshAccelOccurrences;
    @SerializedName("harsh_accel_violation_score")
    private int harshAccelViolationScore;
    /**
     * The JSON key is spelled harsh_break_occurrences, and the SerializedName has to match that
     * spelling exactly for Gson to fill the field.
     */
    @SerializedName("harsh_break_occurrences")
    private int harshBreakOccurrences;
    /**
     * Sits right after the braking occurrences in both the row and the titles, so the two show
     * side by side.
     */
    @SerializedName("deceleration_violation_score")
    private int decelerationViolationScore;
    @SerializedName("harsh_cornering_occurrences")
    private int harshCorneringOccurrences;
    @SerializedName("harsh_cornering_violation_score")
    private int harshCorneringViolationScore;
    @SerializedName("highest_speed")
    private int highestSpeed;
    /**
     * The only text field among the figures; it goes into its cell as sent, where the ints go
     * through String.valueOf.
     */
    @SerializedName("over_speeding_time")
    private String overSpeedingTime = "";
    /**
     * A column of its own, placed between the overspeeding time and the overspeeding violation
     * score in both lists.
     */
    @SerializedName("overspeed")
    private int overspeed;
    @SerializedName("over_speeding_violation_score")
    private int overSpeedingViolationScore;

    public final String getDriverName() {
        return driverName;
    }

    public final int getTotalScore() {
        return totalScore;
    }

    public final int getHarshAccelOccurrences() {
        return harshAccelOccurrences;
    }

    public final int getHarshAccelViolationScore() {
        return harshAccelViolationScore;
    }

    public final int getHarshBreakOccurrences() {
        return harshBreakOccurrences;
    }

    public final int getDecelerationViolationScore() {
        return decelerationViolationScore;
    }

    public final int getHarshCorneringOccurrences() {
        return harshCorneringOccurrences;
    }

    public final int getHarshCorneringViolationScore() {
        return harshCorneringViolationScore;
    }

    public final int getHighestSpeed() {
        return highestSpeed;
    }

    public final String getOverSpeedingTime() {
        return overSpeedingTime;
    }

    public final int getOverspeed() {
        return overspeed;
    }

    public final int getOverSpeedingViolationScore() {
        return overSpeedingViolationScore;
    }

    /** The driver heads the row; the other cells follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(driverName));
        // String.valueOf turns a total of 78 into "78"; an absent total shows "0".
        cells.add(new TableCell(String.valueOf(totalScore)));
        cells.add(new TableCell(String.valueOf(harshAccelOccurrences)));
        cells.add(new TableCell(String.valueOf(harshAccelViolationScore)));
        cells.add(new TableCell(String.valueOf(harshBreakOccurrences)));
        cells.add(new TableCell(String.valueOf(decelerationViolationScore)));
        cells.add(new TableCell(String.valueOf(harshCorneringOccurrences)));
        cells.add(new TableCell(String.valueOf(harshCorneringViolationScore)));
        cells.add(new TableCell(String.valueOf(highestSpeed)));
        cells.add(new TableCell(overSpeedingTime));
        cells.add(new TableCell(String.valueOf(overspeed)));
        // The last cell is the overspeeding violation score, matching the last title.
        cells.add(new TableCell(String.valueOf(overSpeedingViolationScore)));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Every title aligns to the end and is keyed by the JSON name of the field its column
         * shows, in the field order above minus the driver name.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // The total score comes first, under the RAG_SCORE string, so it pairs with the second
            // cell.
            titleItems.add(new TitleItem(context.getString(R.string.RAG_SCORE), 0, true, Gravity.END, "total_score"));
            titleItems.add(new TitleItem(context.getString(R.string.harsh_accel_occur), 0, true, Gravity.END, "harsh_accel_occurrences"));
            titleItems.add(new TitleItem(context.getString(R.string.harsh_violation_score), 0, true, Gravity.END, "harsh_accel_violation_score"));
            titleItems.add(new TitleItem(context.getString(R.string.harsh_brake_occurences), 0, true, Gravity.END, "harsh_break_occurrences"));
            titleItems.add(new TitleItem(context.getString(R.string.decel_violation_score), 0, true, Gravity.END, "deceleration_violation_score"));
            titleItems.add(new TitleItem(context.getString(R.string.harsh_cornering_occurence), 0, true, Gravity.END, "harsh_cornering_occurrences"));
            titleItems.add(new TitleItem(context.getString(R.string.harsh_cornering_vialotion), 0, true, Gravity.END, "harsh_cornering_violation_score"));
            titleItems.add(new TitleItem(context.getString(R.string.highest_speed), 0, true, Gravity.END, "highest_speed"));
            titleItems.add(new TitleItem(context.getString(R.string.over_speed_time), 0, true, Gravity.END, "over_speeding_time"));
            titleItems.add(new TitleItem(context.getString(R.string.overspeed), 0, true, Gravity.END, "overspeed"));
            titleItems.add(new TitleItem(context.getString(R.string.over_speed_violation), 0, true, Gravity.END, "over_speeding_violation_score"));
            return titleItems;
        }
    }
}
