/*
 * Builds the object list's report table and, each time a row is bound, puts a click handler on
 * that row's kyc_status cell. The handler passes the row's AddObjectOverview to the ActionListener
 * given to the constructor.
 */
package app.jobdetail;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import table.ReportTableAdapter;
import welratec.trakzee.models.AddObjectOverview;
import za.TitleItem;

/** The object list's table: a tap on a row's KYC cell goes to the listener. */
public final class AddObjectTableAdapter extends ReportTableAdapter<AddObjectOverview> {

    public interface ActionListener {
        /**
         * Called once for each tap, with the item of the row that was bound when the handler was
         * set.
         */
        void openKycVerification(AddObjectOverview item);
    }

    public AddObjectTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                 ArrayList<TitleItem> bottomTextItems, String cornerText, ActionListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        setOnBindRow((position, cells, unused) -> {
            AddObjectOverview item = getItem(position);
            // A row whose getItem gives null gets no new handler on its KYC cell.
            if (item != null) {
                cells.get(getColumnIndex("kyc_status")).setOnClickListener(v -> listener.openKycVerification(item));
            }
            // The bind callback is a Kotlin function type returning Unit, so the Java lambda has
            // to return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
    }
}
