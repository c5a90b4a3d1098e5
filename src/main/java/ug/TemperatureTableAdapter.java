/*
 * Shows the temperature daily detail rows through FixTableAdapter. It turns that class's
 * ReportItem tap into a DetailListener call with the typed item.
 */
package ug;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import welratec.trakzee.models.TemperatureDailyDetailItem;
import za.TitleItem;

/** The temperature daily detail's table: a tapped row goes to the screen's detail listener. */
public final class TemperatureTableAdapter extends FixTableAdapter<TemperatureDailyDetailItem> {

    /** Told of the reading tapped. */
    public interface DetailListener {
        void onDetailItemClick(TemperatureDailyDetailItem item);
    }

    public TemperatureTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                   ArrayList<TitleItem> bottomTextItems, String cornerText, DetailListener listener) {
        // The lambda casts the ReportItem back to TemperatureDailyDetailItem. That works only
        // because the rows are of that type, and FixTableAdapter casts them to ReportItem first.
        super(fixTableLayout, titleItems, bottomTextItems, cornerText,
                item -> listener.onDetailItemClick((TemperatureDailyDetailItem) item));
    }
}
