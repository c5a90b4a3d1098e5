/*
 * A report row shared by the object and driver summaries, with a Companion titling the two count
 * cells after vehicleNo. Its setters change the same fields the row reads, so a row built after
 * setVehicleNo shows the new value. Being Serializable, an item can travel in an Intent or Bundle.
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
 * One row of the ADAS/DMS summaries: a vehicle (object summary) or a driver (driver summary, whose
 * entity is the driver and whose vehicles are listed in vehicleIds) with its event counts.
 */
public final class AdasDmsObjectSummaryItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    /**
     * A whole number, unlike the text ids, and 0 when the key is absent.
     */
    @SerializedName("vehicle_id")
    private int vehicleID;
    @SerializedName("vehicle_no")
    private String vehicleNo = "";
    @SerializedName("entity_id")
    private String entityId = "";
    /**
     * Kept as one string exactly as received; nothing here splits it.
     */
    @SerializedName("vehicle_ids")
    private String vehicleIds = "";
    @SerializedName("adas_events")
    private int adasEvents;
    @SerializedName("dms_events")
    private int dmsEvents;

    public final int getVehicleID() {
        return vehicleID;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    public final String getEntityId() {
        return entityId;
    }

    public final String getVehicleIds() {
        return vehicleIds;
    }

    /* Set by the tooltip widget detail, which opens an object's detail for its vehicle. */
    public final void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    /**
     * Changes the first cell of every row built afterwards.
     */
    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public final int getAdasEvents() {
        return adasEvents;
    }

    public final int getDmsEvents() {
        return dmsEvents;
    }

    /** The vehicle or driver heads the row; the counts follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        // Three cells against two titles. With vehicleNo "V1", 2 ADAS and 5 DMS events, the row
        // reads "V1", "2", "5".
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNo));
        cells.add(new TableCell(String.valueOf(adasEvents)));
        cells.add(new TableCell(String.valueOf(dmsEvents)));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // Both count titles take Gravity.END, and their keys match the JSON names.
            titleItems.add(new TitleItem(context.getString(R.string.adas_events), 0, true, Gravity.END, "adas_events"));
            titleItems.add(new TitleItem(context.getString(R.string.dms_events), 0, true, Gravity.END, "dms_events"));
            return titleItems;
        }
    }
}
