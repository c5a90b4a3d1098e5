/*
 * Forwards taps on driver job rows from the report table to an ItemClickListener. The constructor
 * passes the layout and texts to the superclass, then adapts the listener to the table's click
 * callback.
 */
package adapter;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import table.ReportTableAdapter;

import welratec.trakzee.models.DriverJobDetailItem;

import za.TitleItem;

/**
 * The driver job detail table; a tapped job goes to the listener.
 */
public final class DriverJobDetailAdapter extends ReportTableAdapter<DriverJobDetailItem> {

    public interface ItemClickListener {
        void onItemClick(DriverJobDetailItem item);
    }

    public DriverJobDetailAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                  ArrayList<TitleItem> bottomTextItems, String cornerText, ItemClickListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        setItemClickListener(item -> {
            listener.onItemClick(item);
            // The callback is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
}
