/*
 * Holds one row of a branch list. It is filled through setters rather than by Gson, since no field
 * carries @SerializedName, and setBranch switches its ticked state.
 */
package welratec.trakzee.models;

/**
 * A row of a branch list: the branch's id and name, and whether it is ticked; id "0" is the "All"
 * row where the list has one.
 */
public final class BranchItem {
    private String branchId = "";
    private String branchName = "";
    /**
     * isBranch() reads it and setBranch(boolean) writes it; it starts false, so a new row is
     * unticked.
     */
    private boolean isBranch;

    public final String getBranchId() {
        return branchId;
    }

    public final void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public final String getBranchName() {
        return branchName;
    }

    public final void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public final boolean isBranch() {
        return isBranch;
    }

    public final void setBranch(boolean ticked) {
        isBranch = ticked;
    }
}
