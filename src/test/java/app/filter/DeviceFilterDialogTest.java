/*
 * Tests the device filter dialog, which reports one chosen vehicle and the ticked device type.
 * Device models are answered at the GPS device model path, and vehicles come from the shared
 * answers. Setup opens the dialog, waits for the models, moves to the object tab to pick KA01
 * (vehicle 11) and returns to the device type tab. Each test therefore starts with the vehicle
 * chosen and every device type ticked. Applies are recorded as "vehicle|deviceType".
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

@RunWith(RobolectricTestRunner.class)
public class DeviceFilterDialogTest {
    private FleetServer server;
    private final List<String> applied = new ArrayList<>();
    private FragmentActivity activity;
    private DeviceFilterDialog dialog;

    @Before
    public void open() throws Exception {
        server = DialogTests.server();
        // The device models come from the add-object view model's GPS device model call.
        server.answer("/object/gps-device-model", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"deviceModelId\":7,\"deviceModel\":\"GT06\"},{\"deviceModelId\":8,\"deviceModel\":\"T10\"}]}");
        activity = DialogTests.host();
        dialog = new DeviceFilterDialog(activity, (vehicle, deviceType) -> applied.add(vehicle + "|" + deviceType));
        dialog.show();
        RecyclerView list = list();
        // The device type tab is shown first: the "All" row on top of the two models, all ticked.
        DialogTests.waitFor(() -> list.getAdapter().getItemCount() == 3);
        DialogTests.tab(dialog, R.id.rbObject);
        // The object tab lists the two shared vehicles with no extra row, unlike the three-row
        // device type tab.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2 && list.getAdapter().getItemCount() == 2);
        DialogTests.tap(list, "KA01");
        // Returning to the device type tab leaves both tests starting on the list they tap.
        DialogTests.tab(dialog, R.id.rbDeviceType);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private RecyclerView list() {
        return dialog.findViewById(R.id.recyclerView);
    }

    @Test
    public void applyingGivesTheVehicleAndTheTickedDeviceType() {
        // The first /object/ request must be the model call with user, reseller and sub-reseller
        // ids all 0, query string included.
        assertEquals("/object/gps-device-model?user_id=0&reseller_id=0&sub_reseller_id=0",
                server.requests().stream().filter(r -> r.getPath().startsWith("/object/"))
                        .findFirst().get().getPath());
        // Starting from everything ticked, tapping All and then GT06 must leave only T10, so apply
        // gives device type 8.
        DialogTests.tap(list(), "All");
        DialogTests.tap(list(), "GT06");
        DialogTests.apply(dialog.findViewById(R.id.layToolbar));

        // 11 is KA01's id from the shared vehicle answer; 8 is T10's deviceModelId.
        assertEquals("[11|8]", applied.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void applyingWithNoDeviceTypeTickedSaysSo() {
        DialogTests.tap(list(), "All");
        DialogTests.tap(list(), "GT06");
        // After All and GT06, tapping T10 leaves no device type ticked, so apply is refused.
        DialogTests.tap(list(), "T10");
        DialogTests.apply(dialog.findViewById(R.id.layToolbar));

        assertEquals(activity.getString(R.string.please_select_device_type), ShadowToast.getTextOfLatestToast());
        assertTrue(applied.isEmpty());
        assertTrue(dialog.isShowing());
    }
}
