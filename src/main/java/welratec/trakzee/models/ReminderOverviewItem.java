/*
 * Holds one reminder rule as Gson reads it and turns it into a report row. getTableRowData and
 * getTitleItems both look up strings through VTSApplication's app context, so that context must be
 * set before either runs. The row carries four cells and the companion names three columns: the
 * type name leads the row, and the titles cover the rest in order.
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
 * A reminder rule: its type, its name, every how many days it falls due, and whether the user is
 * notified. A new rule has id 0.
 */
public final class ReminderOverviewItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("reminder_id")
    private int reminderId;
    @SerializedName("type_id")
    private int typeId;
    /**
     * The empty-string defaults hold when a key is missing, since Gson builds the object through
     * the implicit no-argument constructor; an explicit JSON null still replaces them.
     */
    @SerializedName("type_name")
    private String typeName = "";
    @SerializedName("reminder_name")
    private String reminderName = "";
    /**
     * Kept as text, so the cell shows it exactly as received and no number parsing can fail here.
     */
    @SerializedName("interval_days")
    private String intervalDays = "";
    @SerializedName("notify")
    private boolean notify;

    public final int getReminderId() {
        return reminderId;
    }

    public final int getTypeId() {
        return typeId;
    }

    public final String getReminderName() {
        return reminderName;
    }

    public final String getIntervalDays() {
        return intervalDays;
    }

    public final boolean isNotify() {
        return notify;
    }

    @Override
    public ArrayList<TableCell> getTableRowData() {
        Context context = VTSApplication.Companion.getAppContext();
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(typeName));
        cells.add(new TableCell(reminderName));
        cells.add(new TableCell(intervalDays));
        // The boolean becomes the localized yes or no text; a missing notify key leaves false,
        // which shows as no.
        cells.add(new TableCell(context.getString(notify ? R.string.yes : R.string.no)));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(List<Header> headers) {
            Context context = VTSApplication.Companion.getAppContext();
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.reminder_name), 160, true, Gravity.START, "reminder_name"));
            titleItems.add(new TitleItem(context.getString(R.string.interval_days), 0, true, Gravity.END, "interval_days"));
            titleItems.add(new TitleItem(context.getString(R.string.notify), 0, false, Gravity.START, "notify"));
            return titleItems;
        }
    }
}
