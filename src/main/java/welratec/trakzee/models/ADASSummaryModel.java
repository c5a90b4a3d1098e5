/*
 * ADASSummaryModel only encloses AdasEventSummary, whose fields Gson maps from the JSON names
 * given. Each summary turns one driver's counts into a table row, and its Companion gives the
 * titles for every cell after the first. Being Serializable, a row can travel in an Intent or
 * Bundle.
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
 * The ADAS event summary: one row per driver with the count of each kind of event in the range.
 */
public final class ADASSummaryModel {

    /** One driver's row; pId names the driver in the detail request. */
    public static final class AdasEventSummary implements Serializable, ReportItem {
        /**
         * One shared Companion instance, as a Kotlin companion object would give.
         */
        public static final Companion Companion = new Companion();

        @SerializedName("company")
        private String company = "";
        @SerializedName("p_id")
        private String pId = "";
        @SerializedName("driver")
        private String driver = "";
        /**
         * Counts are ints that default to 0 when the key is absent.
         */
        @SerializedName("adas_events")
        private int adasEvents;
        @SerializedName("dms_events")
        private int dmsEvents;

        public final String getPId() {
            return pId;
        }

        public final String getDriver() {
            return driver;
        }

        /** The company heads the row; the driver and the counts follow the title items. */
        @Override
        public ArrayList<TableCell> getTableRowData() {
            // Four cells against three titles. Counts become text, so 7 ADAS events show as "7".
            ArrayList<TableCell> cells = new ArrayList<>();
            cells.add(new TableCell(company));
            cells.add(new TableCell(driver));
            cells.add(new TableCell(String.valueOf(adasEvents)));
            cells.add(new TableCell(String.valueOf(dmsEvents)));
            return cells;
        }

        public static final class Companion {
            private Companion() {
            }

            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                // The driver title takes Gravity.START and the count titles take Gravity.END. Each
                // key matches a JSON name.
                titleItems.add(new TitleItem(context.getString(R.string.driver), 0, true, Gravity.START, "driver"));
                titleItems.add(new TitleItem(context.getString(R.string.adas_events), 0, true, Gravity.END, "adas_events"));
                titleItems.add(new TitleItem(context.getString(R.string.dms_events), 0, true, Gravity.END, "dms_events"));
                return titleItems;
            }
        }
    }
}
