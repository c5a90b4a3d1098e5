/*
 * Lists the summary row's cells one per line, each labelled with the matching column title, under
 * the town's name as title.
 */
package welratec.trakzee.reports.objectsummary;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import tabledata.TableCell;

import welratec.trakzee.models.ObjectSummaryItem;

import za.TitleItem;

/**
 * One town of the object summary: its object counts as the summary row gave them. The town's
 * object list comes with the object screens.
 */
public final class ObjectDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObjectSummaryItem item = (ObjectSummaryItem) getIntent().getSerializableExtra("objectSummaryData");
        TextView text = new TextView(this);
        if (item != null) {
            setTitle(item.getTown());
            StringBuilder counts = new StringBuilder();
            ArrayList<TitleItem> titles = ObjectSummaryItem.Companion.getTitleItems(this, new ArrayList<>());
            ArrayList<TableCell> cells = item.getTableRowData();
            // Title i pairs with cell i + 1, so the row's first cell is not shown; title 0 labels
            // cell 1, and title 1 labels cell 2.
            for (int i = 0; i < titles.size(); i++) {
                // A newline goes before every line but the first, giving one "Title: value" per
                // line.
                counts.append(i > 0 ? "\n" : "").append(titles.get(i).getTitle()).append(": ").append(cells.get(i + 1).getText());
            }
            text.setText(counts);
        }
        setContentView(text);
    }
}
