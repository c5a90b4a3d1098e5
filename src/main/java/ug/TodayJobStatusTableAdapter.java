/*
 * Shows today's job status checkpoints in the shared report table and answers the base's
 * onRowClick hook. The hook hands the row's item to the DetailListener kept from the constructor.
 */
package ug;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import table.ReportTableAdapter;

import welratec.trakzee.models.TodayJobStatusDetailItem;

import za.TitleItem;

/**
 * The checkpoint table of today's job status detail; a tapped checkpoint goes to the detail
 * listener.
 */
public final class TodayJobStatusTableAdapter extends ReportTableAdapter<TodayJobStatusDetailItem> {

    /** Told of each checkpoint tapped. */
    public interface DetailListener {
        void onDetailItemClick(TodayJobStatusDetailItem item);
    }

    /**
     * Set once in the constructor and used on every row tap.
     */
    private final DetailListener listener;

    public TodayJobStatusTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                      ArrayList<TitleItem> bottomTextItems, String cornerText, DetailListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        this.listener = listener;
    }

    /**
     * Does nothing but forward the item; when the base calls this hook is up to
     * ReportTableAdapter.
     */
    @Override
    protected void onRowClick(TodayJobStatusDetailItem item) {
        listener.onDetailItemClick(item);
    }
}
