/*
 * A Java report row of today's job status detail that Gson fills by JSON name. The four text
 * fields become the row's cells, with the checkpoint heading the row untitled and location, status
 * and reached time under the Companion's three titles. lat and lon never reach a cell; they leave
 * only through their getters, together with the location text.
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
 * One checkpoint of a job in today's job status detail: its name, place, status and when it was
 * reached.
 */
public final class TodayJobStatusDetailItem implements Serializable, ReportItem {
    /**
     * This is the one Companion instance, since its constructor is private; getTitleItems is
     * called on it as on a Kotlin companion object.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("checkpoint")
    private String checkpoint = "";
    @SerializedName("location")
    private String location = "";
    @SerializedName("status")
    private String status = "";
    @SerializedName("reached_time")
    private String reachedTime = "";
    /**
     * lat and lon are primitive doubles, so a missing lat or lon reads 0.0, which is also a valid
     * coordinate; the strings default to empty instead.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;

    public final String getLocation() {
        return location;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLon() {
        return lon;
    }

    /** The checkpoint heads the row; the others follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(checkpoint));
        cells.add(new TableCell(location));
        cells.add(new TableCell(status));
        cells.add(new TableCell(reachedTime));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, true, Gravity.START, "location"));
            titleItems.add(new TitleItem(context.getString(R.string.status), 0, true, Gravity.START, "status"));
            titleItems.add(new TitleItem(context.getString(R.string.reached_time), 0, true, Gravity.START, "reached_time"));
            return titleItems;
        }
    }
}
