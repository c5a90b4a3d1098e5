/*
 * Holds one alert rule that Gson parses, and turns it into a table row through ReportItem.
 * getTableRowData gives three cells: name, type and duration. Companion.getTitleItems gives only
 * two titles, type and duration, so the name cell heads the row and each later cell sits under the
 * title one place before it. Companion takes its Context from VTSApplication, so callers pass only
 * the headers.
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

/** An alert rule: its name, its type, its text and how long the condition must last. */
public final class AddAlertOverViewItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    /**
     * Unlike the other strings it has no initializer, so alertId stays null when the JSON has no
     * alert_id.
     */
    @SerializedName("alert_id")
    private String alertId;
    @SerializedName("alert_name")
    private String alertName = "";
    @SerializedName("alert_type")
    private String alertType = "";
    @SerializedName("alert_text")
    private String alertText = "";
    @SerializedName("duration")
    private String duration = "";
    /**
     * action and alertText never reach the table; they are read only through their getters.
     */
    @SerializedName("action")
    private boolean action;

    public final String getAlertId() {
        return alertId;
    }

    public final String getAlertName() {
        return alertName;
    }

    public final String getAlertText() {
        return alertText;
    }

    public final String getDuration() {
        return duration;
    }

    public final boolean isAction() {
        return action;
    }

    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(alertName));
        cells.add(new TableCell(alertType));
        cells.add(new TableCell(duration));
        return cells;
    }

    /**
     * The static Companion field holds the only instance, and the private constructor stops any
     * other; Java callers write AddAlertOverViewItem.Companion.getTitleItems(headers).
     */
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(List<Header> headers) {
            Context context = VTSApplication.Companion.getAppContext();
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // The last argument of each title is the JSON name of the field it labels, so
            // alert_type sits over the alertType cell; Gravity.END puts duration at the end side
            // of its cell.
            titleItems.add(new TitleItem(context.getString(R.string.alert_type), 0, true, Gravity.START, "alert_type"));
            titleItems.add(new TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration"));
            return titleItems;
        }
    }
}
