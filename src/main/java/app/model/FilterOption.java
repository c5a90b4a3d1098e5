/*
 * A filter-list row in which the name, id and ticked state can change after creation, while
 * company, branch and value stay fixed. The eight-argument constructor lets callers leave out
 * arguments, choosing which ones take their defaults through bits of a mask.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of a filter list: its name, its id, the company and branch it belongs to where the list
 * has them, a value where the row shows one, and whether the row is ticked.
 */
public final class FilterOption {
    private String name;
    private int id;
    private final int companyId;
    private final int branchId;
    private final String value;
    private boolean selected;

    public FilterOption(String name, int id, int companyId, int branchId, String value, boolean selected) {
        this.name = name;
        this.id = id;
        this.companyId = companyId;
        this.branchId = branchId;
        this.value = value;
        this.selected = selected;
    }

    /**
     * The form with defaults that the dialogs call: each bit of mask set from bit 1 on leaves that
     * argument at its default (id, company and branch 0, no value, not ticked).
     */
    public FilterOption(String name, int id, int companyId, int branchId, String value, boolean selected,
                        int mask, DefaultConstructorMarker marker) {
        // For example, mask 48 (bits 16 and 32) keeps the name, id, company and branch, sets value
        // to null and selected to false. Bit 1, the name, is never checked, so the name is always
        // taken as given.
        this(name,
                (mask & 2) != 0 ? 0 : id,
                (mask & 4) != 0 ? 0 : companyId,
                (mask & 8) != 0 ? 0 : branchId,
                (mask & 16) != 0 ? null : value,
                (mask & 32) == 0 && selected);
    }

    /**
     * This form starts with an empty name, not a null one.
     */
    public FilterOption() {
        this("", 0, 0, 0, null, false);
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getCompanyId() {
        return companyId;
    }

    public final int getBranchId() {
        return branchId;
    }

    public final String getValue() {
        return value;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
