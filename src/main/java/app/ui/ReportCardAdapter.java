/*
 * Fills the generic filterable adapter with report rows through the card layout's binding. Every
 * row needs at least one cell, because both the search title and onBind read cell 0.
 */
package app.ui;

import app.viewbinding.LayReportCardBinding;

import java.util.ArrayList;

import reportmodel.ReportItem;

import tabledata.TableCell;

/**
 * Report rows as plain cards: a row's first cell is the card's title, its other cells follow one a
 * line; the search matches the title.
 */
public class ReportCardAdapter<T extends ReportItem> extends FilterableAdapter<T, LayReportCardBinding> {

    public ReportCardAdapter() {
        super(LayReportCardBinding::inflate);
        setItemTitleMapper(item -> item.getTableRowData().get(0).getText());
    }

    @Override
    public void onBind(LayReportCardBinding binding, T item, int position) {
        ArrayList<TableCell> cells = item.getTableRowData();
        binding.tvTitle.setText(cells.get(0).getText());
        StringBuilder text = new StringBuilder();
        for (int i = 1; i < cells.size(); i++) {
            // A newline goes before every cell after the second, so cells A, B, C give "B\nC" with
            // no trailing break, and a row with one cell leaves the text empty.
            text.append(i > 1 ? "\n" : "").append(cells.get(i).getText());
        }
        binding.tvText.setText(text);
    }
}
