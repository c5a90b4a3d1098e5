/*
 * Holds one company's filter entry. The name, id and vehicle list are fixed at construction, and
 * only the tick can change afterwards, through setCompany.
 */
package welratec.trakzee.models;

import java.util.ArrayList;

/**
 * A company in the filter data with its vehicles, and whether it is ticked; company id 0 is the
 * "All" row where the list has one.
 */
public final class FilterItems {
    private final String companyName;
    private final int companyId;
    private boolean isCompany;
    private final ArrayList<VehicleData> vehicleData;

    public FilterItems(String companyName, int companyId, boolean isCompany, ArrayList<VehicleData> vehicleData) {
        this.companyName = companyName;
        this.companyId = companyId;
        this.isCompany = isCompany;
        this.vehicleData = vehicleData;
    }

    public final String getCompanyName() {
        return companyName;
    }

    public final int getCompanyId() {
        return companyId;
    }

    public final boolean isCompany() {
        return isCompany;
    }

    /**
     * Sets the state that isCompany reports; nothing else about the entry changes.
     */
    public final void setCompany(boolean ticked) {
        isCompany = ticked;
    }

    /**
     * Returns the list passed to the constructor, not a copy, so a caller's changes to it show in
     * this entry.
     */
    public final ArrayList<VehicleData> getVehicleData() {
        return vehicleData;
    }
}
