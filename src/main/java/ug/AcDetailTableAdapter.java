/*
 * Shows the AC detail rows in the shared report table and sends row taps to the AcDetailListener
 * given to the constructor. setItemClickListener is overridden so that any function passed to it
 * is dropped. In its place the base gets a function that calls the stored listener.
 */
package ug;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import table.ReportTableAdapter;

import welratec.trakzee.models.AcDetailItem;

import za.TitleItem;

/** The AC detail's table: a row tap goes to the listener it is made with. */
public final class AcDetailTableAdapter extends ReportTableAdapter<AcDetailItem> {

    /** Told of the row tapped. */
    public interface AcDetailListener {
        void onItemSelected(AcDetailItem item);
    }

    private final AcDetailListener listener;

    public AcDetailTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                ArrayList<TitleItem> bottomTextItems, String cornerText, AcDetailListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        this.listener = listener;
    }

    /**
     * Whatever function the screen or the base passes in is thrown away, so taps always reach the
     * constructor's listener and never the passed one.
     */
    @Override
    public void setItemClickListener(Function1<AcDetailItem, Unit> ignored) {
        super.setItemClickListener(item -> {
            listener.onItemSelected(item);
            return Unit.INSTANCE;
        });
    }
}
