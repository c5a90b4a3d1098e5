/*
 * Every constructor funnels into the three-argument one, so new SpinnerItem() gives an empty id
 * and text, unchecked, with imageId 0. Setters change a row in place, so selection can be toggled
 * without rebuilding the list.
 */
package welratec.trakzee.models;

/**
 * A row of a drop-down or multi-select picker: its id, its text and whether it is checked. The
 * id "0" stands for the "All" row where a list has one.
 */
public final class SpinnerItem {
    /**
     * Stored as given; a null id or text passes through unchanged.
     */
    private String spinnerId;
    private String spinnerText;
    private boolean isChecked;
    /** The drawable shown beside the text (a geofence group's icon); 0 or less for none. */
    private int imageId;

    public SpinnerItem() {
        // An empty id and text, so the default row is not the "0" All row.
        this("", "");
    }

    public SpinnerItem(String spinnerId, String spinnerText) {
        this(spinnerId, spinnerText, false);
    }

    public SpinnerItem(String spinnerId, String spinnerText, boolean isChecked) {
        this.spinnerId = spinnerId;
        this.spinnerText = spinnerText;
        this.isChecked = isChecked;
    }

    public final String getSpinnerId() {
        return spinnerId;
    }

    public final void setSpinnerId(String spinnerId) {
        this.spinnerId = spinnerId;
    }

    public final String getSpinnerText() {
        return spinnerText;
    }

    public final void setSpinnerText(String spinnerText) {
        this.spinnerText = spinnerText;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final void setChecked(boolean checked) {
        isChecked = checked;
    }

    public final int getImageId() {
        return imageId;
    }

    public final void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
