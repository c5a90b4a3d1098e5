/*
 * Shows rows of any type in the shared report table and always sends row taps to the
 * OnItemClickListener given to the constructor. setItemClickListener is overridden so that the
 * function passed to it is dropped. The base gets a function that casts the row to ReportItem and
 * calls the stored listener. TemperatureTableAdapter builds on this class.
 */
package ug;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import reportmodel.ReportItem;
import table.ReportTableAdapter;
import za.TitleItem;

/**
 * A report table whose row taps go to the listener it is made with, whatever click listener the
 * screen's base hands it later.
 */
public class FixTableAdapter<T> extends ReportTableAdapter<T> {

    /** Told of the row tapped. */
    public interface OnItemClickListener {
        void onItemClick(ReportItem item);
    }

    /**
     * The only receiver of row taps, fixed when the adapter is built.
     */
    private final OnItemClickListener listener;

    public FixTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                           ArrayList<TitleItem> bottomTextItems, String cornerText, OnItemClickListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        this.listener = listener;
    }

    @Override
    public void setItemClickListener(Function1<T, Unit> ignored) {
        super.setItemClickListener(item -> {
            // The row is cast to ReportItem on each tap, so T must be a ReportItem type or the tap
            // throws ClassCastException.
            listener.onItemClick((ReportItem) item);
            return Unit.INSTANCE;
        });
    }
}
