/*
 * Turns one trip with abnormal fuel use into a report row. The row starts with the from time,
 * which has no title. Then come to time, fuel consumed, expected fuel and trip id, each under the
 * companion's titles in that order. fromMillis and toMillis never reach the row; their getters
 * expose the trip's bounds as numbers.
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

/** One trip of a vehicle with abnormal fuel use: its start and end (shown, and as epoch millis), the fuel used and expected. */
public final class SyraTecDetailsItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    /**
     * tripId is both shown in the row and returned by getTripId.
     */
    @SerializedName("trip_id")
    private String tripId = "";
    @SerializedName("from_time")
    private String fromTime = "";
    @SerializedName("to_time")
    private String toTime = "";
    /**
     * Missing keys leave 0 here, while the display strings stay empty.
     */
    @SerializedName("from_millis")
    private long fromMillis;
    @SerializedName("to_millis")
    private long toMillis;
    @SerializedName("fuel_consumed")
    private String fuelConsumed = "";
    @SerializedName("expected_fuel")
    private String expectedFuel = "";

    public final String getTripId() {
        return tripId;
    }

    public final long getFromMillis() {
        return fromMillis;
    }

    public final long getToMillis() {
        return toMillis;
    }

    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(fromTime));
        cells.add(new TableCell(toTime));
        cells.add(new TableCell(fuelConsumed));
        cells.add(new TableCell(expectedFuel));
        // The trip id sits last, under the trip_graph title keyed "trip_id", so that column shows
        // the id itself.
        cells.add(new TableCell(tripId));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // There is no from_time title: the first cell is the row head, so the titles start at
            // to_time.
            titleItems.add(new TitleItem(context.getString(R.string.to_time), 0, true, Gravity.START, "to_time"));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_consumed), 0, true, Gravity.END, "fuel_consumed"));
            titleItems.add(new TitleItem(context.getString(R.string.expected_fuel), 0, true, Gravity.END, "expected_fuel"));
            titleItems.add(new TitleItem(context.getString(R.string.trip_graph), 0, true, Gravity.START, "trip_id"));
            return titleItems;
        }
    }
}
