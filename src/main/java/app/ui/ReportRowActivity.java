/*
 * Builds a detail screen in code from a single TextView inside a ScrollView, with no layout
 * resource. A subclass only names the extra in getRowKey() and may override getTitleItems() or
 * getRow(). onCreate calls getRow() and getTitleItems() once each, then writes one line per cell
 * after the first and appends the date range when the intent has "from".
 */
package app.ui;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import reportmodel.ReportItem;
import tabledata.TableCell;
import za.TitleItem;

/**
 * A detail screen in its plainest form: the summary row it is handed, under the row's first cell
 * as title, one "column: value" a line, and the date range it is handed, if any.
 */
public abstract class ReportRowActivity extends AppCompatActivity {

    /** The extra that holds the row. */
    protected abstract String getRowKey();

    /** The titles of the row's cells after the first; without them the values stand alone. */
    protected List<TitleItem> getTitleItems() {
        return null;
    }

    /** The row shown: the extra under getRowKey(), unless a screen hands its own model in a row. */
    protected ReportItem getRow() {
        // The extra must be absent or a Serializable ReportItem; any other type throws
        // ClassCastException here.
        return (ReportItem) getIntent().getSerializableExtra(getRowKey());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportItem row = getRow();
        // A missing row gives no cells, so the screen shows only the date range, if any, under the
        // activity's default title.
        ArrayList<TableCell> cells = row == null ? new ArrayList<>() : row.getTableRowData();
        List<TitleItem> titles = getTitleItems();
        StringBuilder text = new StringBuilder();
        for (int i = 1; i < cells.size(); i++) {
            // Title i - 1 labels cell i. With two titles and cells [name, 5, 10, 15], the lines
            // are "t0: 5", "t1: 10" and a bare "15".
            if (titles != null && i <= titles.size()) {
                text.append(titles.get(i - 1).getTitle()).append(": ");
            }
            text.append(cells.get(i).getText()).append('\n');
        }
        DateFormat format = DateFormat.getDateTimeInstance();
        if (getIntent().hasExtra("from")) {
            // The extras are milliseconds since the epoch, shown in the default locale's date-time
            // format; a missing "to" falls back to 0, which prints the epoch itself.
            text.append(format.format(new Date(getIntent().getLongExtra("from", 0L)))).append(" - ")
                    .append(format.format(new Date(getIntent().getLongExtra("to", 0L))));
        }
        if (!cells.isEmpty()) {
            setTitle(cells.get(0).getText());
        }
        TextView view = new TextView(this);
        // These are raw pixels, not dp, so the padding looks smaller on denser screens.
        view.setPadding(32, 32, 32, 32);
        view.setText(text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
    }
}
