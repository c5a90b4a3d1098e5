/*
 * Binds battery fault detail rows into a FixTableLayout, passing the titles, bottom texts and
 * corner text straight to FixTableAdapter.
 */
package batteryfaulttable;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import ug.FixTableAdapter;
import welratec.trakzee.models.DalbeRiaDetailItem;
import za.TitleItem;

/** The battery fault detail's table: a tapped fault row opens its place on the map, through the listener. */
public final class DalbeRiaTableAdapter extends FixTableAdapter<DalbeRiaDetailItem> {

    public interface OnMapClickListener {
        void openMap(DalbeRiaDetailItem item);
    }

    public DalbeRiaTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                ArrayList<TitleItem> bottomTextItems, String cornerText, OnMapClickListener listener) {
        // The cast turns the base class's tap callback item back into a DalbeRiaDetailItem before
        // it is handed to openMap.
        super(fixTableLayout, titleItems, bottomTextItems, cornerText, item -> listener.openMap((DalbeRiaDetailItem) item));
    }
}
