/*
 * Robolectric tests for the object overview table and the screens it opens: the add or edit object
 * form and the KYC upload. A FleetServer answers the overview, detail, save and KYC calls with
 * fixed JSON. Each test opens the overview fragment and waits for its single object row. It then
 * follows a menu item, row or cell tap into the next activity, built by hand from the started
 * intent. Requests are read back from the server to check what was sent, and the Room database is
 * read to check the document kept on the device.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fleetserver.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.main.KYCVerificationActivity;
import welratec.trakzee.reports.addobject.AddObjectDetailActivity;
import welratec.trakzee.roomdatabase.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class AddObjectOverviewTest {
    private static final String OBJECTS = "/object/overview";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // One object row for vehicle 11, whose name and IMEI the first test reads back from the
        // table.
        server.answer(OBJECTS, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":\"11\",\"vehicle_name\":\"KA01 AB 1234\","
                + "\"imei_no\":\"356938035643809\",\"device_model\":\"FMB920\",\"kyc_status\":1}]}");
        server.answer("/object/detail", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"object_name\":\"KA01 AB 1234\",\"imei_no\":\"356938035643809\"}}");
        server.answer("/object/save", "{\"RESULT\":\"SUCCESS\",\"DATA\":{}}");
        server.answer("/object/kyc", "{\"RESULT\":\"SUCCESS\",\"DATA\":{}}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private RecordedRequest sent(String path) {
        // Returns the first recorded request whose path starts with this prefix. get() throws if
        // no such call was made.
        return server.requests().stream().filter(request -> request.getPath().startsWith(path)).findFirst().get();
    }

    @Test
    public void theObjectsShowAndAnAddedObjectIsSentWithItsDocumentKeptAndTheListReloadsOnReturn() throws Exception {
        AddObjectOverviewFragment objects = ReportTests.openSummary(AddObjectOverviewFragment.class);
        LinearLayout rows = objects.getBinding().layTable.fixTableLayout.getRows();
        // Two rows means the header plus the single served object.
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("KA01 AB 1234", ReportTests.text(rows.getChildAt(1), 0));
        assertEquals("356938035643809", ReportTests.text(rows.getChildAt(1), 1));
        // The overview asks for objects with status Open.
        assertEquals("Open", ReportTests.lastRequest(server, OBJECTS).queryParameter("status"));

        // The add menu item is handed to the fragment directly, with no toolbar involved.
        objects.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        Intent opened = shadowOf(objects.requireActivity()).getNextStartedActivity();
        AddObjectDetailActivity form = Robolectric.buildActivity(AddObjectDetailActivity.class, opened).setup().get();
        form.getBinding().layoutContent.etObjectName.setText("KA03 EF 9012");
        form.getBinding().layoutContent.etImeiNo.setText("356938035643811");
        form.getBinding().layoutContent.etDocumentNumber.setText("RC-778");
        form.getBinding().btnSave.performClick();
        // Saving is asynchronous. The form finishing marks that the save answer has come back.
        DialogTests.waitFor(form::isFinishing);

        // The object is sent as JSON in the object_data query parameter, not in the request body.
        JsonObject object = JsonParser.parseString(sent("/object/save").getRequestUrl().queryParameter("object_data")).getAsJsonObject();
        assertEquals("KA03 EF 9012", object.get("object_name").getAsString());
        assertEquals("356938035643811", object.get("imei_no").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The document number is not among the sent fields checked above. It is kept in the local
        // document table with is_synced 0, which is read straight from the Room database.
        try (Cursor documents = AppDatabase.Companion.getInstance(VTSApplication.Companion.getInstance()).getOpenHelper()
                .getReadableDatabase().query("SELECT document_number, is_synced FROM document")) {
            assertTrue(documents.moveToFirst());
            assertEquals("RC-778", documents.getString(0));
            assertEquals(0, documents.getInt(1));
        }

        // The request count is taken before the result is delivered, so any later call shows a
        // reload.
        int loads = server.requests().size();
        // Delivers the form's RESULT_OK to the fragment as the answer to the add intent. The
        // fragment must then ask for the overview again.
        shadowOf(objects.requireActivity()).receiveResult(opened, Activity.RESULT_OK, null);
        DialogTests.waitFor(() -> server.requests().size() > loads);
        assertEquals(OBJECTS, ReportTests.lastRequest(server, OBJECTS).encodedPath());
    }

    @Test
    public void aRowsKycCellOpensItsKycWhoseNumbersAreUploaded() throws Exception {
        AddObjectOverviewFragment objects = ReportTests.openSummary(AddObjectOverviewFragment.class);
        LinearLayout rows = objects.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        ((LinearLayout) ((LinearLayout) rows.getChildAt(1)).getChildAt(3)).getChildAt(1).performClick();
        // The tapped view is the second child of the row's fourth cell. It opens KYC for vehicle
        // 11 in edit mode, with the id as an int extra.
        Intent opened = shadowOf(objects.requireActivity()).getNextStartedActivity();
        assertEquals(11, opened.getIntExtra("vehicle_id", 0));
        assertTrue(opened.getBooleanExtra("isEditMode", false));

        KYCVerificationActivity kyc = Robolectric.buildActivity(KYCVerificationActivity.class, opened).setup().get();
        kyc.getBinding().rdEtIdentityProofNumber.setText("ID-1");
        kyc.getBinding().rdEtAddressProofNumber.setText("AD-2");
        kyc.getBinding().rdEtVehicleProofNumber.setText("RC-3");
        kyc.getBinding().btnUpload.performClick();
        DialogTests.waitFor(kyc::isFinishing);
        // The KYC numbers go in the request body as JSON, unlike the save call's query parameter.
        JsonObject upload = JsonParser.parseString(sent("/object/kyc").getBody().readUtf8()).getAsJsonObject();
        assertEquals(11, upload.get("vehicle_id").getAsInt());
        assertEquals("ID-1", upload.get("identity_proof_number").getAsString());
        assertEquals("AD-2", upload.get("address_proof_number").getAsString());
        assertEquals("RC-3", upload.get("vehicle_proof_number").getAsString());
    }

    @Test
    public void offlineAddAndKycShowTheNoInternetMessageAndOpenNothing() throws Exception {
        AddObjectOverviewFragment objects = ReportTests.openSummary(AddObjectOverviewFragment.class);
        LinearLayout rows = objects.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        // With the app seeing no connection, both the add item and the KYC cell must show the
        // no_internet toast and start nothing.
        DialogTests.offline(RuntimeEnvironment.getApplication());
        objects.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        assertNull(shadowOf(objects.requireActivity()).getNextStartedActivity());
        assertEquals(objects.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes the next check prove that the KYC tap raised its own message.
        ShadowToast.reset();
        View kycCell = ((LinearLayout) ((LinearLayout) rows.getChildAt(1)).getChildAt(3)).getChildAt(1);
        kycCell.performClick();
        assertNull(shadowOf(objects.requireActivity()).getNextStartedActivity());
        assertEquals(objects.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowOpensItsObjectLockedAndFilledBackWhileEditingAsksToDiscardAndSaveSendsItsValues() throws Exception {
        AddObjectOverviewFragment objects = ReportTests.openSummary(AddObjectOverviewFragment.class);
        LinearLayout rows = objects.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        Intent opened = shadowOf(objects.requireActivity()).getNextStartedActivity();
        // The row tap passes the id as the string "11", while the KYC cell passes an int.
        assertEquals("11", opened.getSerializableExtra("vehicle_id"));

        AddObjectDetailActivity form = Robolectric.buildActivity(AddObjectDetailActivity.class, opened).setup().get();
        // The test waits on the IMEI because the fields are filled only after the detail answer
        // arrives, fetched with object_id 11.
        DialogTests.waitFor(() -> "356938035643809".equals(form.getBinding().layoutContent.etImeiNo.getValueText()));
        assertEquals("KA01 AB 1234", form.getBinding().layoutContent.etObjectName.getValueText());
        assertEquals("11", sent("/object/detail").getRequestUrl().queryParameter("object_id"));
        // The loaded form starts locked and becomes editable only after edit is pressed.
        assertFalse(form.getBinding().layoutContent.layoutForm.isEditable());
        form.getBinding().btnEdit.performClick();
        assertTrue(form.getBinding().layoutContent.layoutForm.isEditable());
        // Back while editing opens a confirmation dialog. Its positive button returns to the
        // locked form with the edit button showing and does not finish the form.
        form.getOnBackPressedDispatcher().onBackPressed();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handling run before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(form.getBinding().layoutContent.layoutForm.isEditable());
        assertEquals(View.VISIBLE, form.getBinding().btnEdit.getVisibility());
        assertFalse(form.isFinishing());
        form.getBinding().btnEdit.performClick();
        form.getBinding().btnSave.performClick();
        DialogTests.waitFor(form::isFinishing);
        // Saving an existing object sends its vehicle_id as a number, along with the name and IMEI
        // that were loaded into the form.
        JsonObject object = JsonParser.parseString(sent("/object/save").getRequestUrl().queryParameter("object_data")).getAsJsonObject();
        assertEquals(11, object.get("vehicle_id").getAsInt());
        assertEquals("KA01 AB 1234", object.get("object_name").getAsString());
        assertEquals("356938035643809", object.get("imei_no").getAsString());
    }
}
