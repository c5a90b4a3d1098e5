/*
 * Carries one fuel event from Gson into a four-cell table row. action heads the row and has no
 * title. getTitleItems, a plain static method here rather than a Companion, titles event time,
 * quantity and location in cell order, each keyed by its JSON name.
 */
package welratec.trakzee.models;

import android.content.Context;
import android.view.Gravity;

import com.bpntrack.bpntrackv2.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import reportmodel.ReportItem;
import tabledata.TableCell;
import za.TitleItem;

/** One fuel event of a vehicle: fill or drain, when, how much, and where (with its point). */
public final class AlvaTecDetailItem implements Serializable, ReportItem {
    @SerializedName("action")
    private String action = "";
    @SerializedName("event_time")
    private String eventTime = "";
    @SerializedName("quantity")
    private String quantity = "";
    @SerializedName("location")
    private String location = "";
    /**
     * lat and lng are 0.0 when the JSON lacks them and never enter the row; they are read only
     * through getLat and getLng.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    public final String getLocation() {
        return location;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLng() {
        return lng;
    }

    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(action));
        cells.add(new TableCell(eventTime));
        // quantity is a String, so its cell shows it exactly as sent; nothing here sums or formats
        // it.
        cells.add(new TableCell(quantity));
        cells.add(new TableCell(location));
        return cells;
    }

    public static ArrayList<TitleItem> getTitleItems(Context context) {
        ArrayList<TitleItem> titleItems = new ArrayList<>();
        titleItems.add(new TitleItem(context.getString(R.string.event_time), 0, true, Gravity.START, "event_time"));
        titleItems.add(new TitleItem(context.getString(R.string.quantity), 0, true, Gravity.END, "quantity"));
        // Only the location title passes 200 and false; the other titles pass 0 and true.
        titleItems.add(new TitleItem(context.getString(R.string.location), 200, false, Gravity.START, "location"));
        return titleItems;
    }
}
