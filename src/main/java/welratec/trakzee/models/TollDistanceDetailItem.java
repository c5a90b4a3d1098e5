/*
 * A Java report row for one toll on a vehicle's toll distance detail, filled by Gson from the JSON
 * names and read back through its getters or as four table cells. Every field is a String,
 * distance and amount included, so the cells show exactly the text received and no number is
 * formatted here. The row number heads the row untitled; toll name, distance and amount follow the
 * Companion's three titles in that order.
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
 * One toll passed by a vehicle: its number, name, distance and amount.
 */
public final class TollDistanceDetailItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    /**
     * Missing keys leave the empty string, since Gson can use the implicit no-argument constructor
     * that runs these initializers.
     */
    @SerializedName("no")
    private String no = "";
    @SerializedName("toll_name")
    private String tollName = "";
    @SerializedName("distance")
    private String distance = "";
    @SerializedName("amount")
    private String amount = "";

    public final String getNo() {
        return no;
    }

    public final String getTollName() {
        return tollName;
    }

    public final String getDistance() {
        return distance;
    }

    public final String getAmount() {
        return amount;
    }

    /** The first cell heads the row; the others follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(no));
        cells.add(new TableCell(tollName));
        cells.add(new TableCell(distance));
        cells.add(new TableCell(amount));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.toll_name), 0, true, Gravity.START, "toll_name"));
            titleItems.add(new TitleItem(context.getString(R.string.trip_distance), 0, true, Gravity.START, "distance"));
            titleItems.add(new TitleItem(context.getString(R.string.toll_amount), 0, true, Gravity.START, "amount"));
            return titleItems;
        }
    }
}
