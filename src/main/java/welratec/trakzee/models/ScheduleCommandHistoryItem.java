/*
 * Turns one history entry of a scheduled command into a report row. Gson fills the private fields
 * from the annotated keys. The row leads with the vehicle number, and the four titled columns
 * follow in the order command, send time, status, response. The titles come from VTSApplication's
 * app context, which must be set first.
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
import welratec.trakzee.extra.VTSApplication;
import za.TitleItem;

/**
 * One sending of a scheduled command: the object it went to, the command, when it was sent, and
 * the device's status and response.
 */
public final class ScheduleCommandHistoryItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    /**
     * No getters or setters exist, so these values reach the screen only through getTableRowData.
     */
    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    @SerializedName("command")
    private String command = "";
    @SerializedName("send_time")
    private String sendTime = "";
    @SerializedName("status")
    private String status = "";
    @SerializedName("response")
    private String response = "";

    @Override
    public ArrayList<TableCell> getTableRowData() {
        // There are five cells against four titles: the first is the row head, and each later cell
        // pairs with the title one position earlier, e.g. cell index 1 (command) sits under title
        // index 0.
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleNumber));
        cells.add(new TableCell(command));
        cells.add(new TableCell(sendTime));
        cells.add(new TableCell(status));
        cells.add(new TableCell(response));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The column titles, in the app's language. */
        public final ArrayList<TitleItem> getTitleItems(List<Header> headers) {
            Context context = VTSApplication.Companion.getAppContext();
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // The last argument repeats each field's JSON key, e.g. "send_time" for sendTime.
            titleItems.add(new TitleItem(context.getString(R.string.command), 160, true, Gravity.START, "command"));
            titleItems.add(new TitleItem(context.getString(R.string.send_time), 160, true, Gravity.START, "send_time"));
            titleItems.add(new TitleItem(context.getString(R.string.status), 0, true, Gravity.START, "status"));
            titleItems.add(new TitleItem(context.getString(R.string.response), 200, false, Gravity.START, "response"));
            return titleItems;
        }
    }
}
