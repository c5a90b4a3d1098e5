/*
 * Holds one cell's text, fixed when the cell is made; getText turns a null text into an empty
 * string, so callers never see null.
 */
package tabledata;

/**
 * The text of one table cell.
 */
public final class TableCell {
    private final String text;

    public TableCell(String text) {
        this.text = text;
    }

    public final String getText() {
        return text == null ? "" : text;
    }
}
