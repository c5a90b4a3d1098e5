/*
 * Holds the list Gson fills from the JSON key in @SerializedName. Each entry is a ReportItem that
 * gives a table row and, through its Companion, the titles for the cells after the first. Entries
 * are Serializable, so one can be put in an Intent or Bundle. eventTime and location have no
 * getters and reach callers only through the row.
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
 * One driver's ADAS events in the range: where and when each happened, with its image and video.
 */
public final class ADASDetailModel {
    /**
     * Starts empty. When the response lacks the key, Gson builds through the no-argument
     * constructor and leaves it empty.
     */
    @SerializedName("adas_event_detail")
    private ArrayList<AdasEventDetail> adasEventDetail = new ArrayList<>();

    /**
     * Returns the held list itself, so a caller's changes alter the model.
     */
    public final ArrayList<AdasEventDetail> getAdasEventDetail() {
        return adasEventDetail;
    }

    public static final class AdasEventDetail implements Serializable, ReportItem {
        /**
         * Stands in for a Kotlin companion object: one shared instance whose constructor is
         * private.
         */
        public static final Companion Companion = new Companion();

        /**
         * Text fields default to an empty string, so an absent key leaves a blank cell.
         */
        @SerializedName("vehicle_number")
        private String vehicleNumber = "";
        @SerializedName("event_time")
        private String eventTime = "";
        @SerializedName("event_type")
        private String eventType = "";
        @SerializedName("location")
        private String location = "";
        /**
         * Coordinates stay 0.0 when their keys are absent.
         */
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;
        @SerializedName("image_path")
        private String imagePath = "";
        @SerializedName("video_path")
        private String videoPath = "";

        public final String getVehicleNumber() {
            return vehicleNumber;
        }

        public final String getEventType() {
            return eventType;
        }

        public final double getLat() {
            return lat;
        }

        public final double getLng() {
            return lng;
        }

        public final String getImagePath() {
            return imagePath;
        }

        public final String getVideoPath() {
            return videoPath;
        }

        /** The vehicle heads the row; the time, event and place follow the title items. */
        @Override
        public ArrayList<TableCell> getTableRowData() {
            // Four cells against three titles: vehicleNumber leads without a title, then eventTime
            // under adas_time, eventType under event_type and location under location.
            ArrayList<TableCell> cells = new ArrayList<>();
            cells.add(new TableCell(vehicleNumber));
            cells.add(new TableCell(eventTime));
            cells.add(new TableCell(eventType));
            cells.add(new TableCell(location));
            return cells;
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Each title's last argument is the JSON name of the field shown beneath it.
             */
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.adas_time), 0, true, Gravity.START, "event_time"));
                titleItems.add(new TitleItem(context.getString(R.string.event_type), 0, true, Gravity.START, "event_type"));
                titleItems.add(new TitleItem(context.getString(R.string.location), 0, true, Gravity.START, "location"));
                return titleItems;
            }
        }
    }
}
