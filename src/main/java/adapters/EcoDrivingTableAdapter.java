/*
 * Binds eco-driving summary rows in a report table. On every bind it gives the violations cell's
 * parent view a click handler that asks the EcoDrivingSummaryListener to open that driver's
 * violations.
 */
package adapters;

import android.view.View;

import app.report.ecodriving.EcoDrivingSummaryListener;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import table.ReportTableAdapter;

import welratec.trakzee.models.EcoDrivingSummaryItem;

import za.TitleItem;

/**
 * The eco-driving summary table: tapping a driver's violations cell asks the listener to list
 * them; a tap elsewhere on the row opens the driver's detail.
 */
public final class EcoDrivingTableAdapter extends ReportTableAdapter<EcoDrivingSummaryItem.EcoDrivingSummary> {

    public EcoDrivingTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                  ArrayList<TitleItem> bottomTextItems, String cornerText,
                                  EcoDrivingSummaryListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        setOnBindRow((position, textViews, imageViews) -> {
            // Looked up on every bind; only a non-negative index is used, otherwise the row gets
            // no violations handler.
            int column = getColumnIndex("violations");
            if (column >= 0) {
                EcoDrivingSummaryItem.EcoDrivingSummary item = getItem(position);
                ((View) textViews.get(column).getParent()).setOnClickListener(view -> listener.openViolations(item));
            }
            return Unit.INSTANCE;
        });
    }
}
