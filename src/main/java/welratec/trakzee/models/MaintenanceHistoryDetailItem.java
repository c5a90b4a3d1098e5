/*
 * Carries one maintenance record as Gson reads it and lays it out as a report row: the service
 * labels the row, with date, odometer and cost under three titles. The static Companion mirrors a
 * Kotlin companion object, so callers reach getTitleItems as Companion.getTitleItems, the same way
 * as for the Kotlin report rows.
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
 * One maintenance done on an object: the service, its date, the odometer then and what it cost.
 */
public final class MaintenanceHistoryDetailItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("service")
    private String service = "";
    @SerializedName("service_date")
    private String serviceDate = "";
    @SerializedName("odometer")
    private String odometer = "";
    @SerializedName("cost")
    private String cost = "";

    @Override
    public ArrayList<TableCell> getTableRowData() {
        // All four values go in as the strings parsed, defaulting to empty; nothing is formatted
        // here.
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(service));
        cells.add(new TableCell(serviceDate));
        cells.add(new TableCell(odometer));
        cells.add(new TableCell(cost));
        return cells;
    }

    public static final class Companion {
        /**
         * Private, so the single static instance is the only one.
         */
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.service_date), 160, true, Gravity.START, "service_date"));
            // Odometer and cost are aligned to the end side, the service date to the start.
            titleItems.add(new TitleItem(context.getString(R.string.odometer), 0, true, Gravity.END, "odometer"));
            titleItems.add(new TitleItem(context.getString(R.string.cost), 0, true, Gravity.END, "cost"));
            return titleItems;
        }
    }
}
