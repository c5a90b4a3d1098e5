package batteryfaulttable;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import table.ReportTableAdapter;
import welratec.trakzee.models.DalbeRiaDetailItem;
import za.TitleItem;

/** The battery fault detail's table: a tapped fault row opens its place on the map, through the listener. */
public final class DalbeRiaTableAdapter extends ReportTableAdapter<DalbeRiaDetailItem> {

    public interface OnMapClickListener {
        void openMap(DalbeRiaDetailItem item);
    }

    private final OnMapClickListener listener;

    public DalbeRiaTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                ArrayList<TitleItem> bottomTextItems, String cornerText, OnMapClickListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        this.listener = listener;
    }

    @Override
    public void setItemClickListener(Function1<DalbeRiaDetailItem, Unit> ignored) {
        super.setItemClickListener(item -> {
            listener.openMap(item);
            return Unit.INSTANCE;
        });
    }
}
