/*
 * Holds one maintenance history summary row, built through its constructor or read by Gson from
 * company_name and branch_id, and exposes both values read-only.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A maintenance history summary row: the object (its name, with the company's short name before a
 * slash) and the branch it belongs to.
 */
public final class MaintenanceHistoryItem implements Serializable {
    @SerializedName("company_name")
    private String companyName = "";
    @SerializedName("branch_id")
    private String branchId = "";

    /**
     * Both values are stored as passed, and with no setters they cannot change afterwards.
     */
    public MaintenanceHistoryItem(String companyName, String branchId) {
        this.companyName = companyName;
        this.branchId = branchId;
    }

    public final String getCompanyName() {
        return companyName;
    }

    public final String getBranchId() {
        return branchId;
    }
}
