/*
 * A Java report row for the temperature status report: Gson fills the private fields by their JSON
 * names, and getTableRowData turns them into four cells. The nested Companion mirrors a Kotlin
 * companion object, so its titles are fetched as TemperatureStatusItem.Companion.getTitleItems.
 * The vehicle cell heads the row without a title item, and the three titles line up with the
 * remaining cells in order.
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

/** One vehicle's latest temperature reading, a row of the temperature status report. */
public final class TemperatureStatusItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    /**
     * Gson fills these through the implicit no-argument constructor, so a key absent from the JSON
     * leaves the empty string, while an explicit JSON null sets null.
     */
    @SerializedName("vehicle_id")
    private String vehicleId = "";
    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    @SerializedName("temperature")
    private String temperature = "";
    @SerializedName("datetime")
    private String dateTime = "";
    @SerializedName("location")
    private String location = "";

    /** The vehicle heads the row; the other cells follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNumber));
        cells.add(new TableCell(temperature));
        cells.add(new TableCell(dateTime));
        cells.add(new TableCell(location));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.temperature), 0, true, Gravity.END, "temperature"));
            titleItems.add(new TitleItem(context.getString(R.string.date_time), 0, true, Gravity.START, "datetime"));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, true, Gravity.START, "location"));
            return titleItems;
        }
    }
}
