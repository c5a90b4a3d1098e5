/*
 * Reads a driver's eco-driving events from the "eco_driving_details" key and turns each one into a
 * three-cell report row of time, event and location. The time cell heads each row, so the
 * companion gives only two titles, for event and location. Latitude and longitude have getters but
 * appear in no cell. The list starts empty, so a response without the key gives no rows.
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
 * The eco-driving detail of a driver: a row per driving event, with where it happened.
 */
public final class EcoDrivingDetailItem {
    @SerializedName("eco_driving_details")
    private ArrayList<EcoDrivingDetail> ecoDrivingDetails = new ArrayList<>();

    public final ArrayList<EcoDrivingDetail> getEcoDrivingDetails() {
        return ecoDrivingDetails;
    }

    public static final class EcoDrivingDetail implements Serializable, ReportItem {
        public static final Companion Companion = new Companion();

        @SerializedName("date_time")
        private String dateTime = "";
        @SerializedName("event")
        private String event = "";
        /**
         * Coordinates read 0.0 when missing from the JSON.
         */
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;
        @SerializedName("location")
        private String location = "";

        public final String getDateTime() {
            return dateTime;
        }

        public final String getEvent() {
            return event;
        }

        public final double getLat() {
            return lat;
        }

        public final double getLng() {
            return lng;
        }

        public final String getLocation() {
            return location;
        }

        /** The event's time heads the row, then the event and its location. */
        @Override
        public ArrayList<TableCell> getTableRowData() {
            // Cells go in the order the titles expect, after the leading time cell.
            ArrayList<TableCell> cells = new ArrayList<>();
            cells.add(new TableCell(dateTime));
            cells.add(new TableCell(event));
            cells.add(new TableCell(location));
            return cells;
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * The keys "event" and "location" are the JSON keys of the fields these columns show.
             */
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.event), 0, true, Gravity.START, "event"));
                titleItems.add(new TitleItem(context.getString(R.string.location), 0, true, Gravity.START, "location"));
                return titleItems;
            }
        }
    }
}
