/*
 * Drives the payment screen end to end under Robolectric. Each test opens the screen through the
 * launcher's "Payment" entry and waits for the admin, reseller, company and payment-info responses
 * to fill the form. It then picks values, submits, and reads back the JSON bodies that the
 * FleetServer recorded. serve() registers every response and the stored payment type before each
 * test, so a test that needs another form or reply changes a preference or re-answers a path
 * before calling open(). The helpers all read the activity field, which only open() sets, so they
 * must run after it.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.filter.DialogTests;
import app.launcher.LauncherActivity;

import com.bpntrack.bpntrackv2.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import fleetserver.FleetServer;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.main.LoginActivity;
import welratec.trakzee.main.payment.PaymentActivity;

/** The payment host and its prepaid form, opened from the launcher on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * A new server per test, built in serve() and shut down in stop(), so recorded requests never
     * carry over from one test to the next.
     */
    private FleetServer server;
    /**
     * Null until open() runs; field, type, pick, loaded and choose all dereference it.
     */
    private PaymentActivity activity;

    @Before
    public void serve() throws Exception {
        // Every path is answered here, before any activity exists, so the screen's first calls
        // find a reply.
        server = DialogTests.server();
        server.answer("/payment/admin", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"admin_id\":\"21\",\"admin_name\":\"Asha\"}]}");
        server.answer("/payment/reseller", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"reseller_id\":\"31\",\"reseller_name\":\"Rex Motors\"}]}");
        server.answer("/payment/company", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"company_id\":\"41\",\"company_name\":\"Cargo Co\"}]}");
        // The first duration entry, "3 months" with spinnerId 3, is the default that loaded()
        // waits for and the billing request carries as duration_id; the single payment_type entry,
        // Card with id 7, is what submit sends as payment_method.
        server.answer("/payment/info", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"name\":\"Cargo Co\",\"email\":\"pay@cargo.example\","
                + "\"mobile_no\":\"9876543210\",\"bill_amount\":0.0,"
                + "\"duration\":[{\"spinnerId\":\"3\",\"spinnerText\":\"3 months\"},{\"spinnerId\":\"12\",\"spinnerText\":\"1 year\"}],"
                + "\"payment_type\":[{\"id\":7,\"name\":\"Card\"}]}}");
        server.answer("/payment/vehicle", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"vehicles\":["
                + "{\"spinnerId\":\"11\",\"spinnerText\":\"KA01\"},{\"spinnerId\":\"12\",\"spinnerText\":\"KA02\"}]}}");
        // The bill is 1000.0 amount plus 180.0 tax, so 1180.0; choose() waits until the bill view
        // shows it as the text "1180.0".
        server.answer("/payment/billing_amount", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"bill_amount\":1180.0,\"amount\":1000.0,"
                + "\"total_tax\":180.0,\"project_wise_pricing\":{},\"taxes_and_charges\":{},\"payment_vulnerability\":{}}}");
        // The redirect URL points back at the server's own url(), so the last URL loaded by the
        // WebView can be compared exactly.
        server.answer("/payment/online", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"payment_redirect_url\":\"" + server.url() + "gateway.html\"}}");
        server.answer("/user/logout", "{\"RESULT\":\"SUCCESS\"}");
        AppPreferences preferences = AppPreferences.companion.getInstance(DialogTests.host());
        // The prepaid tests run with type 2; other tests store 1 or 0 before calling open() to get
        // the offline form or the error.
        preferences.setPaymentType(2);
        // commit() writes synchronously, so the value is stored before any activity is built.
        DialogTests.host().getSharedPreferences("spTrack", Context.MODE_PRIVATE).edit().putInt("userLevel", 1).commit();
    }

    @After
    public void stop() throws Exception {
        // @After runs even when a test fails, so each test's server is always released.
        server.shutdown();
    }

    /** Opens the Payment screen as the launcher's tap does. */
    private void open() throws Exception {
        // The launcher is built and set up first so that intentFor gets a live activity; the loop
        // keeps the last screen titled "Payment" and leaves screen null if none matches.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        LauncherActivity.Screen screen = null;
        for (LauncherActivity.Screen each : LauncherActivity.SCREENS) {
            if (each.title.equals("Payment")) {
                screen = each;
            }
        }
        Intent intent = LauncherActivity.intentFor(launcher, screen);
        // The payment activity is built from the launcher's intent rather than started by the
        // launcher, so it sees exactly the extras intentFor put there.
        activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    /**
     * The generic findViewById casts to ReportDetailTextView at the call site, so passing the id
     * of another view type throws ClassCastException.
     */
    private ReportDetailTextView field(int id) {
        return activity.findViewById(id);
    }

    /**
     * Sets the value directly, without key events, so anything that only reacts to typing is not
     * triggered.
     */
    private void type(int id, String text) {
        ((ReportDetailEditText) activity.findViewById(id)).setValueText(text);
    }

    /** Taps a picker's value and chooses the item at position in the drop-down it opens. */
    private void pick(int id, int position) throws Exception {
        ((ViewGroup) field(id)).getChildAt(1).performClick();
        // Child 1 of the field is its tappable value; opening the drop-down may be deferred, so
        // the test waits until the newest dialog exists and is showing.
        DialogTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The position is passed as both position and id, with a null view; if the dialog holds no
        // ListView, findList returns null and this line throws NullPointerException.
        findList((ViewGroup) dialog.getWindow().getDecorView()).performItemClick(null, position, position);
    }

    /**
     * Depth-first search in child order that returns the first ListView found, or null when the
     * tree has none.
     */
    private static ListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ListView) {
                return (ListView) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                ListView found = findList((ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the chain admin, reseller, company, payment info to fill the form. */
    private void loaded() throws Exception {
        // The company name arrives only after the admin and reseller calls, and the mobile number
        // and duration come from the payment info, so this condition holds only when the whole
        // chain has finished; the null check comes first because field() is read inside the same
        // condition.
        DialogTests.waitFor(() -> activity.findViewById(R.id.companyView) != null
                && "Cargo Co".equals(field(R.id.companyView).getValueText())
                && "9876543210".equals(((ReportDetailEditText) activity.findViewById(R.id.mobileEdit)).getValueText())
                && "3 months".equals(field(R.id.durationView).getValueText()));
    }

    /** Picks the method Card and the vehicle KA02, then waits for the bill. */
    private void choose() throws Exception {
        // Position 0 is Card, the only payment type in the info response.
        pick(R.id.paymentMethodView, 0);
        DialogTests.waitFor(() -> "Card".equals(field(R.id.paymentMethodView).getValueText()));
        // Unlike the method picker, the vehicle picker shows vehicleList inside the activity; the
        // wait lets both vehicles from /payment/vehicle arrive before one is checked.
        field(R.id.vehicleView).getChildAt(1).performClick();
        DialogTests.waitFor(() -> activity.findViewById(R.id.vehicleList) != null
                && ((ListView) activity.findViewById(R.id.vehicleList)).getCount() == 2);
        ((ListView) activity.findViewById(R.id.vehicleList)).setItemChecked(1, true);
        ((Button) activity.findViewById(R.id.vehicleDone)).performClick();
        // Checking position 1 selects KA02 (id 12), and Done triggers the billing request, whose
        // reply fills billAmountView.
        DialogTests.waitFor(() -> activity.findViewById(R.id.billAmountView) != null
                && "1180.0".equals(field(R.id.billAmountView).getValueText()));
    }

    /**
     * Returns the last recorded request whose path starts with the prefix, so a repeated call
     * gives the newest, and null if there is none; the query string is part of the path that is
     * matched.
     */
    private RecordedRequest request(String path) {
        RecordedRequest found = null;
        for (RecordedRequest each : server.requests()) {
            if (each.getPath().startsWith(path)) {
                found = each;
            }
        }
        return found;
    }

    @Test
    public void filledPrepaidFormSendsWhatWasEnteredAndOpensTheGatewayPage() throws Exception {
        open();
        loaded();
        assertEquals("Asha", field(R.id.adminView).getValueText());
        choose();
        // Reads the billing body already sent during choose(): vehicle_id "12" is the checked
        // second vehicle, and duration_id 3 is the default duration's spinnerId.
        JsonObject billing = JsonParser.parseString(request("/payment/billing_amount").getBody().readUtf8()).getAsJsonObject();
        assertEquals("12", billing.get("vehicle_id").getAsString());
        assertEquals(3, billing.get("duration_id").getAsInt());
        // Only the name is typed; the email and company are left as the info response filled them,
        // so the assertions below show that the prefilled values are sent unchanged.
        type(R.id.nameEdit, "Meera");
        activity.findViewById(R.id.submitButton).performClick();
        // Submitting is asynchronous, so the body is read only after the request has been
        // recorded.
        DialogTests.waitFor(() -> request("/payment/online") != null);
        JsonObject sent = JsonParser.parseString(request("/payment/online").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Meera", sent.get("name").getAsString());
        assertEquals("pay@cargo.example", sent.get("email").getAsString());
        assertEquals("12", sent.get("vehicle_ids").getAsString());
        assertEquals(7, sent.get("payment_method").getAsInt());
        // 41 comes from the /payment/company response, not from any field typed here.
        assertEquals(41, sent.get("company_id").getAsInt());
        assertEquals(1180.0, sent.get("bill_amount").getAsDouble(), 0.001);
        // The gateway's page opens; nothing is paid by the app.
        DialogTests.waitFor(() -> activity.findViewById(R.id.webView) != null);
        // The screen loads the redirect URL from /payment/online into its own WebView; the shadow
        // reports the last URL that was loaded.
        assertEquals(server.url() + "gateway.html", shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void prepaidChecksShowTheirMessages() throws Exception {
        open();
        loaded();
        // Each toast is read right after its click with no wait. Submit without a method gives the
        // gateway message, and tapping the vehicle picker before a method gives the select
        // message.
        activity.findViewById(R.id.submitButton).performClick();
        assertEquals(activity.getString(R.string.add_payment_gateway), ShadowToast.getTextOfLatestToast());
        field(R.id.vehicleView).getChildAt(1).performClick();
        assertEquals(activity.getString(R.string.payment_gateway_select_message), ShadowToast.getTextOfLatestToast());
        choose();
        type(R.id.emailEdit, "not-an-email");
        activity.findViewById(R.id.submitButton).performClick();
        assertEquals(activity.getString(R.string.add_payment_valid_email_validation_message), ShadowToast.getTextOfLatestToast());
        type(R.id.emailEdit, "pay@cargo.example");
        // An empty mobile is told so, not called invalid.
        type(R.id.mobileEdit, "");
        activity.findViewById(R.id.submitButton).performClick();
        assertEquals(activity.getString(R.string.add_payment_mobile_validation_message), ShadowToast.getTextOfLatestToast());
        type(R.id.mobileEdit, "98-76");
        activity.findViewById(R.id.submitButton).performClick();
        assertEquals(activity.getString(R.string.add_valid_payment_mobile_validation_message), ShadowToast.getTextOfLatestToast());
        // None of the rejected submits reached the online payment path.
        assertEquals(null, request("/payment/online"));
    }

    @Test
    public void backWithAPendingPaymentOffersLogoutWhichReturnsToLogin() throws Exception {
        // The pending flag is stored before the screen opens.
        AppPreferences.companion.getInstance(DialogTests.host()).setPaymentPending(true);
        open();
        loaded();
        activity.onBackPressed();
        // Taken from ShadowAlertDialog and cast to the androidx AlertDialog that the screen shows.
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // The positive button triggers the logout call; finishing happens after it, so the test
        // waits for isFinishing().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DialogTests.waitFor(() -> activity.isFinishing());
        // The logout request carries user_id in its query string.
        assertTrue(request("/user/logout").getPath().contains("user_id="));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownPaymentTypeShowsAnErrorAndCloses() throws Exception {
        // With type 0 the toast and finish happen during setup, so they are asserted right after
        // open() with no wait.
        AppPreferences.companion.getInstance(DialogTests.host()).setPaymentType(0);
        open();
        assertEquals(activity.getString(R.string.oops_something_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void postPaidOpensTheOfflineFormWithItsListsWhoseRecordedPaymentShowsTheServersMessage() throws Exception {
        // Re-answers the info path after serve() with offline methods Cheque (9) and Cash (10) and
        // without payment_type.
        server.answer("/payment/info", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"name\":\"Cargo Co\",\"email\":\"pay@cargo.example\","
                + "\"mobile_no\":\"9876543210\",\"duration\":[{\"spinnerId\":\"3\",\"spinnerText\":\"3 months\"}],"
                + "\"payment_method_offline\":[{\"id\":9,\"name\":\"Cheque\"},{\"id\":10,\"name\":\"Cash\"}]}}");
        // The MSG text is what the screen shows as a toast once the offline payment is recorded.
        server.answer("/payment/offline", "{\"RESULT\":\"SUCCESS\",\"MSG\":\"Payment recorded\",\"DATA\":{}}");
        // Type 1 opens the offline form, whose views use the tv and et ids below.
        AppPreferences.companion.getInstance(DialogTests.host()).setPaymentType(1);
        open();
        // The payer chain loads as the prepaid form's does.
        DialogTests.waitFor(() -> activity.findViewById(R.id.tvCompany) != null && "Cargo Co".equals(field(R.id.tvCompany).getValueText())
                && "3 months".equals(field(R.id.tvDuration).getValueText()));
        assertEquals("Asha", field(R.id.tvAdmin).getValueText());
        assertEquals("Rex Motors", field(R.id.tvReseller).getValueText());
        pick(R.id.tvPaymentMethod, 0);
        // Position 0 is Cheque, which is why the bank and cheque fields are required below.
        DialogTests.waitFor(() -> "Cheque".equals(field(R.id.tvPaymentMethod).getValueText()));
        // The vehicle KA01 chosen in the vehicle picker; back from it, the form shows the payer chosen.
        field(R.id.tvVehicle).getChildAt(1).performClick();
        DialogTests.waitFor(() -> activity.findViewById(R.id.vehicleList) != null
                && ((ListView) activity.findViewById(R.id.vehicleList)).getCount() == 2);
        ((ListView) activity.findViewById(R.id.vehicleList)).setItemChecked(0, true);
        ((Button) activity.findViewById(R.id.vehicleDone)).performClick();
        // The bill comes from the same billing response that serve() registered for the prepaid
        // form.
        DialogTests.waitFor(() -> activity.findViewById(R.id.tvBillAmount) != null
                && "1180.0".equals(field(R.id.tvBillAmount).getValueText()));
        // The payer chain is checked again after returning from the vehicle picker, to show that
        // the form keeps it.
        assertEquals("Asha", field(R.id.tvAdmin).getValueText());
        activity.findViewById(R.id.btnSubmit).performClick();
        // Compared with a literal string rather than a resource, and read at once with no wait.
        assertEquals("Add Bank name", ShadowToast.getTextOfLatestToast());
        type(R.id.etBankName, "City Bank");
        type(R.id.etChequeNo, "004512");
        // The date is set directly on the view instead of through a date picker.
        field(R.id.tvChequeDate).setValueText("14-12-2026");
        activity.findViewById(R.id.btnSubmit).performClick();
        DialogTests.waitFor(() -> request("/payment/offline") != null);
        JsonObject sent = JsonParser.parseString(request("/payment/offline").getBody().readUtf8()).getAsJsonObject();
        assertEquals(9, sent.get("payment_method").getAsInt());
        assertEquals("City Bank", sent.get("bank_name").getAsString());
        assertEquals("004512", sent.get("cheque_no").getAsString());
        // "11" is KA01, the vehicle checked at position 0.
        assertEquals("11", sent.get("vehicle_ids").getAsString());
        assertEquals(1180.0, sent.get("bill_amount").getAsDouble(), 0.001);
        // The server's MSG appears as a toast, and only then is the activity expected to be
        // finishing.
        DialogTests.waitFor(() -> "Payment recorded".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
    }
}
