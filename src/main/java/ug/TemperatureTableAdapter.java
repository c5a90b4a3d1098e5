package ug;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import table.ReportTableAdapter;
import welratec.trakzee.models.TemperatureDailyDetailItem;
import za.TitleItem;

/** The temperature daily detail's table: a tapped row goes to the screen's detail listener. */
public final class TemperatureTableAdapter extends ReportTableAdapter<TemperatureDailyDetailItem> {

    /** Told of the reading tapped. */
    public interface DetailListener {
        void onDetailItemClick(TemperatureDailyDetailItem item);
    }

    private final DetailListener listener;

    public TemperatureTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                   ArrayList<TitleItem> bottomTextItems, String cornerText, DetailListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        this.listener = listener;
    }

    @Override
    public void setItemClickListener(Function1<TemperatureDailyDetailItem, Unit> ignored) {
        super.setItemClickListener(item -> {
            listener.onDetailItemClick(item);
            return Unit.INSTANCE;
        });
    }
}
