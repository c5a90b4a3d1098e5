/*
 * Shows the AC misuse detail rows in the shared report table, with row taps sent to the
 * AcMisusedDetailListener given to the constructor. setItemClickListener keeps its signature, but
 * the function passed in is dropped. The base is always given a function that calls the stored
 * listener.
 */
package ug;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import table.ReportTableAdapter;

import welratec.trakzee.models.AcMisusedDetailItem;

import za.TitleItem;

/** The AC misuse detail's table: a row tap goes to the listener it is made with. */
public final class AcMisusedDetailTableAdapter extends ReportTableAdapter<AcMisusedDetailItem> {

    /** Told of the row tapped. */
    public interface AcMisusedDetailListener {
        void onItemSelected(AcMisusedDetailItem item);
    }

    private final AcMisusedDetailListener listener;

    public AcMisusedDetailTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                ArrayList<TitleItem> bottomTextItems, String cornerText, AcMisusedDetailListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        this.listener = listener;
    }

    /**
     * Every caller's function is replaced by one that calls the stored listener, so the tap never
     * reaches the caller's own function.
     */
    @Override
    public void setItemClickListener(Function1<AcMisusedDetailItem, Unit> ignored) {
        super.setItemClickListener(item -> {
            listener.onItemSelected(item);
            return Unit.INSTANCE;
        });
    }
}
