/*
 * Shows one expense summary row as text. The title is the row's company name, and a single text
 * view holds category, type, sub type and amount, then the vehicle_id extra, then the from and to
 * instants in the default date-time style.
 */
package welratec.trakzee.reports.subtype;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.util.Date;

import welratec.trakzee.models.TalveDexSummaryItem;

/**
 * The category-wise expense detail in its plainest form: the tapped summary row (company,
 * category, type, sub type, amount), its vehicles and its date range, as the summary hands them.
 */
public final class CategoryWiseExpenseDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TalveDexSummaryItem item = (TalveDexSummaryItem) getIntent().getSerializableExtra("serialObject");
        setTitle(item == null ? "" : item.getCompanyName());
        DateFormat format = DateFormat.getDateTimeInstance();
        TextView text = new TextView(this);
        // Without a row the first part is empty, but the vehicle and dates still show; a missing
        // from or to extra reads as 0 and formats as the epoch instant.
        text.setText((item == null ? "" : item.getCategory() + " / " + item.getType() + " / " + item.getSubType() + ": "
                + item.getAmount()) + "\n" + getIntent().getStringExtra("vehicle_id") + "\n"
                + format.format(new Date(getIntent().getLongExtra("from", 0L))) + " - "
                + format.format(new Date(getIntent().getLongExtra("to", 0L))));
        setContentView(text);
    }
}
