/*
 * Binds ignition detail rows in a report table and uses the vertical header binder to turn each
 * row's header image into a visible map button. The button's click handler passes the row's item,
 * read when the header is bound, to OnDetailClickListener.onShowMap.
 */
package adapters;

import android.view.View;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import table.ReportTableAdapter;

import welratec.trakzee.models.IgnitionDetailItem;

import za.TitleItem;

/**
 * The ignition detail's table: each row's first cell carries a map button, which hands the row to
 * the listener.
 */
public final class TemperatureRequest extends ReportTableAdapter<IgnitionDetailItem> {

    /** Told when a row's map button is tapped. */
    public interface OnDetailClickListener {
        void onShowMap(IgnitionDetailItem item);
    }

    public TemperatureRequest(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                              ArrayList<TitleItem> bottomTextItems, String cornerText, OnDetailClickListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        setVerticalHeaderBinder((position, textView, imageView, row) -> {
            IgnitionDetailItem item = getItem(position);
            // The platform map icon, the "Map" description and visibility are set on every bind,
            // so a recycled header always shows the button.
            imageView.setImageResource(android.R.drawable.ic_dialog_map);
            imageView.setContentDescription("Map");
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(view -> listener.onShowMap(item));
            return Unit.INSTANCE;
        });
    }
}
