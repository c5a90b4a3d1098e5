package cards;

import app.ui.FilterableAdapter;
import app.viewbinding.LayReportCardBinding;

import java.util.ArrayList;

import reportmodel.ReportItem;
import tabledata.TableCell;

/**
 * One card per report row: the row's cells, one a line, as the table shows them; the search
 * matches the first cell (the vehicle, as a rule).
 */
public class ReportCardAdapter<T extends ReportItem> extends FilterableAdapter<T, LayReportCardBinding> {

    public ReportCardAdapter() {
        super(LayReportCardBinding::inflate);
        setItemTitleMapper(item -> {
            ArrayList<TableCell> cells = item.getTableRowData();
            return cells.isEmpty() ? "" : cells.get(0).getText();
        });
    }

    @Override
    public void onBind(LayReportCardBinding binding, T item, int position) {
        StringBuilder text = new StringBuilder();
        for (TableCell cell : item.getTableRowData()) {
            text.append(text.length() == 0 ? "" : "\n").append(cell.getText());
        }
        binding.tvCard.setText(text);
    }
}
