package app.ui;

import app.viewbinding.LayReportItemCardBinding;

import java.util.ArrayList;

import reportmodel.ReportItem;
import tabledata.TableCell;

/**
 * A report row as a card: its first cell as the title, the other cells below it, one a line; the
 * search matches the title.
 */
public class ReportItemCardAdapter<T extends ReportItem> extends FilterableAdapter<T, LayReportItemCardBinding> {

    public ReportItemCardAdapter() {
        super(LayReportItemCardBinding::inflate);
        setItemTitleMapper(item -> {
            ArrayList<TableCell> cells = item.getTableRowData();
            return cells.isEmpty() ? "" : cells.get(0).getText();
        });
    }

    @Override
    public void onBind(LayReportItemCardBinding binding, T item, int position) {
        ArrayList<TableCell> cells = item.getTableRowData();
        StringBuilder text = new StringBuilder();
        for (int i = 1; i < cells.size(); i++) {
            text.append(i > 1 ? "\n" : "").append(cells.get(i).getText());
        }
        binding.tvTitle.setText(cells.isEmpty() ? "" : cells.get(0).getText());
        binding.tvText.setText(text);
    }
}
