package app.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bpntrack.bpntrackv2.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import reportmodel.ReportItem;
import tabledata.TableCell;

/**
 * A detail screen in its plainest form: the summary row that it is handed under getRowKey(), its
 * first cell as the title and the others a line each, then the range (from and to in epoch
 * millis) when the opener gives one.
 */
public abstract class RowDetailActivity extends AppCompatActivity {

    /** The extra that holds the summary row. */
    protected abstract String getRowKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportItem row = (ReportItem) getIntent().getSerializableExtra(getRowKey());
        StringBuilder text = new StringBuilder();
        if (row != null) {
            setTitle(row.getTableRowData().get(0).getText());
            for (TableCell cell : row.getTableRowData().subList(1, row.getTableRowData().size())) {
                text.append(cell.getText()).append('\n');
            }
        }
        if (getIntent().hasExtra("from")) {
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH);
            text.append(getString(R.string.date_range, format.format(new Date(getIntent().getLongExtra("from", 0))),
                    format.format(new Date(getIntent().getLongExtra("to", 0)))));
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
