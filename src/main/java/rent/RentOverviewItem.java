/*
 * Holds one rental overview record that Gson maps from JSON by field name, and shows it as a table
 * row of twelve cells. The Companion's getTitleItems builds twelve column titles from string
 * resources in the same order as those cells, so adding or moving a column means editing both
 * lists together. Every field has a default, so the implicit no-argument constructor gives empty
 * strings, zero numbers and an empty nested list before Gson fills in what the JSON holds. Because
 * it is Serializable, an instance can be passed in an Intent extra.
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

public final class RentOverviewItem implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    @SerializedName("company_name")
    private String companyName = "";

    /**
     * A long, so invoice numbers beyond the int range that RentDetailItem uses still fit.
     */
    @SerializedName("invoice_no")
    private long invoiceNo;

    @SerializedName("vehicle")
    private String vehicle = "";

    @SerializedName("rent_date_time")
    private String rentDateTime = "";

    @SerializedName("total_payment")
    private double totalPayment;

    @SerializedName("initial_payment")
    private double initialPayment;

    @SerializedName("rent_duration")
    private String rentDuration = "";

    @SerializedName("name")
    private String name = "";

    @SerializedName("email")
    private String email = "";

    @SerializedName("contact_no")
    private String contactNo = "";

    @SerializedName("attachment_path")
    private String attachmentPath = "";

    @SerializedName("invoice_attachment_path")
    private String invoiceAttachmentPath = "";

    @SerializedName("attachment_type")
    private String attachmentType = "";

    /**
     * invoiceDownload has no getter; getTableRowData reads it for the last cell.
     */
    @SerializedName("invoice_download")
    private String invoiceDownload = "";

    /**
     * Nests a list of the same type under "rent_overview_summary", so one instance can hold a list
     * of further records.
     */
    @SerializedName("rent_overview_summary")
    private ArrayList<RentOverviewItem> rentOverviewSummary = new ArrayList<>();

    public final String getCompanyName() { return companyName; }

    public final long getInvoiceNo() { return invoiceNo; }

    public final String getVehicle() { return vehicle; }

    public final String getRentDateTime() { return rentDateTime; }

    public final double getTotalPayment() { return totalPayment; }

    public final double getInitialPayment() { return initialPayment; }

    public final String getRentDuration() { return rentDuration; }

    public final String getName() { return name; }

    public final String getEmail() { return email; }

    public final String getContactNo() { return contactNo; }

    public final String getAttachmentPath() { return attachmentPath; }

    public final String getInvoiceAttachmentPath() {
        return invoiceAttachmentPath;
    }

    public final String getAttachmentType() { return attachmentType; }

    public final ArrayList<RentOverviewItem> getRentOverviewSummary() {
        // Returns the list itself, so a caller's changes reach this object.
        return rentOverviewSummary;
    }

    @NonNull
    @Override
    public ArrayList<TableCell> getTableRowData() {
        // Numbers go through String.valueOf: invoice 10045 gives "10045", and a total payment of
        // 1500 gives "1500.0", with no currency or rounding applied.
        return CollectionsKt.arrayListOf(new TableCell(companyName),
                new TableCell(String.valueOf(invoiceNo)),
                new TableCell(vehicle),
                new TableCell(rentDateTime),
                new TableCell(rentDuration),
                new TableCell(String.valueOf(totalPayment)),
                new TableCell(String.valueOf(initialPayment)),
                new TableCell(name),
                new TableCell(email),
                new TableCell(contactNo),
                new TableCell(attachmentType),
                new TableCell(invoiceDownload));
    }

    public static final class Companion {
        private Companion() {}

        @NonNull
        public final ArrayList<TitleItem> getTitleItems(@NonNull Context context) {
            // Built anew on each call with strings from the given Context.
            ArrayList<TitleItem> titleItems = new ArrayList<>();

            // the last two arguments select defaults for the parameters left out
            String string = context.getString(R.string.company);
            titleItems.add(new TitleItem(string, 0, false, 0, null, null, false, 126, null));

            String string2 = context.getString(R.string.invoice_no);
            // Fixed widths go to the invoice number, vehicle and rent date-time (160), email (200)
            // and invoice download (80); the rest pass 0.
            titleItems.add(new TitleItem(string2, 160, false, Gravity.END, null, null, false, 116, null));

            String string3 = context.getString(R.string.vehicle);
            titleItems.add(new TitleItem(string3, 160, false, Gravity.START, null, null, false, 116, null));

            String string4 = context.getString(R.string.rent_date_time);
            titleItems.add(new TitleItem(string4, 160, false, 0, null, null, false, 124, null));

            String string5 = context.getString(R.string.rent_duration);
            titleItems.add(new TitleItem(string5, 0, false, 0, null, null, false, 126, null));

            String string6 = context.getString(R.string.total_payment);
            // Both payment columns, like the invoice number, get Gravity.END for their numeric
            // cells; vehicle and name get Gravity.START.
            titleItems.add(new TitleItem(string6, 0, false, Gravity.END, null, null, false, 118, null));

            String string7 = context.getString(R.string.initial_payment);
            titleItems.add(new TitleItem(string7, 0, false, Gravity.END, null, null, false, 118, null));

            String string8 = context.getString(R.string.name);
            titleItems.add(new TitleItem(string8, 0, false, Gravity.START, null, null, false, 118, null));

            String string9 = context.getString(R.string.email);
            titleItems.add(new TitleItem(string9, 200, false, 0, null, null, false, 124, null));

            String string10 = context.getString(R.string.contact_no);
            titleItems.add(new TitleItem(string10, 0, false, 0, null, null, false, 126, null));

            String string11 = context.getString(R.string.attachment);
            titleItems.add(new TitleItem(string11, 0, false, 0, null, null, false, 126, null));

            String string12 = context.getString(R.string.invoice_download);
            titleItems.add(new TitleItem(string12, 80, false, 0, null, null, false, 124, null));

            return titleItems;
        }
    }
}
