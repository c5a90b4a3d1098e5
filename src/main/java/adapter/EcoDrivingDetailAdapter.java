/*
 * Binds eco-driving detail rows in a report table and makes each row's location cell clickable. On
 * every bind it finds the location column and sets a handler on that cell's parent view, which
 * passes the row's item to the listener.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import table.ReportTableAdapter;

import welratec.trakzee.models.EcoDrivingDetailItem;

import za.TitleItem;

/**
 * The eco-driving detail table: tapping an event's location cell asks the listener to show the
 * event on a map.
 */
public final class EcoDrivingDetailAdapter extends ReportTableAdapter<EcoDrivingDetailItem.EcoDrivingDetail> {

    public interface ItemClickListener {
        void onDetailClick(EcoDrivingDetailItem.EcoDrivingDetail item);
    }

    public EcoDrivingDetailAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                   ArrayList<TitleItem> bottomTextItems, String cornerText, ItemClickListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        setOnBindRow((position, textViews, imageViews) -> {
            int column = getColumnIndex("location");
            if (column >= 0) {
                TextView cell = textViews.get(column);
                EcoDrivingDetailItem.EcoDrivingDetail item = getItem(position);
                ((View) cell.getParent()).setOnClickListener(view -> listener.onDetailClick(item));
            }
            return Unit.INSTANCE;
        });
    }
}
