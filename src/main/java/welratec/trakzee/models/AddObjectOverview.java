/*
 * Holds one vehicle of the object list as Gson reads it, and renders it as a four-cell table row
 * through ReportItem. The name cell heads the row and has no title. Companion.getTitleItems gives
 * the three titles for the IMEI, device model and KYC cells, in that order. Each title is keyed by
 * the JSON name of its field.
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

/** An object (vehicle) of the object list: its name, its device and the state of its KYC. */
public final class AddObjectOverview implements Serializable, ReportItem {
    public static final Companion Companion = new Companion();

    /**
     * It has no default, so vehicleId is null when the JSON has no vehicle_id.
     */
    @SerializedName("vehicle_id")
    private String vehicleId;
    @SerializedName("vehicle_name")
    private String vehicleName = "";
    @SerializedName("imei_no")
    private String imeiNo = "";
    @SerializedName("device_model")
    private String deviceModel = "";
    @SerializedName("kyc_status")
    private int kycStatus;

    public final String getVehicleId() {
        return vehicleId;
    }

    public final int getKycStatus() {
        return kycStatus;
    }

    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> cells = new ArrayList<>();
        cells.add(new TableCell(vehicleName));
        cells.add(new TableCell(imeiNo));
        cells.add(new TableCell(deviceModel));
        // The fourth cell is the localized KYC label, the same text on every row; kycStatus is
        // never printed, only read through getKycStatus.
        cells.add(new TableCell(VTSApplication.Companion.getAppContext().getString(R.string.kyc)));
        return cells;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(List<Header> headers) {
            Context context = VTSApplication.Companion.getAppContext();
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.imei_no), 0, true, Gravity.START, "imei_no"));
            titleItems.add(new TitleItem(context.getString(R.string.device_model), 0, true, Gravity.START, "device_model"));
            // Gravity.CENTER centres the KYC cell, while the text columns before it align to the
            // start.
            titleItems.add(new TitleItem(context.getString(R.string.kyc), 0, true, Gravity.CENTER, "kyc_status"));
            return titleItems;
        }
    }
}
