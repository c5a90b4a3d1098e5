/*
 * Builds a report table that starts with an empty row list. As each row is bound, the cell in the
 * column keyed "acknowledge" becomes a clickable label that passes that row's item to the
 * callback.
 */
package app.jobdetail;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import table.ReportTableAdapter;

import welratec.trakzee.models.MelnoRaItem;

import za.TitleItem;

/**
 * The reminder status table: each row's "acknowledge" cell is an action that hands the row's
 * reminder to the callback.
 */
public final class TireTableAdapter extends ReportTableAdapter<MelnoRaItem> {

    /** Told when a row's acknowledge action is tapped. */
    public interface Callback {
        void onAcknowledgeClick(MelnoRaItem item);
    }

    public TireTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, String cornerText,
                            Callback callback) {
        super(fixTableLayout, titleItems, new ArrayList<>(), cornerText);
        setOnBindRow((position, texts, images) -> {
            // The column is looked up by key on every bind. When no column has that key, the index
            // is negative and the row is left as the base adapter bound it.
            int column = getColumnIndex("acknowledge");
            if (column >= 0) {
                texts.get(column).setText(R.string.acknowledge);
                // Only the position is captured, so the click fetches whichever item sits at that
                // position when it fires.
                texts.get(column).setOnClickListener(view -> callback.onAcknowledgeClick(getItem(position)));
            }
            return Unit.INSTANCE;
        });
    }
}
