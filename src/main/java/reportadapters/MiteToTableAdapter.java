/*
 * Table for object job rows, rendered by ReportTableAdapter. The only change from the base is
 * where a tapped row goes.
 */
package reportadapters;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import reportmodel.ReportItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.MiteToDetailItem;

import za.TitleItem;

/**
 * The object job table: one row per job, led by its name; a tapped job goes to the job click
 * listener.
 */
public final class MiteToTableAdapter extends ReportTableAdapter<MiteToDetailItem> {

    /** Told of each job tapped. */
    public interface OnJobClickListener {
        void onDetailSelected(ReportItem item);
    }

    private final OnJobClickListener listener;

    public MiteToTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                              ArrayList<TitleItem> bottomTextItems, String cornerText, OnJobClickListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        this.listener = listener;
    }

    /**
     * The base calls this for a tap anywhere on a row, except a header cell that has its own row
     * header listener. Passing the item as a ReportItem needs MiteToDetailItem to implement that
     * interface.
     */
    @Override
    protected void onRowClick(MiteToDetailItem item) {
        listener.onDetailSelected(item);
    }
}
