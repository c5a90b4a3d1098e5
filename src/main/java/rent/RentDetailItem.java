/*
 * Holds one rental detail record that Gson maps from JSON by field name, and turns it into a row
 * of table cells. getTableRowData gives the invoice number plus eight text cells, and the
 * Companion's getTitleItems builds the matching eight column titles from string resources. The
 * class is Serializable, so an instance can travel in an Intent extra.
 */
package rent;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.bpntrack.bpntrackv2.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import tabledata.TableCell;
import za.TitleItem;
import reportmodel.ReportItem;

public final class RentDetailItem implements Serializable, ReportItem {
    public static final Companion companion = new Companion();

    @SerializedName("invoice_no")
    private int invoiceNo;
    @SerializedName("rent_date_time")
    private final String rentDateTime;
    @SerializedName("rent_duration")
    private final String rentDuration;
    @SerializedName("actual_duration")
    private final String actualDuration;
    @SerializedName("return_time")
    private final String returnTime;
    @SerializedName("distance")
    private double distance;
    @SerializedName("name")
    private final String name;
    @SerializedName("email")
    private final String email;
    @SerializedName("contact_no")
    private final String contactNo;

    /**
     * The type nests a list of itself under "rent_detail", so one instance can carry a list of
     * further records; it starts empty rather than null.
     */
    @SerializedName("rent_detail")
    private final ArrayList<RentDetailItem> rentDetails = new ArrayList<>();

    /**
     * Gson fills the fields after this constructor runs, so any string key absent from the JSON
     * keeps the empty string set here; an explicit JSON null still replaces it with null.
     */
    public RentDetailItem() {
        this.rentDateTime = "";
        this.rentDuration = "";
        this.actualDuration = "";
        this.returnTime = "";
        this.name = "";
        this.email = "";
        this.contactNo = "";
    }

    public final int getInvoiceNo() { return invoiceNo; }

    public final String getRentDateTime() { return rentDateTime; }

    public final String getRentDuration() { return rentDuration; }

    public final String getActualDuration() { return actualDuration; }

    public final String getReturnTime() { return returnTime; }

    public final double getDistance() { return distance; }

    public final String getName() { return name; }

    public final String getEmail() { return email; }

    public final String getContactNo() { return contactNo; }

    public final ArrayList<RentDetailItem> getRentDetails() {
        // Returns the list itself, not a copy, so a caller's changes show up in this object.
        return rentDetails;
    }

    @NonNull
    @Override
    public ArrayList<TableCell> getTableRowData() {
        // The first cell, the invoice number, is the row header under the corner; the other eight
        // follow getTitleItems one to one, ending with the contact number.
        return CollectionsKt.arrayListOf(new TableCell(String.valueOf(invoiceNo)),
                new TableCell(rentDateTime),
                new TableCell(rentDuration),
                new TableCell(actualDuration),
                new TableCell(returnTime),
                new TableCell(String.valueOf(distance)),
                new TableCell(name),
                new TableCell(email),
                new TableCell(contactNo == null ? "" : contactNo));
    }

    public static final class Companion {
        private Companion() {}

        @NonNull
        public final ArrayList<TitleItem> getTitleItems(@NonNull Context context) {
            // The list is rebuilt on each call with fresh strings from the given Context, so the
            // titles follow that Context's current locale.
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // the last two arguments select defaults for the parameters left out
            // A width of 160 is given only to the two date-time columns. The other columns pass 0.

            String string2 = context.getString(R.string.rent_date_time);
            titleItems.add(new TitleItem(string2, 160, false, 0, null, null, false, 124, null));

            String string3 = context.getString(R.string.rent_duration);
            titleItems.add(new TitleItem(string3, 0, false, 0, null, null, false, 126, null));

            String string4 = context.getString(R.string.actual_duration);
            titleItems.add(new TitleItem(string4, 0, false, 0, null, null, false, 126, null));

            String string5 = context.getString(R.string.return_time);
            titleItems.add(new TitleItem(string5, 160, false, 0, null, null, false, 124, null));

            String string6 = context.getString(R.string.distance);
            // The numeric distance column gets Gravity.END, while name and contact number get
            // Gravity.START; the other columns pass 0.
            titleItems.add(new TitleItem(string6, 0, false, Gravity.END, null, null, false, 118, null));

            String string7 = context.getString(R.string.name);
            titleItems.add(new TitleItem(string7, 0, false, Gravity.START, null, null, false, 118, null));

            String string8 = context.getString(R.string.email);
            titleItems.add(new TitleItem(string8, 0, false, 0, null, null, false, 126, null));

            String string9 = context.getString(R.string.contact_no);
            titleItems.add(new TitleItem(string9, 0, false, Gravity.START, null, null, false, 118, null));
            return titleItems;
        }
    }
}
