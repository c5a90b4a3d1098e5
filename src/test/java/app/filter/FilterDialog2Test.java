/*
 * Tests the four-part filter dialog: company, branch, one vehicle and the ticked geofences.
 * Geofences are read from the app's Room database, so setup writes two rows, Depot (3) and Yard
 * (4), before the dialog opens. Setup then chooses vehicle KA01 (11) and opens the geofence tab.
 * Applies are recorded as "company|branch|vehicle|geofence". @After closes the database so the
 * next test starts from an empty one.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.roomdatabase.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class FilterDialog2Test {
    private FleetServer server;
    private final List<String> applied = new ArrayList<>();
    private FragmentActivity activity;
    private FilterDialog2 dialog;

    @Before
    public void open() throws Exception {
        server = DialogTests.server();
        // The geofences are rows of the app's own database, as the app keeps them.
        SupportSQLiteDatabase db = AppDatabase.Companion.getInstance(VTSApplication.Companion.getInstance())
                .getOpenHelper().getWritableDatabase();
        // Bound arguments keep the ids as integers 3 and 4, the values apply must report.
        db.execSQL("INSERT INTO geofence (id, name) VALUES (?, ?)", new Object[]{3, "Depot"});
        db.execSQL("INSERT INTO geofence (id, name) VALUES (?, ?)", new Object[]{4, "Yard"});
        activity = DialogTests.host();
        dialog = new FilterDialog2(activity,
                (company, branch, vehicle, geofence) -> applied.add(company + "|" + branch + "|" + vehicle + "|" + geofence));
        dialog.show();
        DialogTests.tab(dialog, R.id.rbVehicle);
        RecyclerView list = list();
        // Waits for both the vehicle adapter and the shown list, since the vehicles arrive from
        // the server after the tab switch.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2 && list.getAdapter().getItemCount() == 2);
        DialogTests.tap(list, "KA01");
        DialogTests.tab(dialog, R.id.rbGeoFence);
        // The geofence tab swaps the same list to the database rows, again asynchronously.
        DialogTests.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        // Without this, the next test's application would reuse this database and its inserts of
        // ids 3 and 4 would land on the old rows.
        DialogTests.closeDatabase();
    }

    private RecyclerView list() {
        // This dialog's list is rvSearchList, not the recyclerView id the other dialogs use.
        return dialog.findViewById(R.id.rvSearchList);
    }

    @Test
    public void applyingGivesTheTickedCompanyBranchesVehicleAndGeofences() {
        // Every geofence starts ticked; unticking one leaves the other.
        assertEquals(activity.getString(R.string.geofence_label) + " ( 2 )",
                dialog.<android.widget.TextView>findViewById(R.id.rbGeoFence).getText().toString());
        // The tab label counts ticked geofences, so after this tap only Depot (3) remains ticked.
        DialogTests.tap(list(), "Yard");
        DialogTests.apply(dialog.findViewById(R.id.layoutToolbar));

        // Company 1, branches 5 and 6 untouched, vehicle 11 from setup, geofence 3.
        assertEquals("[1|5,6|11|3]", applied.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void applyingWithNoGeofenceTickedSaysSo() {
        DialogTests.tap(list(), "Depot");
        // With both geofences unticked, apply must refuse and show the geofence toast.
        DialogTests.tap(list(), "Yard");
        DialogTests.apply(dialog.findViewById(R.id.layoutToolbar));

        assertEquals(activity.getString(R.string.please_select_geofence), ShadowToast.getTextOfLatestToast());
        assertTrue(applied.isEmpty());
        assertTrue(dialog.isShowing());
    }
}
