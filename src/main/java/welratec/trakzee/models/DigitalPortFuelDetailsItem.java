/*
 * Lays out one digital-port fuel event, as Gson reads it, as a four-cell report row with the event
 * first, and gives three companion titles for time, quantity and location. Unlike its summary
 * counterpart, this class does not implement Serializable, so it cannot travel as a Serializable
 * extra.
 */
package welratec.trakzee.models;

import android.content.Context;
import android.view.Gravity;

import com.bpntrack.bpntrackv2.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import reportmodel.ReportItem;
import tabledata.TableCell;
import za.TitleItem;

/** One fuel event that a vehicle's digital port gave: fill or drain, its time, quantity and place. */
public final class DigitalPortFuelDetailsItem implements ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("event")
    private String event = "";
    @SerializedName("event_time")
    private String eventTime = "";
    @SerializedName("quantity")
    private String quantity = "";
    @SerializedName("location")
    private String location = "";

    /**
     * The event cell heads the row, and the three cells after it line up with the titles in order.
     */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(event));
        cells.add(new TableCell(eventTime));
        cells.add(new TableCell(quantity));
        cells.add(new TableCell(location));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.event_time), 0, true, Gravity.START, "event_time"));
            titleItems.add(new TitleItem(context.getString(R.string.quantity), 0, true, Gravity.END, "quantity"));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, true, Gravity.START, "location"));
            return titleItems;
        }
    }
}
