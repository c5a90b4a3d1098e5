/*
 * Holds a digital port's events as Gson reads them from the "events" key and turns each event into
 * a report row. Each Events row has four cells with duration first, and its companion gives three
 * titles for status, start and end in that order. The events list starts empty, so a response
 * without the key gives no rows instead of null.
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
 * One digital port's detail: its on and off periods in the range.
 */
public final class DigitalPortDetailItem implements Serializable {
    @SerializedName("events")
    private ArrayList<Events> events = new ArrayList<>();

    public final ArrayList<Events> getEvents() {
        return events;
    }

    /**
     * One on or off period of a digital port.
     */
    public static final class Events implements Serializable, ReportItem {
        /**
         * Callers reach getTitleItems through this one static instance, and Companion's private
         * constructor stops any other from being made.
         */
        public static final Companion Companion = new Companion();

        @SerializedName("duration")
        private String duration = "";
        @SerializedName("status")
        private String status = "";
        @SerializedName("start_time")
        private String startTime = "";
        @SerializedName("end_time")
        private String endTime = "";

        public final String getDuration() {
            return duration;
        }

        public final String getStatus() {
            return status;
        }

        public final String getStartTime() {
            return startTime;
        }

        public final String getEndTime() {
            return endTime;
        }

        /** The first cell heads the row; the others follow the title items. */
        @Override
        public ArrayList<TableCell> getTableRowData() {
            // Cells are added in the order the titles expect, after the leading duration cell.
            // Reordering them here without changing getTitleItems puts values under the wrong
            // headers.
            ArrayList<TableCell> cells = new ArrayList<>();
            cells.add(new TableCell(duration));
            cells.add(new TableCell(status));
            cells.add(new TableCell(startTime));
            cells.add(new TableCell(endTime));
            return cells;
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Each title's last argument is the JSON key of the field its column shows.
             */
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.status), 0, true, Gravity.START, "status"));
                titleItems.add(new TitleItem(context.getString(R.string.start_time), 0, true, Gravity.START, "start_time"));
                titleItems.add(new TitleItem(context.getString(R.string.end_time), 0, true, Gravity.START, "end_time"));
                return titleItems;
            }
        }
    }
}
