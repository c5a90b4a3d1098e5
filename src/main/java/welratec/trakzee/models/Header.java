/*
 * Holds one report column's settings. The constructor takes all nineteen values in one call and
 * the class offers only getters, so nothing in it changes a column once built; the boolean getters
 * keep the get prefix rather than is. Report items take lists of Header in their getTitleItems
 * methods.
 */
package welratec.trakzee.models;

/**
 * One report column as the server sends it (the JSON keys are the field names) and as it is
 * stored in report_customization, one row per column of a report screen.
 */
public final class Header {
    /**
     * 0 means not yet stored: the insert turns it into NULL so that SQLite assigns a new id.
     */
    private int id;
    private int screenId;
    /**
     * align is free text here; this class does not map it to a Gravity value.
     */
    private String align;
    private String caption;
    private boolean display;
    /**
     * index, order and sortIndex are separate integers; the class neither checks nor relates them.
     */
    private int index;
    private String name;
    private int order;
    private boolean printable;
    private String propertyId;
    private int screenPropertyId;
    private boolean searchable;
    private boolean showImage;
    private boolean showable;
    private int sortIndex;
    /**
     * Held as text, unlike sortIndex; the class attaches no meaning to either.
     */
    private String sortWith;
    private boolean sortable;
    private String tooltip;
    private int width;

    /**
     * Arguments follow the column order of report_customization.
     */
    public Header(int id, int screenId, String align, String caption, boolean display, int index, String name,
            int order, boolean printable, String propertyId, int screenPropertyId, boolean searchable,
            boolean showImage, boolean showable, int sortIndex, String sortWith, boolean sortable, String tooltip,
            int width) {
        // Assigns every argument unchanged and checks none, so null strings and negative numbers
        // are kept as given.
        this.id = id;
        this.screenId = screenId;
        this.align = align;
        this.caption = caption;
        this.display = display;
        this.index = index;
        this.name = name;
        this.order = order;
        this.printable = printable;
        this.propertyId = propertyId;
        this.screenPropertyId = screenPropertyId;
        this.searchable = searchable;
        this.showImage = showImage;
        this.showable = showable;
        this.sortIndex = sortIndex;
        this.sortWith = sortWith;
        this.sortable = sortable;
        this.tooltip = tooltip;
        this.width = width;
    }

    public int getId() {
        return id;
    }

    public int getScreenId() {
        return screenId;
    }

    public String getAlign() {
        return align;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * Because of the get prefix, Kotlin callers read this as the property display, and the same
     * holds for the other boolean getters.
     */
    public boolean getDisplay() {
        return display;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public boolean getPrintable() {
        return printable;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public int getScreenPropertyId() {
        return screenPropertyId;
    }

    public boolean getSearchable() {
        return searchable;
    }

    public boolean getShowImage() {
        return showImage;
    }

    public boolean getShowable() {
        return showable;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getSortWith() {
        return sortWith;
    }

    public boolean getSortable() {
        return sortable;
    }

    public String getTooltip() {
        return tooltip;
    }

    /**
     * Returned as stored; no minimum or unit is applied here.
     */
    public int getWidth() {
        return width;
    }
}
