/*
 * Adapts job summary rows to the report table. Its bind hook labels the close and playback cells
 * and wires their clicks to the listener with that row's item.
 */
package jobstatus;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import table.ReportTableAdapter;

import welratec.trakzee.models.RaldeViaSummaryItem;

import za.TitleItem;

/**
 * The table of today's job status: a tapped row opens the job's detail (the item click listener);
 * each row's close and playback cells go to the job status listener.
 */
public final class JobStatusAdapter extends ReportTableAdapter<RaldeViaSummaryItem> {

    public interface JobStatusListener {
        void onCloseJobClick(RaldeViaSummaryItem item);

        void openPlayback(RaldeViaSummaryItem item);
    }

    public JobStatusAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                            ArrayList<TitleItem> bottomTextItems, String cornerText, JobStatusListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        // This runs on every row bind, so click listeners are replaced each time and a recycled
        // cell always points at its current item. Returning Unit satisfies the Kotlin function
        // type.
        setOnBindRow((position, texts, images) -> {
            RaldeViaSummaryItem item = getItem(position);
            int close = getColumnIndex("close_job");
            int playback = getColumnIndex("playback");
            // A negative index means the table has no such column, so that cell is left alone.
            if (close >= 0) {
                texts.get(close).setText(R.string.close_job);
                texts.get(close).setOnClickListener(view -> listener.onCloseJobClick(item));
            }
            if (playback >= 0) {
                texts.get(playback).setText(R.string.playback);
                texts.get(playback).setOnClickListener(view -> listener.openPlayback(item));
            }
            return Unit.INSTANCE;
        });
    }
}
