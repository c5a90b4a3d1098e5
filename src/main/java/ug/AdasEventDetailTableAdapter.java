/*
 * Shows the ADAS event detail rows in the shared report table. It hands the tapped row's item to
 * AdasEventDetailListener.openEventMap through the base's row header click listener. The listener
 * is kept only inside the lambda given to the base.
 */
package ug;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import table.ReportTableAdapter;

import welratec.trakzee.models.ADASDetailModel;

import za.TitleItem;

/**
 * The table of the ADAS event detail: a tap on a row's first cell opens that event on the map.
 */
public final class AdasEventDetailTableAdapter extends ReportTableAdapter<ADASDetailModel.AdasEventDetail> {

    public interface AdasEventDetailListener {
        void openEventMap(ADASDetailModel.AdasEventDetail item);
    }

    public AdasEventDetailTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                       ArrayList<TitleItem> bottomTextItems, String cornerText,
                                       AdasEventDetailListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        // Set once when the adapter is built, so it applies to every row the base shows later.
        setRowHeaderClickListener(item -> {
            listener.openEventMap(item);
            return Unit.INSTANCE;
        });
    }
}
