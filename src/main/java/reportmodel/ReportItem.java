/*
 * The table adapter casts each row item to this type to read its cells. The first cell heads the
 * row, and the rest fill the title columns in order.
 */
package reportmodel;

import java.util.ArrayList;

import tabledata.TableCell;

/**
 * A report row that the table can show: its cells, in the order of the report's title items.
 */
public interface ReportItem {
    ArrayList<TableCell> getTableRowData();
}
