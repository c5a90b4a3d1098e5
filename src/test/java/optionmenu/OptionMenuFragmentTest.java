/*
 * Robolectric tests for OptionMenuFragment, the dialog fragment that hands a chosen option to a
 * callback. The first test shows the menu once per row, clicks the row and checks the callback
 * received that row's option number and the menu removed itself. The second test recreates the
 * host activity and checks the restored menu dismisses itself.
 */
package optionmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.filter.DialogTests;
import app.launcher.LauncherActivity;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OptionMenuFragmentTest {
    /** Each row hands its option to the caller and closes the menu. */
    @Test
    public void rowsSendTheirOptionToTheCaller() throws Exception {
        FragmentActivity host = DialogTests.host();
        List<Integer> chosen = new ArrayList<>();
        // A new menu per row is needed because each click closes the one shown.
        for (int row : new int[] {R.id.option1View, R.id.option8View, R.id.option19View, R.id.option20View}) {
            OptionMenuFragment menu = new OptionMenuFragment(item -> {
                chosen.add(item.getOption());
                return Unit.INSTANCE;
            });
            menu.show(host.getSupportFragmentManager(), "options");
            // show commits asynchronously, so the view only exists once the main looper has run.
            DialogTests.waitFor(() -> menu.getView() != null);
            menu.requireView().findViewById(row).performClick();
            DialogTests.waitFor(() -> menu.getView() == null);
            assertNull(host.getSupportFragmentManager().findFragmentByTag("options"));
        }
        // The rows report options 1, 8, 19 and 20 in click order, one call per click.
        assertEquals(Arrays.asList(1, 8, 19, 20), chosen);
    }

    /** Restored with its host (a rotation), the menu has no caller left and closes. */
    @Test
    public void aMenuRestoredWithItsHostCloses() {
        ActivityController<LauncherActivity> host = Robolectric.buildActivity(LauncherActivity.class).setup();
        new OptionMenuFragment(item -> Unit.INSTANCE).show(host.get().getSupportFragmentManager(), "options");
        // Idling commits the show, so the fragment is really in the manager when the activity is
        // recreated; otherwise the null check would pass without any restore.
        shadowOf(Looper.getMainLooper()).idle();
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("options"));
    }
}
