/*
 * Robolectric tests that drive the report filter dialog against a local FleetServer and record
 * what its apply callback receives. Setup shows the dialog and waits on the parameter tab until
 * the parameter answer has loaded. It then picks vehicle KA02, so each test starts with one
 * vehicle chosen and the parameters as loaded. Each test changes one tab and presses apply through
 * the toolbar.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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

import welratec.trakzee.models.DefaultItem;

@RunWith(RobolectricTestRunner.class)
public class ReportFilterDialogTest {
    private FleetServer server;
    /**
     * Each apply adds one line of the form company|branches|vehicle|parameter ids and
     * names|interval. An empty list therefore means the dialog refused to apply.
     */
    private final List<String> applied = new ArrayList<>();
    private FragmentActivity activity;
    private ReportFilterDialog dialog;

    @Before
    public void open() throws Exception {
        server = DialogTests.server();
        // Two parameters, 31 Speed and 32 Battery, are what the first test expects to come back
        // from apply.
        server.answer("/filter/parameter", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"id\":31,\"name\":\"Speed\"},{\"id\":32,\"name\":\"Battery\"}]}");
        activity = DialogTests.host();
        dialog = new ReportFilterDialog(activity, (companyId, branchId, vehicleId, parameters, dataInterval) -> {
            StringBuilder names = new StringBuilder();
            for (DefaultItem parameter : parameters) {
                names.append(parameter.getId()).append(parameter.getName());
            }
            applied.add(companyId + "|" + branchId + "|" + vehicleId + "|" + names + "|" + dataInterval);
        }, 0);
        dialog.show();
        DialogTests.tab(dialog, R.id.rbParameter);
        RecyclerView parameters = list();
        // Three parameter rows appear for two served parameters because the list also holds the
        // "All" row that the second test taps.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2 && parameters.getAdapter().getItemCount() == 3);
        DialogTests.tab(dialog, R.id.rbVehicle);
        DialogTests.tap(list(), "KA02");
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private RecyclerView list() {
        return dialog.findViewById(R.id.rvFilterItems);
    }

    @Test
    public void applyingGivesTheVehicleParametersAndIntervalInSeconds() {
        DialogTests.tab(dialog, R.id.rbDataInterval);
        DialogTests.tap(list(), "1 Minute");
        DialogTests.apply(dialog.findViewById(R.id.layToolbar));

        // Vehicle 12 is the KA02 picked in setup. The parameters read 31Speed32Battery because the
        // callback joins each id and name with no separator. "1 Minute" arrives as 60 seconds.
        assertEquals("1|5,6|12|31Speed32Battery|60", applied.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void applyingWithNoParameterTickedAsksForOne() {
        DialogTests.tab(dialog, R.id.rbParameter);
        // Tapping All leaves no parameter ticked, so apply must be refused: a toast shows, the
        // callback is never called and the dialog stays open.
        DialogTests.tap(list(), "All");
        DialogTests.apply(dialog.findViewById(R.id.layToolbar));

        assertEquals(activity.getString(R.string.please_select_parameter), ShadowToast.getTextOfLatestToast());
        assertTrue(applied.isEmpty());
        assertTrue(dialog.isShowing());
    }
}
