/*
 * A report row for one acknowledgement, with a Companion giving the titles for every cell after
 * the service. Being Serializable, a row can travel in an Intent or Bundle. None of its fields has
 * a getter, so the row is the only way to read them.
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
 * One acknowledgement of a vehicle's service reminder: the service, when it was acknowledged, the
 * odometer and engine hours then, and who acknowledged it.
 */
public final class AcknowledgementHistoryDetailItem implements Serializable, ReportItem {
    /**
     * The single Companion, reached as AcknowledgementHistoryDetailItem.Companion.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("service")
    private String service = "";
    @SerializedName("acknowledge_date")
    private String acknowledgeDate = "";
    /**
     * Odometer and engine hours are text here, so cells show them as received, with no number
     * formatting.
     */
    @SerializedName("odometer")
    private String odometer = "";
    @SerializedName("engine_hour")
    private String engineHour = "";
    @SerializedName("acknowledged_by")
    private String acknowledgedBy = "";

    @Override
    public ArrayList<TableCell> getTableRowData() {
        // Five cells against four titles: the service leads without a title, then the date,
        // odometer, engine hours and the acknowledger.
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(service));
        cells.add(new TableCell(acknowledgeDate));
        cells.add(new TableCell(odometer));
        cells.add(new TableCell(engineHour));
        cells.add(new TableCell(acknowledgedBy));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // Reading titles take Gravity.END and text titles take Gravity.START. Each key matches
            // a JSON name.
            titleItems.add(new TitleItem(context.getString(R.string.acknowledge_date), 160, true, Gravity.START, "acknowledge_date"));
            titleItems.add(new TitleItem(context.getString(R.string.odometer), 0, true, Gravity.END, "odometer"));
            titleItems.add(new TitleItem(context.getString(R.string.engine_hour), 0, true, Gravity.END, "engine_hour"));
            titleItems.add(new TitleItem(context.getString(R.string.acknowledged_by), 160, false, Gravity.START, "acknowledged_by"));
            return titleItems;
        }
    }
}
