/*
 * Holds one vehicle-and-POI row of the POI summary from JSON, exposes the ids and text through
 * getters, and turns it into a four-cell table row whose last three cells pair with the
 * companion's titles.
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
 * One vehicle's visits to one point of interest in the range.
 */
public final class POISummaryItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("vehicle_id")
    private String vehicleId = "";
    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    /**
     * A Java int, so a missing poi_id leaves 0.
     */
    @SerializedName("poi_id")
    private int poiId;
    /**
     * No getter reads this; it reaches the screen only as the second cell of the row.
     */
    @SerializedName("poi_name")
    private String poiName = "";
    @SerializedName("poi_type")
    private String poiType = "";
    @SerializedName("visited")
    private String visited = "";

    public final String getVehicleId() {
        return vehicleId;
    }

    public final String getVehicleNumber() {
        return vehicleNumber;
    }

    public final int getPoiId() {
        return poiId;
    }

    public final String getPoiType() {
        return poiType;
    }

    public final String getVisited() {
        return visited;
    }

    /** The vehicle heads the row; the POI, its type and the visits follow. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        // The cell order is vehicle number, POI name, type and visits, matching the title keys
        // poi_name, poi_type and visited after the vehicle; the ids are kept out of the row.
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNumber));
        cells.add(new TableCell(poiName));
        cells.add(new TableCell(poiType));
        cells.add(new TableCell(visited));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Names and types align to the start and the visit count to the end.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.poi_name), 0, true, Gravity.START, "poi_name"));
            titleItems.add(new TitleItem(context.getString(R.string.poi_type), 0, true, Gravity.START, "poi_type"));
            titleItems.add(new TitleItem(context.getString(R.string.poi_visited), 0, true, Gravity.END, "visited"));
            return titleItems;
        }
    }
}
