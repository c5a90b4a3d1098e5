/*
 * Holds a selectable item's id, name, flags and optional texts. It is built either in full or
 * through the masked constructor, which fills in defaults. id, name, value, code, typeId and
 * description are fixed once built, and only id, name and typeId have getters here.
 */
package welratec.trakzee.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A named choice in a list or picker, sorted by typeId where a list has types.
 */
public final class DefaultItem {
    private final int id;
    private final String name;
    private boolean isSelected;
    private final String value;
    private boolean isChecked;
    private final String code;
    private final int typeId;
    private final String description;

    public DefaultItem(int id, String name, boolean isSelected, String value, boolean isChecked, String code,
                       int typeId, String description) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
        this.value = value;
        this.isChecked = isChecked;
        this.code = code;
        this.typeId = typeId;
        this.description = description;
    }

    /**
     * The form with defaults that callers use: each bit of mask from bit 2 on leaves that argument
     * at its default (not selected, no value, not checked, no code, type 0, no description); mask
     * 252 keeps only id and name.
     */
    public DefaultItem(int id, String name, boolean isSelected, String value, boolean isChecked, String code,
                       int typeId, String description, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 of mask are not tested, so id and name always come from the arguments. For
        // example, mask 12 (4 + 8) gives isSelected false and value null, while isChecked, code,
        // typeId and description keep what was passed.
        this(id, name,
                (mask & 4) != 0 ? false : isSelected,
                (mask & 8) != 0 ? null : value,
                (mask & 16) != 0 ? false : isChecked,
                (mask & 32) != 0 ? null : code,
                (mask & 64) != 0 ? 0 : typeId,
                (mask & 128) != 0 ? null : description);
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final int getTypeId() {
        return typeId;
    }
}
