package reportadapter;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import table.ReportTableAdapter;

import welratec.trakzee.models.OverSpeedDetailItem;

import za.TitleItem;

/** The overspeed detail's table: a tapped row is handed to the listener. */
public final class OverSpeedTableAdapter extends ReportTableAdapter<OverSpeedDetailItem> {

    /** Told when a row is tapped. */
    public interface Listener {
        void onItemClick(OverSpeedDetailItem item);
    }

    public OverSpeedTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                 ArrayList<TitleItem> bottomTextItems, String cornerText, Listener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        setItemClickListener(item -> {
            listener.onItemClick(item);
            return Unit.INSTANCE;
        });
    }
}
