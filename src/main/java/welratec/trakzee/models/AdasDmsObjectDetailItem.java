/*
 * A report row for one event, with a Companion titling the cells after name. The video address is
 * never shown as text: the row only marks whether one exists, and callers read it through
 * getVideoUrl.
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
 * One ADAS/DMS event of a vehicle or driver: who, when, which event, and its video.
 */
public final class AdasDmsObjectDetailItem implements Serializable, ReportItem {
    /**
     * The single Companion, reached as AdasDmsObjectDetailItem.Companion.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("name")
    private String name = "";
    @SerializedName("event_time")
    private String eventTime = "";
    @SerializedName("event_type")
    private String eventType = "";
    /**
     * Defaults to empty, so with no key the video cell stays blank.
     */
    @SerializedName("video_url")
    private String videoUrl = "";

    public final String getName() {
        return name;
    }

    public final String getEventTime() {
        return eventTime;
    }

    public final String getEventType() {
        return eventType;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    /** The driver or vehicle heads the row; the time, event and video follow the title items. */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(name));
        cells.add(new TableCell(eventTime));
        cells.add(new TableCell(eventType));
        // An empty videoUrl gives an empty cell; any other value, an address for instance, gives
        // the ▶ mark.
        cells.add(new TableCell(videoUrl.isEmpty() ? "" : "▶"));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Three titles for cells two to four. The video title is centred and keyed "video", not by
         * a JSON name.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.adas_time), 0, true, Gravity.START, "event_time"));
            titleItems.add(new TitleItem(context.getString(R.string.event_type), 0, true, Gravity.START, "event_type"));
            titleItems.add(new TitleItem(context.getString(R.string.video), 0, false, Gravity.CENTER, "video"));
            return titleItems;
        }
    }
}
