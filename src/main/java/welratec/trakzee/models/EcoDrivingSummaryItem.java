/*
 * Reads the "eco_summary" list of drivers, each with a rating and a list of violation kinds with
 * their counts, and turns each driver into a three-cell report row. The third cell sums the counts
 * of all of that driver's violations. Each Violations entry can also be laid out as its own
 * two-cell row with a single title. Both levels start with empty lists, so missing keys give no
 * rows and a total of 0.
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
 * The eco-driving summary: a row per driver with the driver's rating and violations.
 */
public final class EcoDrivingSummaryItem {
    @SerializedName("eco_summary")
    private ArrayList<EcoDrivingSummary> ecoSummary = new ArrayList<>();

    public final ArrayList<EcoDrivingSummary> getEcoSummary() {
        return ecoSummary;
    }

    public static final class EcoDrivingSummary implements Serializable, ReportItem {
        public static final Companion Companion = new Companion();

        @SerializedName("pid")
        private String pId = "";
        @SerializedName("driver_name")
        private String driverName = "";
        @SerializedName("rating")
        private String rating = "";
        /**
         * Starts empty, so a driver with no violations in the JSON totals 0.
         */
        @SerializedName("violations")
        private ArrayList<Violations> violations = new ArrayList<>();

        public final String getPId() {
            return pId;
        }

        public final String getDriverName() {
            return driverName;
        }

        public final String getRating() {
            return rating;
        }

        public final ArrayList<Violations> getViolations() {
            return violations;
        }

        /** The driver heads the row, then the rating and the count of violations of all kinds. */
        @Override
        public ArrayList<TableCell> getTableRowData() {
            // The sum reads each Violations entry's private count directly, which Java allows
            // within the enclosing class. For example, counts 3 and 2 give "5", and an empty list
            // gives "0".
            int count = 0;
            for (Violations violation : violations) {
                count += violation.count;
            }
            ArrayList<TableCell> cells = new ArrayList<>();
            cells.add(new TableCell(driverName));
            cells.add(new TableCell(rating));
            cells.add(new TableCell(String.valueOf(count)));
            return cells;
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * The "violations" title heads the cell holding the summed total, not the list itself.
             * The rating stays as the string the JSON gives.
             */
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.rating), 0, true, Gravity.END, "rating"));
                titleItems.add(new TitleItem(context.getString(R.string.violations), 0, true, Gravity.END, "violations"));
                return titleItems;
            }
        }

        /** One kind of violation of the driver and how often it occurred. */
        public static final class Violations implements Serializable, ReportItem {
            @SerializedName("violation")
            private String violation = "";
            @SerializedName("count")
            private int count;

            /**
             * The violation name heads the row, so the single title below covers only the count
             * cell.
             */
            @Override
            public ArrayList<TableCell> getTableRowData() {
                ArrayList<TableCell> cells = new ArrayList<>();
                cells.add(new TableCell(violation));
                cells.add(new TableCell(String.valueOf(count)));
                return cells;
            }

            /**
             * This is a static method, not a companion as in the outer types, so callers reach it
             * as Violations.getTitleItems(context).
             */
            public static ArrayList<TitleItem> getTitleItems(Context context) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.count), 0, true, Gravity.END, "count"));
                return titleItems;
            }
        }
    }
}
