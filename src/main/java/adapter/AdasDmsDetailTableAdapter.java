/*
 * Connects a report table of ADAS/DMS events to an AdasDmsDetailListener. The constructor passes
 * the layout and texts to the superclass. It then sets a row binder that makes the video cell send
 * a play request, and a row-header handler that opens the item's detail.
 */
package adapter;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import table.ReportTableAdapter;

import welratec.trakzee.models.AdasDmsObjectDetailItem;

import za.TitleItem;

/**
 * The table of the ADAS/DMS detail screens: a tap on a row's first cell opens that event's detail,
 * a tap on its video cell plays the video.
 */
public final class AdasDmsDetailTableAdapter extends ReportTableAdapter<AdasDmsObjectDetailItem> {

    public interface AdasDmsDetailListener {
        void openDetailScreen(AdasDmsObjectDetailItem item);

        /** type "download" saves the video, anything else plays it. */
        void onVideoAction(AdasDmsObjectDetailItem item, String type);
    }

    public AdasDmsDetailTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                     ArrayList<TitleItem> bottomTextItems, String cornerText,
                                     AdasDmsDetailListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        setOnBindRow((position, textViews, imageViews) -> {
            AdasDmsObjectDetailItem item = getItem(position);
            // The column is looked up on every bind. A negative index or a null item leaves the
            // cell without a handler, and this binder only ever sends "play".
            int video = getColumnIndex("video");
            if (item != null && video >= 0) {
                textViews.get(video).setOnClickListener(view -> listener.onVideoAction(item, "play"));
            }
            return Unit.INSTANCE;
        });
        setRowHeaderClickListener(item -> {
            listener.openDetailScreen(item);
            return Unit.INSTANCE;
        });
    }
}
