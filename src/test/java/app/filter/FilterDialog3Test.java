/*
 * Tests the payment filter dialog. The user first picks whom the invoice is for, then an admin, a
 * reseller and a company, each list requested for the one chosen above it. It runs on PaymentHost
 * with userLevel 1 written to the "spTrack" preferences and the three payment lists answered.
 * Applies are recorded as "type|admin|reseller|company". The last test observes PaymentViewModel
 * on its own, without the dialog, to check the order of the admin list's emissions.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseActivity;
import app.viewbinding.ReportBinding;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import payment.PaymentViewModel;

@RunWith(RobolectricTestRunner.class)
public class FilterDialog3Test {
    /** The payment screens' host is not in the build yet: a bare BaseActivity stands for it. */
    public static final class PaymentHost extends BaseActivity<ReportBinding> {
        public PaymentHost() {
            // ReportBinding::inflate is the binding factory BaseActivity is built with.
            super(ReportBinding::inflate);
        }
    }

    private FleetServer server;
    private final List<String> applied = new ArrayList<>();
    private PaymentHost activity;
    private FilterDialog3 dialog;

    @Before
    public void open() throws Exception {
        server = DialogTests.server();
        // Ids are answered as strings: admins 21 and 22, reseller 31, companies 41 and 42.
        server.answer("/payment/admin", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"admin_id\":\"21\",\"admin_name\":\"Asha\"},{\"admin_id\":\"22\",\"admin_name\":\"Bilal\"}]}");
        server.answer("/payment/reseller", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"reseller_id\":\"31\",\"reseller_name\":\"Rex Motors\"}]}");
        server.answer("/payment/company", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"company_id\":\"41\",\"company_name\":\"Cargo Co\"},{\"company_id\":\"42\",\"company_name\":\"Dray Ltd\"}]}");
        activity = Robolectric.buildActivity(PaymentHost.class).setup().get();
        // A level-1 user invoices admins, resellers or companies, each under the one above.
        activity.getSharedPreferences("spTrack", Context.MODE_PRIVATE).edit().putInt("userLevel", 1).commit();
        dialog = new FilterDialog3(activity,
                (type, admin, reseller, company) -> applied.add(type + "|" + admin + "|" + reseller + "|" + company), 0);
        dialog.show();
        // Three invoice choices; the company one is tapped by its string resource text.
        DialogTests.waitFor(() -> list().getAdapter().getItemCount() == 3);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private RecyclerView list() {
        return dialog.findViewById(R.id.rvSearchList);
    }

    @Test
    public void choosingACompanyDownTheChainGivesItsAdminResellerAndCompany() throws Exception {
        // Choosing company as the invoice type makes the admin, reseller and company tabs all
        // needed.
        DialogTests.tap(list(), activity.getString(R.string.company));
        DialogTests.tab(dialog, R.id.rbAdmin);
        DialogTests.waitFor(() -> list().getAdapter().getItemCount() == 2);
        // Bilal is admin 22, whose id must reach the reseller request.
        DialogTests.tap(list(), "Bilal");
        DialogTests.tab(dialog, R.id.rbReseller);
        // One reseller is answered, so the list settles at one row.
        DialogTests.waitFor(() -> list().getAdapter().getItemCount() == 1);
        DialogTests.tap(list(), "Rex Motors");
        DialogTests.tab(dialog, R.id.rbCompany);
        DialogTests.waitFor(() -> list().getAdapter().getItemCount() == 2);
        DialogTests.tap(list(), "Dray Ltd");
        DialogTests.apply(dialog.findViewById(R.id.layoutToolbar));

        // The type comes through as the text "company", then Bilal 22, Rex Motors 31 and Dray Ltd
        // 42.
        assertEquals("[company|22|31|42]", applied.toString());
        assertFalse(dialog.isShowing());
        // Scans every recorded request, so a reseller call for admin 22 anywhere in the run
        // satisfies this.
        boolean resellersOfAdmin = false;
        for (RecordedRequest request : server.requests()) {
            resellersOfAdmin |= request.getPath().startsWith("/payment/reseller") && request.getPath().contains("parent_id=22");
        }
        assertTrue(resellersOfAdmin);
    }

    @Test
    public void applyingWithoutChoosingWhomTheInvoiceIsForAsksForIt() {
        // Nothing has been chosen yet, so apply must ask for the invoice type first.
        DialogTests.apply(dialog.findViewById(R.id.layoutToolbar));

        assertEquals(activity.getString(R.string.payment_filter_select_invoice_message), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(applied.isEmpty());
    }

    @Test
    public void applyingWithTheAdminsListedButNoneTickedAsksForOne() throws Exception {
        DialogTests.tap(list(), activity.getString(R.string.company));
        DialogTests.tab(dialog, R.id.rbAdmin);
        DialogTests.waitFor(() -> list().getAdapter().getItemCount() == 2);
        // The admin list is shown but nothing is ticked in it, so apply must ask for an admin.
        DialogTests.apply(dialog.findViewById(R.id.layoutToolbar));

        assertEquals(activity.getString(R.string.payment_filter_select_admin), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(applied.isEmpty());
    }

    /** The admin list is cleared after its result, as the reseller and company lists are. */
    @Test
    public void theAdminListIsClearedAfterItsResultNotBefore() throws Exception {
        // A separate activity gets its own ViewModelProvider, so this PaymentViewModel is not the
        // one the dialog's host uses.
        PaymentHost other = Robolectric.buildActivity(PaymentHost.class).setup().get();
        PaymentViewModel model = new ViewModelProvider(other).get(PaymentViewModel.class);
        List<String> seen = new ArrayList<>();
        // Records each emission by its class name, or "null" for a cleared value.
        model.getAdminList().observe(other, resource -> seen.add(resource == null ? "null" : resource.getClass().getSimpleName()));
        model.loadAdminData();
        // Three emissions are expected: one for the request, one for the result and one for the
        // clear.
        DialogTests.waitFor(() -> seen.size() == 3);

        assertEquals("[Loading, Success, null]", seen.toString());
    }
}
