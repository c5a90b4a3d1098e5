/*
 * Drives a prepaid payment form. It picks an admin, a reseller and a company in a cascade, then a
 * payment method, a duration and vehicles, fetches a billing amount and, once the form is valid,
 * requests a payment page and navigates to it. Each choice goes into an activity-scoped
 * PaymentViewModel, and LiveData observers copy the results back into the views and into
 * paymentOverview, which collects everything sent with the request. One shared DropDownDialog
 * serves every picker, and dropDownType records which picker opened it so the selection listener
 * knows what to update.
 */
package welratec.trakzee.main.payment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.bpntrack.bpntrackv2.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import data.Resource;

import databinding.FragmentAddPaymentPrepaidBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.listener.DropDownSelectListener;

import app.ui.BaseBindingFragment;
import geofencevisit.DropDownDialog;

import util.ErrorDialogHelper;
import util.ValidationUtils;

import payment.PaymentViewModel;

import welratec.trakzee.models.AdminItem;
import welratec.trakzee.models.CompanyDataItem;
import welratec.trakzee.models.PaymentBillingAmount;
import welratec.trakzee.models.PaymentInfo;
import welratec.trakzee.models.PaymentOverviewItem;
import welratec.trakzee.models.PaymentTypeItem;
import welratec.trakzee.models.PaymentVehicleSelect;
import welratec.trakzee.models.ResellerItem;
import welratec.trakzee.models.SpinnerItem;

/**
 * The base class receives the inflater singleton in the constructor, and every view reference
 * below goes through getBinding().
 */
public final class AddPaymentPrepaidFragment extends BaseBindingFragment<FragmentAddPaymentPrepaidBinding> {
    /**
     * Empty companion object that declares no members.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Assigned in onViewReady from the activity's ViewModelProvider. Each use checks it and throws
     * through Intrinsics while it is still null, so no code that touches it may run before
     * onViewReady.
     */
    private PaymentViewModel paymentViewModel;
    /**
     * A single dialog is reused for every picker. It is created in onViewReady, and its one
     * selection listener decides what to update from dropDownType.
     */
    private DropDownDialog dropDownDialog;
    /**
     * Null until the first successful payment-info result. While it is null, the payment-method
     * and duration pickers refuse to open and prefillPaymentInfo does nothing.
     */
    private PaymentInfo paymentInfo;
    /**
     * Accumulates the chosen ids, names, amounts and contact fields. The submit handler validates
     * it, passes it to requestWebPage, and it is handed to the web-view destination once a
     * redirect url arrives.
     */
    private PaymentOverviewItem paymentOverview = new PaymentOverviewItem();
    /**
     * Stays empty until the payment-gateway observer receives a non-null id. The vehicle and
     * duration pickers require it to be non-empty, and the billing-amount request sends it.
     */
    private String paymentGatewayId = "";
    /**
     * Picker rows built from the admin, reseller and company list results, each pairing an id with
     * its display name.
     */
    private ArrayList<SpinnerItem> adminItems = new ArrayList<>();
    private ArrayList<SpinnerItem> resellerItems = new ArrayList<>();
    private ArrayList<SpinnerItem> companyItems = new ArrayList<>();
    /**
     * The current selections as text. They mark the selected row in a picker, let the listener
     * skip reloads when the same row is picked again, and are the arguments of the chained loads.
     */
    private String adminId = "";
    private String resellerId = "";
    private String companyId = "";
    /**
     * Records the picker the dialog was last opened for: 0 admin, 1 reseller, 3 company, 4 payment
     * method and 5 duration. The initial -1, or any other value, makes a selection do nothing.
     */
    private int dropDownType = -1;

    public AddPaymentPrepaidFragment() {
        super(AddPaymentPrepaidFragmentInflater.INSTANCE);
    }

    /**
     * Records the company in the overview and publishes it to the company spinner LiveData, whose
     * observer shows the name. Integer.parseInt throws NumberFormatException for a non-numeric id.
     * Both callers request payment info and vehicles for the new company right after this returns.
     */
    private final void setCompanyInfo(String companyId, String companyName) {
        paymentOverview.setCompanyId(Integer.parseInt(companyId));
        paymentOverview.setCompanyName(companyName);
        PaymentViewModel paymentViewModel1 = this.paymentViewModel;
        if (paymentViewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel1 = null;
        }
        // The SpinnerItem pairs the id with the name, so the company observer can display the name
        // without a lookup in companyItems.
        paymentViewModel1.getCompanySpinner().setValue(new SpinnerItem(companyId, companyName));
        // A new company invalidates everything chosen for the previous one
        paymentOverview.setDurationId("");
        paymentOverview.setVehicleId("");
        paymentOverview.setBillAmount(0.0D);
        paymentOverview.setPaymentId("");
        // The observers of the LiveData cleared below ignore null values, so these three view
        // texts have to be blanked here directly.
        getBinding().vehicleView.setValueText("");
        getBinding().paymentMethodView.setValueText("");
        getBinding().durationView.setValueText("");
        PaymentViewModel paymentViewModel2 = this.paymentViewModel;
        if (paymentViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel2 = null;
        }
        // setValue notifies active observers at once. The observers registered in this class
        // return early on null, so these calls only clear the stored state that later readers will
        // see.
        paymentViewModel2.getVehicleSelect().setValue(null);
        PaymentViewModel paymentViewModel3 = this.paymentViewModel;
        if (paymentViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel3 = null;
        }
        paymentViewModel3.getPaymentGatewayId().setValue(null);
        PaymentViewModel paymentViewModel4 = this.paymentViewModel;
        if (paymentViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel4 = null;
        }
        paymentViewModel4.getPaymentGatewayName().setValue(null);
        PaymentViewModel paymentViewModel5 = this.paymentViewModel;
        if (paymentViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel5 = null;
        }
        paymentViewModel5.getPaymentDetails().setValue(null);
        PaymentViewModel paymentViewModel6 = this.paymentViewModel;
        if (paymentViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel6 = null;
        }
        paymentViewModel6.getAdminId().setValue(null);
        PaymentViewModel paymentViewModel7 = this.paymentViewModel;
        if (paymentViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel7 = null;
        }
        paymentViewModel7.getCompanyId().setValue(null);
    }

    /**
     * Copies name, email and mobile from the loaded payment info, but only into fields that are
     * still empty. Text the user typed, or that the view model's observers restored, is therefore
     * kept. The bill amount view, by contrast, is always overwritten. Runs after the payment-info
     * observer has stored the new info.
     */
    private final void prefillPaymentInfo() {
        if (this.paymentInfo != null) {
            // String.valueOf turns a null field text into "null", which has length 4. A null text
            // therefore counts as filled and is not prefilled.
            if (String.valueOf(getBinding().nameEdit.getValueText()).length() == 0) {
                PaymentInfo paymentInfo2 = this.paymentInfo;
                if (paymentInfo2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                    paymentInfo2 = null;
                }
                paymentInfo2.getName();
                ReportDetailEditText reportDetailEditText = getBinding().nameEdit;
                PaymentInfo paymentInfo3 = this.paymentInfo;
                if (paymentInfo3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                    paymentInfo3 = null;
                }
                reportDetailEditText.setValueText(paymentInfo3.getName());
            }
            if (String.valueOf(getBinding().emailEdit.getValueText()).length() == 0) {
                PaymentInfo paymentInfo4 = this.paymentInfo;
                if (paymentInfo4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                    paymentInfo4 = null;
                }
                paymentInfo4.getEmail();
                ReportDetailEditText reportDetailEditText2 = getBinding().emailEdit;
                PaymentInfo paymentInfo5 = this.paymentInfo;
                if (paymentInfo5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                    paymentInfo5 = null;
                }
                reportDetailEditText2.setValueText(paymentInfo5.getEmail());
            }
            if (String.valueOf(getBinding().mobileEdit.getValueText()).length() == 0) {
                PaymentInfo paymentInfo6 = this.paymentInfo;
                if (paymentInfo6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                    paymentInfo6 = null;
                }
                paymentInfo6.getMobileNo();
                ReportDetailEditText reportDetailEditText3 = getBinding().mobileEdit;
                PaymentInfo paymentInfo7 = this.paymentInfo;
                if (paymentInfo7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                    paymentInfo7 = null;
                }
                reportDetailEditText3.setValueText(paymentInfo7.getMobileNo());
            }
            // Unlike the contact fields, the bill amount is replaced on every payment-info result.
            ReportDetailTextView reportDetailTextView = getBinding().billAmountView;
            PaymentInfo paymentInfo8 = this.paymentInfo;
            if (paymentInfo8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                paymentInfo8 = null;
            }
            reportDetailTextView.setValueText(String.valueOf(paymentInfo8.getBillAmount()));
        }
    }

    /**
     * Copies the three contact fields into the overview and into the view model's name, email and
     * mobile LiveData. The LiveData copies outlive this view, and their observers write the text
     * back into the edits when the view is rebuilt, for example after returning from vehicle
     * selection. A null field text leaves both copies untouched. If setting a value throws, only
     * the overview field is reset to empty and the stack trace is printed.
     */
    private final void readInputFields() {
        String valueText = getBinding().nameEdit.getValueText();
        if (valueText != null) {
            try {
                this.paymentOverview.setName(valueText);
                PaymentViewModel paymentViewModel2 = this.paymentViewModel;
                if (paymentViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                    paymentViewModel2 = null;
                }
                // Setting this fires the name observer, which writes the same text back into the
                // edit field.
                paymentViewModel2.getName().setValue(valueText);
            } catch (Exception e) {
                this.paymentOverview.setName("");
                e.printStackTrace();
            }
        }
        String valueText2 = getBinding().emailEdit.getValueText();
        if (valueText2 != null) {
            try {
                this.paymentOverview.setEmail(valueText2);
                PaymentViewModel paymentViewModel3 = this.paymentViewModel;
                if (paymentViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                    paymentViewModel3 = null;
                }
                paymentViewModel3.getEmail().setValue(valueText2);
            } catch (Exception e2) {
                this.paymentOverview.setEmail("");
                e2.printStackTrace();
            }
        }
        String valueText3 = getBinding().mobileEdit.getValueText();
        if (valueText3 != null) {
            try {
                this.paymentOverview.setMobileNo(valueText3);
                PaymentViewModel paymentViewModel4 = this.paymentViewModel;
                if (paymentViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                    paymentViewModel4 = null;
                }
                paymentViewModel4.getMobileNo().setValue(valueText3);
            } catch (Exception e3) {
                this.paymentOverview.setMobileNo("");
                e3.printStackTrace();
            }
        }
    }

    /**
     * Records the reseller in the overview and publishes it to the reseller spinner LiveData,
     * whose observer shows the name. Unlike setCompanyInfo, it resets nothing downstream; the
     * reseller list observer and the picker listener follow it with loadCompanyData. parseInt
     * throws on a non-numeric id.
     */
    private final void setResellerInfo(String resellerId, String resellerName) {
        paymentOverview.setResellerId(Integer.parseInt(resellerId));
        paymentOverview.setResellerName(resellerName);
        PaymentViewModel paymentViewModel1 = this.paymentViewModel;
        if (paymentViewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel1 = null;
        }
        paymentViewModel1.getResellerSpinner().setValue(new SpinnerItem(resellerId, resellerName));
    }

    /**
     * Static accessors that let the local observer and click classes in onViewReady read and write
     * this fragment's private fields and call its private methods. Each one only forwards.
     */
    public static final ArrayList access$getAdminItems$p(AddPaymentPrepaidFragment $this) {
        return $this.adminItems;
    }

    public static final ArrayList access$getCompanyItems$p(AddPaymentPrepaidFragment $this) {
        return $this.companyItems;
    }

    public static final ArrayList access$getResellerItems$p(AddPaymentPrepaidFragment $this) {
        return $this.resellerItems;
    }

    public static final String access$getAdminId$p(AddPaymentPrepaidFragment $this) {
        return $this.adminId;
    }

    public static final String access$getCompanyId$p(AddPaymentPrepaidFragment $this) {
        return $this.companyId;
    }

    public static final int access$getDropDownType$p(AddPaymentPrepaidFragment $this) {
        return $this.dropDownType;
    }

    public static final PaymentOverviewItem access$getPaymentOverview$p(AddPaymentPrepaidFragment $this) {
        return $this.paymentOverview;
    }

    public static final String access$getPaymentGatewayId$p(AddPaymentPrepaidFragment $this) {
        return $this.paymentGatewayId;
    }

    public static final PaymentInfo access$getPaymentInfo$p(AddPaymentPrepaidFragment $this) {
        return $this.paymentInfo;
    }

    public static final PaymentViewModel access$getPaymentViewModel$p(AddPaymentPrepaidFragment $this) {
        return $this.paymentViewModel;
    }

    public static final String access$getResellerId$p(AddPaymentPrepaidFragment $this) {
        return $this.resellerId;
    }

    public static final void access$showDropDownFor(AddPaymentPrepaidFragment $this, ArrayList items, String selectedId, String title) {
        $this.showDropDown(items, selectedId, title);
    }

    public static final void access$selectAdmin(AddPaymentPrepaidFragment $this, String adminId, String adminName) {
        $this.setAdminInfo(adminId, adminName);
    }

    public static final void access$selectCompany(AddPaymentPrepaidFragment $this, String companyId, String companyName) {
        $this.setCompanyInfo(companyId, companyName);
    }

    public static final void access$prefillFromPaymentInfo(AddPaymentPrepaidFragment $this) {
        $this.prefillPaymentInfo();
    }

    public static final void access$setAdminId$p(AddPaymentPrepaidFragment $this, String str) {
        $this.adminId = str;
    }

    public static final void access$setCompanyId$p(AddPaymentPrepaidFragment $this, String str) {
        $this.companyId = str;
    }

    public static final void access$setDropDownType$p(AddPaymentPrepaidFragment $this, int i) {
        $this.dropDownType = i;
    }

    public static final void access$setPaymentGatewayId$p(AddPaymentPrepaidFragment $this, String str) {
        $this.paymentGatewayId = str;
    }

    public static final void access$setPaymentInfo$p(AddPaymentPrepaidFragment $this, PaymentInfo paymentInfo) {
        $this.paymentInfo = paymentInfo;
    }

    public static final void access$setResellerId$p(AddPaymentPrepaidFragment $this, String str) {
        $this.resellerId = str;
    }

    public static final void access$readInputFieldsOf(AddPaymentPrepaidFragment $this) {
        $this.readInputFields();
    }

    public static final void access$selectReseller(AddPaymentPrepaidFragment $this, String resellerId, String resellerName) {
        $this.setResellerInfo(resellerId, resellerName);
    }

    /**
     * Sets the title, then loads the rows with the given id marked and shows the dialog. With a
     * null selectedId only the title changes and no dialog appears. The payment-method picker
     * passes String.valueOf of the gateway id, which is "null" rather than null when no gateway is
     * chosen, so that picker always opens.
     */
    private final void showDropDown(ArrayList<SpinnerItem> items, String selectedId, String title) {
        DropDownDialog dropDownDialog1 = this.dropDownDialog;
        Dialog dialog = null;
        if (dropDownDialog1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDropDownDialog");
            dropDownDialog1 = null;
        }
        dropDownDialog1.setDialogTitle(title);
        if (selectedId != null) {
            DropDownDialog dropDownDialog2 = this.dropDownDialog;
            if (dropDownDialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDropDownDialog");
                dropDownDialog2 = null;
            }
            // The dialog uses selectedId to mark the current row among items, so a picker shows
            // which entry is chosen.
            dropDownDialog2.setItems(items, selectedId);
            Dialog dropDownDialog3 = this.dropDownDialog;
            if (dropDownDialog3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDropDownDialog");
            } else {
                dialog = dropDownDialog3;
            }
            dialog.show();
        }
    }

    /**
     * Each adapter hands one LiveData emission to its matching local observer. Each is used by
     * exactly one observe call in onViewReady and fails fast if the function is null.
     */
    private static final void onCompanyList(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    private static final void onResellerList(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    private static final void onPaymentGatewayId(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    private static final void onDurationId(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    private static final void onPaymentGatewayName(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    private static final void onVehicleSelect(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    private static final void onBillingAmount(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    private static final void onWebPage(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    private static final void onAdminList(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    private static final void onAdminSpinner(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    private static final void onResellerSpinner(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    private static final void onCompanySpinner(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    private static final void onPaymentInfo(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    private static final void onMobileNo(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    private static final void onName(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    private static final void onEmail(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Fixed identifier returned to the base class for this screen.
     */
    @Override
    protected String getScreenName() {
        return "add_payment_prepaid";
    }

    /**
     * Clears the payment-related LiveData in the activity-scoped view model before going back.
     * That view model outlives this fragment, so without the reset the observers would restore the
     * old gateway, vehicles and contact text on the next visit. Called when the toolbar home item
     * is selected.
     */
    public final void clearAndGoBack() {
        PaymentViewModel paymentViewModel2 = this.paymentViewModel;
        if (paymentViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel2 = null;
        }
        paymentViewModel2.getPaymentGatewayId().setValue(null);
        PaymentViewModel paymentViewModel4 = this.paymentViewModel;
        if (paymentViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel4 = null;
        }
        paymentViewModel4.getPaymentGatewayName().setValue(null);
        PaymentViewModel paymentViewModel5 = this.paymentViewModel;
        if (paymentViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel5 = null;
        }
        paymentViewModel5.getPaymentDetails().setValue(null);
        PaymentViewModel paymentViewModel6 = this.paymentViewModel;
        if (paymentViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel6 = null;
        }
        paymentViewModel6.getAdminId().setValue(null);
        PaymentViewModel paymentViewModel7 = this.paymentViewModel;
        if (paymentViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel7 = null;
        }
        paymentViewModel7.getCompanyId().setValue(null);
        PaymentViewModel paymentViewModel8 = this.paymentViewModel;
        if (paymentViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel8 = null;
        }
        paymentViewModel8.getPaymentLink().setValue(null);
        PaymentViewModel paymentViewModel9 = this.paymentViewModel;
        if (paymentViewModel9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel9 = null;
        }
        paymentViewModel9.getVehicleSelect().setValue(null);
        PaymentViewModel paymentViewModel10 = this.paymentViewModel;
        if (paymentViewModel10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel10 = null;
        }
        paymentViewModel10.getMobileNo().setValue(null);
        PaymentViewModel paymentViewModel11 = this.paymentViewModel;
        if (paymentViewModel11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel11 = null;
        }
        paymentViewModel11.getName().setValue(null);
        PaymentViewModel paymentViewModel12 = this.paymentViewModel;
        if (paymentViewModel12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel12 = null;
        }
        paymentViewModel12.getEmail().setValue(null);
        // Runs after the reset, so the view model is already cleared when back navigation takes
        // place.
        requireActivity().onBackPressed();
    }

    /**
     * Wires the whole screen: creates the view model and the dialog, hides pickers by user level,
     * registers one observer per LiveData and installs the click handlers and the dialog listener.
     * Observers are bound to getViewLifecycleOwner, so they are dropped when the view is
     * destroyed. When the view is rebuilt they are registered again and receive the latest values.
     */
    @Override
    protected void onViewReady(View rootView, Bundle savedInstanceState) {
        Window window;
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Activity activity2 = getActivity();
        // Skipped when the fragment is not attached to an activity or the activity has no window.
        if (!(activity2 == null || (window = activity2.getWindow()) == null)) {
            window.setSoftInputMode(32);
        }
        String string = getString(R.string.payment);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.payment)");
        setToolbarTitle(string);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Scoped to the activity, not the fragment, so the same instance and its LiveData are
        // shared with the screens this one navigates to and survive navigating back.
        this.paymentViewModel = new ViewModelProvider(requireActivity).get(PaymentViewModel.class);
        FragmentActivity requireActivity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
        // Needs the activity context. It must exist before any picker click and before the
        // listener is registered further down.
        this.dropDownDialog = new DropDownDialog(requireActivity2, R.style.FullScreenDialogFilter);
        // Hides pickers by user level: level 2 hides admin, levels 3 and 5 also hide reseller,
        // level 4 hides all three, and any other level shows all. The submit handler skips the id
        // check of a hidden picker, so at level 4 admin, reseller and company ids of 0 still pass.
        switch (getPreferences().getUserLevel()) {
            case 2:
                getBinding().adminView.setVisibility(View.GONE);
                break;
            case 3:
                getBinding().adminView.setVisibility(View.GONE);
                getBinding().resellerView.setVisibility(View.GONE);
                break;
            case 4:
                getBinding().adminView.setVisibility(View.GONE);
                getBinding().resellerView.setVisibility(View.GONE);
                getBinding().companyView.setVisibility(View.GONE);
                break;
            case 5:
                getBinding().adminView.setVisibility(View.GONE);
                getBinding().resellerView.setVisibility(View.GONE);
                break;
        }
        PaymentViewModel paymentViewModel2 = this.paymentViewModel;
        if (paymentViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel2 = null;
        }
        LiveData companyList = paymentViewModel2.getCompanyList();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Handles company list results. On success it rebuilds companyItems, selects the first
        // company and requests payment info and vehicles for it. With no companies, the company
        // view shows the no-record text instead. Loading shows the progress indicator, and errors
        // go to ErrorDialogHelper.
        final class CompanyListObserver extends Lambda implements Function1 {
            CompanyListObserver() {
                super(1);
            }

            public final void onChanged(Resource<? extends ArrayList<CompanyDataItem>> resource) {
                // The indicator is hidden on every emission, Loading included. The Loading branch
                // shows it again, so the indicator follows the latest state.
                AddPaymentPrepaidFragment.this.hideLoading();
                if (resource != null) {
                    AddPaymentPrepaidFragment fragment = AddPaymentPrepaidFragment.this;
                    if (resource instanceof Resource.Success) {
                        // Cleared before refilling, so a second success, for example after another
                        // reseller is picked, does not append to the old rows.
                        AddPaymentPrepaidFragment.access$getCompanyItems$p(fragment).clear();
                        Resource.Success<? extends ArrayList<CompanyDataItem>> success = (Resource.Success) resource;
                        int size = success.getData().size();
                        for (int i = 0; i < size; i++) {
                            AddPaymentPrepaidFragment.access$getCompanyItems$p(fragment)
                                    .add(new SpinnerItem(success.getData().get(i).getCompanyId(), success.getData().get(i).getCompanyName()));
                        }
                        // The first company is chosen automatically: its id is stored and shown,
                        // setCompanyInfo records it and resets downstream choices, and both loads
                        // use it. setCompanyInfo runs before the loads are requested, so the
                        // cleared state is in place first.
                        if (AddPaymentPrepaidFragment.access$getCompanyItems$p(fragment).size() > 0) {
                            AddPaymentPrepaidFragment.access$setCompanyId$p(fragment,
                                    ((SpinnerItem) AddPaymentPrepaidFragment.access$getCompanyItems$p(fragment).get(0)).getSpinnerId());
                            fragment.getBinding().companyView
                                    .setValueText(((SpinnerItem) AddPaymentPrepaidFragment.access$getCompanyItems$p(fragment).get(0))
                                    .getSpinnerText());
                            AddPaymentPrepaidFragment.access$selectCompany(fragment,
                                    ((SpinnerItem) AddPaymentPrepaidFragment.access$getCompanyItems$p(fragment).get(0)).getSpinnerId(),
                                    ((SpinnerItem) AddPaymentPrepaidFragment.access$getCompanyItems$p(fragment).get(0)).getSpinnerText());
                            PaymentViewModel viewModel = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(fragment);
                            PaymentViewModel viewModel1 = null;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                                viewModel = null;
                            }
                            // Both loads take the current admin, reseller and company ids. adminId
                            // and resellerId stay "" unless their list observers or pickers have
                            // set them.
                            viewModel.loadPaymentInfo(AddPaymentPrepaidFragment.access$getAdminId$p(fragment),
                                    AddPaymentPrepaidFragment.access$getResellerId$p(fragment),
                                    AddPaymentPrepaidFragment.access$getCompanyId$p(fragment));
                            PaymentViewModel viewModel2 = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(fragment);
                            if (viewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                            } else {
                                viewModel1 = viewModel2;
                            }
                            viewModel1.loadPaymentVehicle(AddPaymentPrepaidFragment.access$getAdminId$p(fragment),
                                    AddPaymentPrepaidFragment.access$getResellerId$p(fragment),
                                    AddPaymentPrepaidFragment.access$getCompanyId$p(fragment));
                        } else {
                            // With no companies, companyItems stays empty and companyId keeps its
                            // value. The reseller observer sets companyId to "" before it requests
                            // companies.
                            ReportDetailTextView companyView = fragment.getBinding().companyView;
                            String noRecord = fragment.getString(R.string.no_record_found);
                            Intrinsics.checkNotNullExpressionValue(noRecord, "getString(R.string.no_record_found)");
                            companyView.setValueText(noRecord);
                        }
                    } else if (resource instanceof Resource.Loading) {
                        // Shown again after the unconditional hide at the top of onChanged.
                        fragment.showLoading();
                    } else if (resource instanceof Resource.Error) {
                        fragment.hideLoading();
                        Resource.Error error = (Resource.Error) resource;
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        ErrorDialogHelper.handleError(error, activity);
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Resource) value);
                return Unit.INSTANCE;
            }
        }
        Function1 companyListObserver = new CompanyListObserver();
        companyList.observe(viewLifecycleOwner, value -> onCompanyList(companyListObserver, value));
        PaymentViewModel paymentViewModel3 = this.paymentViewModel;
        if (paymentViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel3 = null;
        }
        LiveData resellerList = paymentViewModel3.getResellerList();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        // Handles reseller list results. On success it rebuilds resellerItems, selects the first
        // reseller and loads its companies. Entries with a null id or a null name are skipped, so
        // three entries with one null name give two picker rows.
        final class ResellerListObserver extends Lambda implements Function1 {
            ResellerListObserver() {
                super(1);
            }

            public final void onChanged(Resource<? extends ArrayList<ResellerItem>> resource) {
                AddPaymentPrepaidFragment.this.hideLoading();
                if (resource != null) {
                    AddPaymentPrepaidFragment fragment = AddPaymentPrepaidFragment.this;
                    if (resource instanceof Resource.Success) {
                        AddPaymentPrepaidFragment.access$getResellerItems$p(fragment).clear();
                        // A new reseller list means a company picked before no longer applies. The
                        // company observer sets companyId again from the reloaded list.
                        AddPaymentPrepaidFragment.access$setCompanyId$p(fragment, "");
                        Resource.Success<? extends ArrayList<ResellerItem>> success = (Resource.Success) resource;
                        int size = success.getData().size();
                        for (int i = 0; i < size; i++) {
                            String itemResellerId = success.getData().get(i).getResellerId();
                            if (itemResellerId != null) {
                                String resellerName = success.getData().get(i).getResellerName();
                                if (resellerName != null) {
                                    AddPaymentPrepaidFragment.access$getResellerItems$p(fragment)
                                            .add(new SpinnerItem(itemResellerId, resellerName));
                                }
                            }
                        }
                        if (AddPaymentPrepaidFragment.access$getResellerItems$p(fragment).size() > 0) {
                            AddPaymentPrepaidFragment.access$setResellerId$p(fragment,
                                    ((SpinnerItem) AddPaymentPrepaidFragment.access$getResellerItems$p(fragment).get(0)).getSpinnerId());
                            fragment.getBinding().resellerView
                                    .setValueText(((SpinnerItem) AddPaymentPrepaidFragment.access$getResellerItems$p(fragment).get(0))
                                    .getSpinnerText());
                            // Records the first reseller in the overview and spinner LiveData
                            // before its companies are requested.
                            AddPaymentPrepaidFragment.access$selectReseller(fragment,
                                    ((SpinnerItem) AddPaymentPrepaidFragment.access$getResellerItems$p(fragment).get(0)).getSpinnerId(),
                                    ((SpinnerItem) AddPaymentPrepaidFragment.access$getResellerItems$p(fragment).get(0)).getSpinnerText());
                            PaymentViewModel viewModel = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(fragment);
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                                viewModel = null;
                            }
                            viewModel.loadCompanyData(AddPaymentPrepaidFragment.access$getResellerId$p(fragment));
                        } else {
                            // With no resellers there can be no companies, so the company rows are
                            // emptied, both views show the no-record text and no company load is
                            // requested.
                            AddPaymentPrepaidFragment.access$getCompanyItems$p(fragment).clear();
                            ReportDetailTextView resellerView = fragment.getBinding().resellerView;
                            String noRecord = fragment.getString(R.string.no_record_found);
                            Intrinsics.checkNotNullExpressionValue(noRecord, "getString(R.string.no_record_found)");
                            resellerView.setValueText(noRecord);
                            ReportDetailTextView companyView = fragment.getBinding().companyView;
                            String noRecord1 = fragment.getString(R.string.no_record_found);
                            Intrinsics.checkNotNullExpressionValue(noRecord1, "getString(R.string.no_record_found)");
                            companyView.setValueText(noRecord1);
                        }
                    } else if (resource instanceof Resource.Loading) {
                        fragment.showLoading();
                    } else if (resource instanceof Resource.Error) {
                        fragment.hideLoading();
                        Resource.Error error = (Resource.Error) resource;
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        ErrorDialogHelper.handleError(error, activity);
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Resource) value);
                return Unit.INSTANCE;
            }
        }
        Function1 resellerListObserver = new ResellerListObserver();
        resellerList.observe(viewLifecycleOwner2, value -> onResellerList(resellerListObserver, value));
        PaymentViewModel paymentViewModel4 = this.paymentViewModel;
        if (paymentViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel4 = null;
        }
        LiveData adminList = paymentViewModel4.getAdminList();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        // Handles admin list results, but only while adminItems is empty. Once it is filled, later
        // emissions of any kind are ignored apart from hiding the indicator. On success the first
        // admin with both an id and a name is selected and its resellers are loaded.
        final class AdminListObserver extends Lambda implements Function1 {
            AdminListObserver() {
                super(1);
            }

            public final void onChanged(Resource<? extends ArrayList<AdminItem>> resource) {
                AddPaymentPrepaidFragment.this.hideLoading();
                if (resource != null) {
                    AddPaymentPrepaidFragment fragment = AddPaymentPrepaidFragment.this;
                    Collection collection = AddPaymentPrepaidFragment.access$getAdminItems$p(fragment);
                    // The admin list is only filled once
                    if (collection == null || collection.isEmpty()) {
                        if (resource instanceof Resource.Success) {
                            AddPaymentPrepaidFragment.access$getAdminItems$p(fragment).clear();
                            // The reseller and company ids are reset before the chain starts again
                            // from the first admin, so no id from an earlier chain is sent with
                            // the new loads.
                            AddPaymentPrepaidFragment.access$setResellerId$p(fragment, "");
                            AddPaymentPrepaidFragment.access$setCompanyId$p(fragment, "");
                            Resource.Success<? extends ArrayList<AdminItem>> success = (Resource.Success) resource;
                            int size = success.getData().size();
                            for (int i = 0; i < size; i++) {
                                String itemAdminId = success.getData().get(i).getAdminId();
                                if (itemAdminId != null) {
                                    String adminName = success.getData().get(i).getAdminName();
                                    if (adminName != null) {
                                        AddPaymentPrepaidFragment.access$getAdminItems$p(fragment).add(new SpinnerItem(itemAdminId, adminName));
                                    }
                                }
                            }
                            if (AddPaymentPrepaidFragment.access$getAdminItems$p(fragment).size() > 0) {
                                AddPaymentPrepaidFragment.access$setAdminId$p(fragment,
                                        ((SpinnerItem) AddPaymentPrepaidFragment.access$getAdminItems$p(fragment).get(0)).getSpinnerId());
                                fragment.getBinding().adminView
                                        .setValueText(((SpinnerItem) AddPaymentPrepaidFragment.access$getAdminItems$p(fragment).get(0))
                                        .getSpinnerText());
                                AddPaymentPrepaidFragment.access$selectAdmin(fragment,
                                        ((SpinnerItem) AddPaymentPrepaidFragment.access$getAdminItems$p(fragment).get(0)).getSpinnerId(),
                                        ((SpinnerItem) AddPaymentPrepaidFragment.access$getAdminItems$p(fragment).get(0)).getSpinnerText());
                                PaymentViewModel viewModel = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(fragment);
                                if (viewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                                    viewModel = null;
                                }
                                viewModel.loadResellerData(AddPaymentPrepaidFragment.access$getAdminId$p(fragment));
                            } else {
                                // With no admins, the reseller and company rows are emptied and
                                // all three views show the no-record text. Because adminItems
                                // stays empty, the next emission is handled again.
                                AddPaymentPrepaidFragment.access$getResellerItems$p(fragment).clear();
                                AddPaymentPrepaidFragment.access$getCompanyItems$p(fragment).clear();
                                ReportDetailTextView adminView = fragment.getBinding().adminView;
                                String noRecord = fragment.getString(R.string.no_record_found);
                                Intrinsics.checkNotNullExpressionValue(noRecord, "getString(R.string.no_record_found)");
                                adminView.setValueText(noRecord);
                                ReportDetailTextView resellerView = fragment.getBinding().resellerView;
                                String noRecord1 = fragment.getString(R.string.no_record_found);
                                Intrinsics.checkNotNullExpressionValue(noRecord1, "getString(R.string.no_record_found)");
                                resellerView.setValueText(noRecord1);
                                ReportDetailTextView companyView = fragment.getBinding().companyView;
                                String noRecord2 = fragment.getString(R.string.no_record_found);
                                Intrinsics.checkNotNullExpressionValue(noRecord2, "getString(R.string.no_record_found)");
                                companyView.setValueText(noRecord2);
                            }
                        } else if (resource instanceof Resource.Loading) {
                            fragment.showLoading();
                        } else if (resource instanceof Resource.Error) {
                            fragment.hideLoading();
                            Resource.Error error = (Resource.Error) resource;
                            FragmentActivity activity = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                            ErrorDialogHelper.handleError(error, activity);
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Resource) value);
                return Unit.INSTANCE;
            }
        }
        Function1 adminListObserver = new AdminListObserver();
        adminList.observe(viewLifecycleOwner3, value -> onAdminList(adminListObserver, value));
        PaymentViewModel paymentViewModel5 = this.paymentViewModel;
        if (paymentViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel5 = null;
        }
        LiveData adminSpinner = paymentViewModel5.getAdminSpinner();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        // Shows the name of the admin last published by setAdminInfo. A null value, such as
        // cleared state, leaves the text as it is.
        final class AdminSpinnerObserver extends Lambda implements Function1 {
            AdminSpinnerObserver() {
                super(1);
            }

            public final void onChanged(SpinnerItem item) {
                if (item != null) {
                    AddPaymentPrepaidFragment.this.getBinding().adminView.setValueText(item.getSpinnerText());
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((SpinnerItem) value);
                return Unit.INSTANCE;
            }
        }
        Function1 adminSpinnerObserver = new AdminSpinnerObserver();
        adminSpinner.observe(viewLifecycleOwner4, value -> onAdminSpinner(adminSpinnerObserver, value));
        PaymentViewModel paymentViewModel6 = this.paymentViewModel;
        if (paymentViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel6 = null;
        }
        LiveData resellerSpinner = paymentViewModel6.getResellerSpinner();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        // Shows the reseller published by setResellerInfo; null leaves the text unchanged.
        final class ResellerSpinnerObserver extends Lambda implements Function1 {
            ResellerSpinnerObserver() {
                super(1);
            }

            public final void onChanged(SpinnerItem item) {
                if (item != null) {
                    AddPaymentPrepaidFragment.this.getBinding().resellerView.setValueText(item.getSpinnerText());
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((SpinnerItem) value);
                return Unit.INSTANCE;
            }
        }
        Function1 resellerSpinnerObserver = new ResellerSpinnerObserver();
        resellerSpinner.observe(viewLifecycleOwner5, value -> onResellerSpinner(resellerSpinnerObserver, value));
        PaymentViewModel paymentViewModel7 = this.paymentViewModel;
        if (paymentViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel7 = null;
        }
        LiveData companySpinner = paymentViewModel7.getCompanySpinner();
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        // Shows the company published by setCompanyInfo; a null value leaves the text unchanged.
        final class CompanySpinnerObserver extends Lambda implements Function1 {
            CompanySpinnerObserver() {
                super(1);
            }

            public final void onChanged(SpinnerItem item) {
                if (item != null) {
                    AddPaymentPrepaidFragment.this.getBinding().companyView.setValueText(item.getSpinnerText());
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((SpinnerItem) value);
                return Unit.INSTANCE;
            }
        }
        Function1 companySpinnerObserver = new CompanySpinnerObserver();
        companySpinner.observe(viewLifecycleOwner6, value -> onCompanySpinner(companySpinnerObserver, value));
        PaymentViewModel paymentViewModel8 = this.paymentViewModel;
        if (paymentViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel8 = null;
        }
        LiveData paymentInfoData = paymentViewModel8.getPaymentInfo();
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        // Handles payment-info results. It stores the info, moves any vehicle selection and the
        // overview to the info's first duration, shows that duration and prefills the contact
        // fields. The duration list must hold at least one item, because get(0) throws
        // IndexOutOfBoundsException on an empty list.
        final class PaymentInfoObserver extends Lambda implements Function1 {
            PaymentInfoObserver() {
                super(1);
            }

            public final void onChanged(Resource<PaymentInfo> resource) {
                AddPaymentPrepaidFragment.this.hideLoading();
                if (resource != null) {
                    AddPaymentPrepaidFragment fragment = AddPaymentPrepaidFragment.this;
                    if (resource instanceof Resource.Success) {
                        Resource.Success success = (Resource.Success) resource;
                        // Stored before anything else, because the pickers, the duration lookups
                        // and prefillPaymentInfo all read this field.
                        AddPaymentPrepaidFragment.access$setPaymentInfo$p(fragment, (PaymentInfo) success.getData());
                        PaymentViewModel viewModel = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(fragment);
                        PaymentViewModel viewModel1 = null;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                            viewModel = null;
                        }
                        // Runs only when a duration was picked before. With durationId 3 and a new
                        // info listing ids "1" and "3", the view shows the name of "3".
                        if ((Integer) viewModel.getDurationId().getValue() != null) {
                            PaymentOverviewItem item = AddPaymentPrepaidFragment.access$getPaymentOverview$p(fragment);
                            PaymentViewModel viewModel2 = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(fragment);
                            if (viewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                                viewModel2 = null;
                            }
                            // The LiveData value becomes text, so 3 becomes "3", which the loop
                            // below compares with each spinner id.
                            item.setDurationId(String.valueOf(viewModel2.getDurationId().getValue()));
                            ReportDetailTextView durationView = fragment.getBinding().durationView;
                            PaymentInfo info = AddPaymentPrepaidFragment.access$getPaymentInfo$p(fragment);
                            if (info == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                                info = null;
                            }
                            Iterator<SpinnerItem> iterator = info.getDuration().iterator();
                            Object found;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (!Intrinsics.areEqual(((SpinnerItem) found).getSpinnerId(),
                                    AddPaymentPrepaidFragment.access$getPaymentOverview$p(fragment).getDurationId()));
                            // Skipped if the earlier duration id is not present in the new info's
                            // duration list.
                            if (found != null) {
                                durationView.setValueText(((SpinnerItem) found).getSpinnerText());
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                        PaymentViewModel viewModel3 = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(fragment);
                        if (viewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                        } else {
                            viewModel1 = viewModel3;
                        }
                        // The vehicle selection is changed in place without setValue, so its
                        // observer does not run and no billing amount is requested here.
                        PaymentVehicleSelect select = (PaymentVehicleSelect) viewModel1.getVehicleSelect().getValue();
                        if (select != null) {
                            select.setDurationId(Integer.parseInt(((SpinnerItem) ((PaymentInfo) success.getData()).getDuration()
                                    .get(0)).getSpinnerId()));
                        }
                        // From here on, the info's first duration sets the overview and the view,
                        // replacing whatever the block above set. The durationId LiveData itself
                        // is left unchanged.
                        AddPaymentPrepaidFragment.access$getPaymentOverview$p(fragment)
                                .setDurationId(((SpinnerItem) ((PaymentInfo) success.getData()).getDuration().get(0))
                                .getSpinnerId());
                        fragment.getBinding().durationView
                                .setValueText(((SpinnerItem) ((PaymentInfo) success.getData()).getDuration().get(0))
                                .getSpinnerText());
                        // Runs last, after the new info is stored, because prefillPaymentInfo
                        // reads the stored field.
                        AddPaymentPrepaidFragment.access$prefillFromPaymentInfo(fragment);
                    } else if (resource instanceof Resource.Loading) {
                        fragment.showLoading();
                    } else if (resource instanceof Resource.Error) {
                        fragment.hideLoading();
                        Resource.Error error = (Resource.Error) resource;
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        ErrorDialogHelper.handleError(error, activity);
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Resource) value);
                return Unit.INSTANCE;
            }
        }
        Function1 paymentInfoObserver = new PaymentInfoObserver();
        paymentInfoData.observe(viewLifecycleOwner7, value -> onPaymentInfo(paymentInfoObserver, value));
        PaymentViewModel paymentViewModel9 = this.paymentViewModel;
        if (paymentViewModel9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel9 = null;
        }
        LiveData mobileNo = paymentViewModel9.getMobileNo();
        LifecycleOwner viewLifecycleOwner8 = getViewLifecycleOwner();
        // Restores the mobile text held by the view model, written by readInputFields, into its
        // edit field whenever the view is rebuilt. A null value leaves the field alone.
        final class MobileNoObserver extends Lambda implements Function1 {
            MobileNoObserver() {
                super(1);
            }

            public final void onChanged(String text) {
                if (text != null) {
                    AddPaymentPrepaidFragment.this.getBinding().mobileEdit.setValueText(text);
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((String) value);
                return Unit.INSTANCE;
            }
        }
        Function1 mobileNoObserver = new MobileNoObserver();
        mobileNo.observe(viewLifecycleOwner8, value -> onMobileNo(mobileNoObserver, value));
        PaymentViewModel paymentViewModel10 = this.paymentViewModel;
        if (paymentViewModel10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel10 = null;
        }
        LiveData name = paymentViewModel10.getName();
        LifecycleOwner viewLifecycleOwner9 = getViewLifecycleOwner();
        // Same restore path as the mobile observer, for the name field.
        final class NameObserver extends Lambda implements Function1 {
            NameObserver() {
                super(1);
            }

            public final void onChanged(String text) {
                if (text != null) {
                    AddPaymentPrepaidFragment.this.getBinding().nameEdit.setValueText(text);
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((String) value);
                return Unit.INSTANCE;
            }
        }
        Function1 nameObserver = new NameObserver();
        name.observe(viewLifecycleOwner9, value -> onName(nameObserver, value));
        PaymentViewModel paymentViewModel11 = this.paymentViewModel;
        if (paymentViewModel11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel11 = null;
        }
        LiveData email = paymentViewModel11.getEmail();
        LifecycleOwner viewLifecycleOwner10 = getViewLifecycleOwner();
        // Same restore path as the mobile observer, for the email field.
        final class EmailObserver extends Lambda implements Function1 {
            EmailObserver() {
                super(1);
            }

            public final void onChanged(String text) {
                if (text != null) {
                    AddPaymentPrepaidFragment.this.getBinding().emailEdit.setValueText(text);
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((String) value);
                return Unit.INSTANCE;
            }
        }
        Function1 emailObserver = new EmailObserver();
        email.observe(viewLifecycleOwner10, value -> onEmail(emailObserver, value));
        PaymentViewModel paymentViewModel12 = this.paymentViewModel;
        if (paymentViewModel12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel12 = null;
        }
        LiveData paymentGatewayIdData = paymentViewModel12.getPaymentGatewayId();
        LifecycleOwner viewLifecycleOwner11 = getViewLifecycleOwner();
        // Mirrors the chosen gateway id into the overview's paymentId and into paymentGatewayId as
        // text, so 2 becomes "2". The submit handler and the vehicle and duration pickers check
        // these values. A null value is ignored.
        final class PaymentGatewayIdObserver extends Lambda implements Function1 {
            PaymentGatewayIdObserver() {
                super(1);
            }

            public final void onChanged(Integer id) {
                if (id != null) {
                    AddPaymentPrepaidFragment fragment = AddPaymentPrepaidFragment.this;
                    int intValue = id.intValue();
                    AddPaymentPrepaidFragment.access$getPaymentOverview$p(fragment).setPaymentId(String.valueOf(intValue));
                    AddPaymentPrepaidFragment.access$setPaymentGatewayId$p(fragment, String.valueOf(intValue));
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Integer) value);
                return Unit.INSTANCE;
            }
        }
        Function1 paymentGatewayIdObserver = new PaymentGatewayIdObserver();
        paymentGatewayIdData.observe(viewLifecycleOwner11, value -> onPaymentGatewayId(paymentGatewayIdObserver, value));
        PaymentViewModel paymentViewModel13 = this.paymentViewModel;
        if (paymentViewModel13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel13 = null;
        }
        LiveData durationId = paymentViewModel13.getDurationId();
        LifecycleOwner viewLifecycleOwner12 = getViewLifecycleOwner();
        // Applies a picked duration. It writes the duration to the overview, sets the id and the
        // matching duration name on the current vehicle selection or on a new one, shows that name
        // and publishes the selection, which lets the vehicle observer request a billing amount.
        // paymentInfo must be loaded and must list the id; otherwise the uninitialized-property
        // check or checkNotNull throws.
        final class DurationIdObserver extends Lambda implements Function1 {
            DurationIdObserver() {
                super(1);
            }

            public final void onChanged(Integer id) {
                if (id != null) {
                    AddPaymentPrepaidFragment fragment = AddPaymentPrepaidFragment.this;
                    int intValue = id.intValue();
                    AddPaymentPrepaidFragment.access$getPaymentOverview$p(fragment).setDurationId(String.valueOf(intValue));
                    PaymentVehicleSelect select = new PaymentVehicleSelect();
                    PaymentViewModel viewModel = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(fragment);
                    PaymentViewModel viewModel1 = null;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                        viewModel = null;
                    }
                    Object found = null;
                    // An existing selection is changed in place, so its vehicle id and vehicle
                    // count survive the duration change.
                    if (viewModel.getVehicleSelect().getValue() != null) {
                        PaymentViewModel viewModel2 = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(fragment);
                        if (viewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                            viewModel2 = null;
                        }
                        Object current = viewModel2.getVehicleSelect().getValue();
                        Intrinsics.checkNotNull(current);
                        select = (PaymentVehicleSelect) current;
                        select.setDurationId(intValue);
                        PaymentInfo info = AddPaymentPrepaidFragment.access$getPaymentInfo$p(fragment);
                        if (info == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                            info = null;
                        }
                        Iterator<SpinnerItem> iterator = info.getDuration().iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            // The match is by text: id 4 is compared as "4" with each spinner id,
                            // and the first match wins.
                            if (Intrinsics.areEqual(((SpinnerItem) next).getSpinnerId(), String.valueOf(intValue))) {
                                found = next;
                                break;
                            }
                        }
                    } else {
                        select.setDurationId(intValue);
                        PaymentInfo info = AddPaymentPrepaidFragment.access$getPaymentInfo$p(fragment);
                        if (info == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                            info = null;
                        }
                        Iterator<SpinnerItem> iterator = info.getDuration().iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (Intrinsics.areEqual(((SpinnerItem) next).getSpinnerId(), String.valueOf(intValue))) {
                                found = next;
                                break;
                            }
                        }
                    }
                    // Throws NullPointerException when no duration in paymentInfo carries the
                    // picked id.
                    Intrinsics.checkNotNull(found);
                    select.setDurationName(((SpinnerItem) found).getSpinnerText());
                    fragment.getBinding().durationView.setValueText(select.getDurationName());
                    PaymentViewModel viewModel3 = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(fragment);
                    if (viewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                    } else {
                        viewModel1 = viewModel3;
                    }
                    // setValue dispatches even when the same object is set again, so the vehicle
                    // observer runs for a reused selection and for a new one alike.
                    viewModel1.getVehicleSelect().setValue(select);
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Integer) value);
                return Unit.INSTANCE;
            }
        }
        Function1 durationIdObserver = new DurationIdObserver();
        durationId.observe(viewLifecycleOwner12, value -> onDurationId(durationIdObserver, value));
        PaymentViewModel paymentViewModel14 = this.paymentViewModel;
        if (paymentViewModel14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel14 = null;
        }
        LiveData paymentGatewayName = paymentViewModel14.getPaymentGatewayName();
        LifecycleOwner viewLifecycleOwner13 = getViewLifecycleOwner();
        final class PaymentGatewayNameObserver extends Lambda implements Function1 {
            PaymentGatewayNameObserver() {
                super(1);
            }

            public final void onChanged(String text) {
                if (text != null) {
                    // Shows the gateway name that the picker listener published together with the
                    // id.
                    AddPaymentPrepaidFragment.this.getBinding().paymentMethodView.setValueText(text);
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((String) value);
                return Unit.INSTANCE;
            }
        }
        Function1 paymentGatewayNameObserver = new PaymentGatewayNameObserver();
        paymentGatewayName.observe(viewLifecycleOwner13, value -> onPaymentGatewayName(paymentGatewayNameObserver, value));
        PaymentViewModel paymentViewModel15 = this.paymentViewModel;
        if (paymentViewModel15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel15 = null;
        }
        LiveData vehicleSelect = paymentViewModel15.getVehicleSelect();
        LifecycleOwner viewLifecycleOwner14 = getViewLifecycleOwner();
        // Applies a vehicle selection. It shows the vehicle count, copies the duration and vehicle
        // ids into the overview and, when both are set, requests the billing amount with the
        // current gateway id. A durationId of 2 with a non-blank vehicle id sends the request; a
        // durationId of 0 only updates the overview.
        final class VehicleSelectObserver extends Lambda implements Function1 {
            VehicleSelectObserver() {
                super(1);
            }

            public final void onChanged(PaymentVehicleSelect select) {
                if (select != null) {
                    AddPaymentPrepaidFragment fragment = AddPaymentPrepaidFragment.this;
                    fragment.getBinding().vehicleView.setValueText(select.getTotalNoVehicle());
                    // The int becomes text, so a duration of 0 becomes "0", which is the value the
                    // submit handler rejects.
                    AddPaymentPrepaidFragment.access$getPaymentOverview$p(fragment).setDurationId(String.valueOf(select.getDurationId()));
                    AddPaymentPrepaidFragment.access$getPaymentOverview$p(fragment).setVehicleId(select.getVehicleId());
                    // Billing amount is requested only once both duration and vehicles are chosen
                    if (select.getDurationId() > 0 && !StringsKt.isBlank(select.getVehicleId())) {
                        PaymentViewModel viewModel = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(fragment);
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                            viewModel = null;
                        }
                        // Admin, reseller and company go as the view model's default, "0".
                        viewModel.loadBillingAmount(select.getDurationId(), select.getVehicleId(),
                                AddPaymentPrepaidFragment.access$getPaymentGatewayId$p(fragment), "0", "0", "0");
                        // The billing-amount observer hides the indicator on its next emission.
                        fragment.showLoading();
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((PaymentVehicleSelect) value);
                return Unit.INSTANCE;
            }
        }
        Function1 vehicleSelectObserver = new VehicleSelectObserver();
        vehicleSelect.observe(viewLifecycleOwner14, value -> onVehicleSelect(vehicleSelectObserver, value));
        PaymentViewModel paymentViewModel16 = this.paymentViewModel;
        if (paymentViewModel16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel16 = null;
        }
        LiveData billingAmount = paymentViewModel16.getBillingAmount();
        LifecycleOwner viewLifecycleOwner15 = getViewLifecycleOwner();
        // Handles billing results. A success is used only when project_wise_pricing,
        // taxes_and_charges and payment_vulnerability are all present; otherwise the overview and
        // the view keep their old values. There is no Loading branch, so a Loading emission only
        // hides the indicator.
        final class BillingAmountObserver extends Lambda implements Function1 {
            BillingAmountObserver() {
                super(1);
            }

            public final void onChanged(Resource<JsonObject> resource) {
                AddPaymentPrepaidFragment.this.hideLoading();
                if (resource != null) {
                    AddPaymentPrepaidFragment fragment = AddPaymentPrepaidFragment.this;
                    if (resource instanceof Resource.Success) {
                        Resource.Success success = (Resource.Success) resource;
                        if (((JsonObject) success.getData()).has("project_wise_pricing") && ((JsonObject) success.getData()).has("taxes_and_charges")
                                && ((JsonObject) success.getData()).has("payment_vulnerability")) {
                            // Gson maps the whole object onto PaymentBillingAmount for the
                            // amounts. The two nested sections are kept as JSON text, since
                            // toString on a JsonElement serialises it.
                            PaymentBillingAmount amount = new Gson()
                                    .fromJson(((JsonObject) success.getData()).toString(), PaymentBillingAmount.class);
                            PaymentOverviewItem item = AddPaymentPrepaidFragment.access$getPaymentOverview$p(fragment);
                            String pricing = ((JsonObject) success.getData()).get("project_wise_pricing").toString();
                            Intrinsics.checkNotNullExpressionValue(pricing, "it.data.get(\"project_wise_pricing\").toString()");
                            item.setProjectWisePricing(pricing);
                            PaymentOverviewItem item1 = AddPaymentPrepaidFragment.access$getPaymentOverview$p(fragment);
                            String taxes = ((JsonObject) success.getData()).get("taxes_and_charges").toString();
                            Intrinsics.checkNotNullExpressionValue(taxes, "it.data.get(\"taxes_and_charges\").toString()");
                            item1.setTaxesAndCharges(taxes);
                            // The submit handler requires billAmount above 0, and the bill amount
                            // view shows the same value.
                            AddPaymentPrepaidFragment.access$getPaymentOverview$p(fragment).setBillAmount(amount.getBillAmount());
                            AddPaymentPrepaidFragment.access$getPaymentOverview$p(fragment).setAmount(amount.getAmount());
                            AddPaymentPrepaidFragment.access$getPaymentOverview$p(fragment).setTotalTax(amount.getTotalTax());
                            fragment.getBinding().billAmountView.setValueText(String.valueOf(amount.getBillAmount()));
                        }
                    } else if (resource instanceof Resource.Error) {
                        fragment.hideLoading();
                        Resource.Error error = (Resource.Error) resource;
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        ErrorDialogHelper.handleError(error, activity);
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Resource) value);
                return Unit.INSTANCE;
            }
        }
        Function1 billingAmountObserver = new BillingAmountObserver();
        billingAmount.observe(viewLifecycleOwner15, value -> onBillingAmount(billingAmountObserver, value));
        PaymentViewModel paymentViewModel17 = this.paymentViewModel;
        if (paymentViewModel17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel17 = null;
        }
        LiveData webPage = paymentViewModel17.getWebPage();
        LifecycleOwner viewLifecycleOwner16 = getViewLifecycleOwner();
        final class WebPageObserver extends Lambda implements Function1 {
            WebPageObserver() {
                super(1);
            }

            public final void onChanged(Resource<JsonObject> resource) {
                AddPaymentPrepaidFragment.this.hideLoading();
                if (resource != null) {
                    AddPaymentPrepaidFragment fragment = AddPaymentPrepaidFragment.this;
                    if (resource instanceof Resource.Success) {
                        Resource.Success<JsonObject> success = (Resource.Success) resource;
                        // A success without payment_redirect_url changes nothing and does not
                        // navigate.
                        if (success.getData().has("payment_redirect_url")) {
                            PaymentOverviewItem item = AddPaymentPrepaidFragment.access$getPaymentOverview$p(fragment);
                            String url = success.getData().get("payment_redirect_url").getAsString();
                            Intrinsics.checkNotNullExpressionValue(url, "it.data.get(\"payment_redirect_url\").asString");
                            item.setPaymentUrl(url);
                            AddPaymentPrepaidFragment.access$getPaymentOverview$p(fragment);
                            // The web-view destination receives the complete overview, including
                            // the url set just above.
                            NavDirections directions = AddPaymentPrepaidFragmentDirections.Companion
                                    .actionToPaymentWebView(AddPaymentPrepaidFragment.access$getPaymentOverview$p(fragment));
                            NavHostFragment.findNavController(fragment).navigate(directions);
                        }
                    } else if (resource instanceof Resource.Error) {
                        fragment.hideLoading();
                        Resource.Error error = (Resource.Error) resource;
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        ErrorDialogHelper.handleError(error, activity);
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Resource) value);
                return Unit.INSTANCE;
            }
        }
        Function1 webPageObserver = new WebPageObserver();
        webPage.observe(viewLifecycleOwner16, value -> onWebPage(webPageObserver, value));
        // Opens the payment-method picker, with the loaded info's payment types as rows (id as
        // text) and the current gateway id marked. Without payment info it only shows a generic
        // error message. dropDownType 4 routes the choice to the gateway LiveData.
        final class PaymentMethodClick extends Lambda implements Function0 {
            PaymentMethodClick() {
                super(0);
            }

            public final void onClick() {
                ArrayList list = new ArrayList<>();
                if (AddPaymentPrepaidFragment.access$getPaymentInfo$p(AddPaymentPrepaidFragment.this) != null) {
                    PaymentInfo info = AddPaymentPrepaidFragment.access$getPaymentInfo$p(AddPaymentPrepaidFragment.this);
                    PaymentViewModel viewModel = null;
                    if (info == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                        info = null;
                    }
                    for (PaymentTypeItem item : info.getPaymentType()) {
                        list.add(new SpinnerItem(String.valueOf(item.getId()), item.getName()));
                    }
                    AddPaymentPrepaidFragment.access$setDropDownType$p(AddPaymentPrepaidFragment.this, 4);
                    AddPaymentPrepaidFragment fragment = AddPaymentPrepaidFragment.this;
                    PaymentViewModel viewModel1 = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(fragment);
                    if (viewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                    } else {
                        viewModel = viewModel1;
                    }
                    String selectedId = String.valueOf(viewModel.getPaymentGatewayId().getValue());
                    String title = AddPaymentPrepaidFragment.this.getString(R.string.payment_method);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.payment_method)");
                    AddPaymentPrepaidFragment.access$showDropDownFor(fragment, list, selectedId, title);
                } else {
                    AddPaymentPrepaidFragment fragment = AddPaymentPrepaidFragment.this;
                    fragment.showMessage(fragment.getString(R.string.oops_something_wrong));
                }
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        getBinding().paymentMethodView.setOnValueTextViewClick(new PaymentMethodClick());
        // Opens vehicle selection only after a gateway is chosen, and the billing request later
        // sends paymentGatewayId. readInputFields runs first, so the typed contact text is held in
        // the view model and restored by the observers when this view is rebuilt.
        final class VehicleClick extends Lambda implements Function0 {
            VehicleClick() {
                super(0);
            }

            public final void onClick() {
                if (AddPaymentPrepaidFragment.access$getPaymentGatewayId$p(AddPaymentPrepaidFragment.this).length() > 0) {
                    AddPaymentPrepaidFragment.access$readInputFieldsOf(AddPaymentPrepaidFragment.this);
                    NavDirections directions = AddPaymentPrepaidFragmentDirections.Companion.actionToVehicleSelection();
                    NavHostFragment.findNavController(AddPaymentPrepaidFragment.this).navigate(directions);
                } else {
                    AddPaymentPrepaidFragment fragment = AddPaymentPrepaidFragment.this;
                    fragment.showMessage(fragment.getString(R.string.payment_gateway_select_message));
                }
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        getBinding().vehicleView.setOnValueTextViewClick(new VehicleClick());
        // Needs a gateway first and then loaded payment info, and the first missing one decides
        // the message. With both present, it opens the duration picker with the info's durations
        // and the overview's duration marked. Type 5 routes the choice to the durationId LiveData.
        final class DurationClick extends Lambda implements Function0 {
            DurationClick() {
                super(0);
            }

            public final void onClick() {
                AddPaymentPrepaidFragment fragment;
                int messageId;
                if (AddPaymentPrepaidFragment.access$getPaymentGatewayId$p(AddPaymentPrepaidFragment.this).length() > 0) {
                    if (AddPaymentPrepaidFragment.access$getPaymentInfo$p(AddPaymentPrepaidFragment.this) != null) {
                        AddPaymentPrepaidFragment.access$setDropDownType$p(AddPaymentPrepaidFragment.this, 5);
                        AddPaymentPrepaidFragment fragment1 = AddPaymentPrepaidFragment.this;
                        PaymentInfo info = AddPaymentPrepaidFragment.access$getPaymentInfo$p(fragment1);
                        if (info == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                            info = null;
                        }
                        ArrayList<SpinnerItem> duration = info.getDuration();
                        String selectedDurationId = AddPaymentPrepaidFragment.access$getPaymentOverview$p(AddPaymentPrepaidFragment.this).getDurationId();
                        String title = AddPaymentPrepaidFragment.this.getString(R.string.duration_type);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.duration_type)");
                        AddPaymentPrepaidFragment.access$showDropDownFor(fragment1, duration, selectedDurationId, title);
                        return;
                    }
                    fragment = AddPaymentPrepaidFragment.this;
                    messageId = R.string.oops_something_wrong;
                } else {
                    fragment = AddPaymentPrepaidFragment.this;
                    messageId = R.string.payment_gateway_select_message;
                }
                fragment.showMessage(fragment.getString(messageId));
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        getBinding().durationView.setOnValueTextViewClick(new DurationClick());
        AddPaymentPrepaidFragment fragment = this;
        // The click runs the validation and request in setupViews$lambda$34.
        getBinding().submitButton.setOnClickListener(view -> setupViews$lambda$34(fragment, view));
        DropDownDialog dropDownDialog2 = this.dropDownDialog;
        if (dropDownDialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDropDownDialog");
            dropDownDialog2 = null;
        }
        // Routes each picked row by dropDownType. For admin, reseller and company, a row whose id
        // differs, ignoring case, from the stored one is stored, recorded and reloads the next
        // level. Picking "7" again when "7" is stored only rewrites the view text. Payment method
        // and duration go to their LiveData, whose observers update the views, so those branches
        // return before the shared setValueText.
        dropDownDialog2.setOnItemSelectedListener((DropDownSelectListener) new DropDownSelectListener() {
            @Override
            public void onItemSelected(String checkId, String checkName) {
                Intrinsics.checkNotNullParameter(checkId, "checkId");
                Intrinsics.checkNotNullParameter(checkName, "checkName");
                int type = AddPaymentPrepaidFragment.access$getDropDownType$p(AddPaymentPrepaidFragment.this);
                PaymentViewModel viewModel = null;
                ReportDetailTextView selectedView;
                if (type == 0) {
                    if (!StringsKt.equals(AddPaymentPrepaidFragment.access$getAdminId$p(AddPaymentPrepaidFragment.this), checkId, true)) {
                        AddPaymentPrepaidFragment.access$setAdminId$p(AddPaymentPrepaidFragment.this, checkId);
                        AddPaymentPrepaidFragment.access$selectAdmin(AddPaymentPrepaidFragment.this, checkId, checkName);
                        PaymentViewModel viewModel1 = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(AddPaymentPrepaidFragment.this);
                        if (viewModel1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                        } else {
                            viewModel = viewModel1;
                        }
                        viewModel.loadResellerData(AddPaymentPrepaidFragment.access$getAdminId$p(AddPaymentPrepaidFragment.this));
                    }
                    selectedView = AddPaymentPrepaidFragment.this.getBinding().adminView;
                } else if (type == 1) {
                    if (!StringsKt.equals(AddPaymentPrepaidFragment.access$getResellerId$p(AddPaymentPrepaidFragment.this), checkId, true)) {
                        AddPaymentPrepaidFragment.access$setResellerId$p(AddPaymentPrepaidFragment.this, checkId);
                        AddPaymentPrepaidFragment.access$selectReseller(AddPaymentPrepaidFragment.this, checkId, checkName);
                        PaymentViewModel viewModel1 = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(AddPaymentPrepaidFragment.this);
                        if (viewModel1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                        } else {
                            viewModel = viewModel1;
                        }
                        viewModel.loadCompanyData(AddPaymentPrepaidFragment.access$getResellerId$p(AddPaymentPrepaidFragment.this));
                    }
                    selectedView = AddPaymentPrepaidFragment.this.getBinding().resellerView;
                } else if (type == 3) {
                    if (!StringsKt.equals(AddPaymentPrepaidFragment.access$getCompanyId$p(AddPaymentPrepaidFragment.this), checkId, true)) {
                        AddPaymentPrepaidFragment.access$setCompanyId$p(AddPaymentPrepaidFragment.this, checkId);
                        AddPaymentPrepaidFragment.access$selectCompany(AddPaymentPrepaidFragment.this, checkId, checkName);
                        PaymentViewModel viewModel1 = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(AddPaymentPrepaidFragment.this);
                        if (viewModel1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                            viewModel1 = null;
                        }
                        // These are the same two loads as after the automatic first company, and
                        // setCompanyInfo has already reset the old selections.
                        viewModel1.loadPaymentInfo(AddPaymentPrepaidFragment.access$getAdminId$p(AddPaymentPrepaidFragment.this),
                                AddPaymentPrepaidFragment.access$getResellerId$p(AddPaymentPrepaidFragment.this),
                                AddPaymentPrepaidFragment.access$getCompanyId$p(AddPaymentPrepaidFragment.this));
                        PaymentViewModel viewModel2 = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(AddPaymentPrepaidFragment.this);
                        if (viewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                        } else {
                            viewModel = viewModel2;
                        }
                        viewModel.loadPaymentVehicle(AddPaymentPrepaidFragment.access$getAdminId$p(AddPaymentPrepaidFragment.this),
                                AddPaymentPrepaidFragment.access$getResellerId$p(AddPaymentPrepaidFragment.this),
                                AddPaymentPrepaidFragment.access$getCompanyId$p(AddPaymentPrepaidFragment.this));
                    }
                    selectedView = AddPaymentPrepaidFragment.this.getBinding().companyView;
                } else if (type == 4) {
                    PaymentViewModel viewModel1 = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(AddPaymentPrepaidFragment.this);
                    if (viewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                        viewModel1 = null;
                    }
                    // parseInt throws NumberFormatException for a non-numeric id. The gateway-id
                    // observer then updates paymentId and paymentGatewayId.
                    viewModel1.getPaymentGatewayId().setValue(Integer.parseInt(checkId));
                    PaymentViewModel viewModel2 = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(AddPaymentPrepaidFragment.this);
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                    } else {
                        viewModel = viewModel2;
                    }
                    viewModel.getPaymentGatewayName().setValue(checkName);
                    // The name is set on the overview directly, because the gateway-name observer
                    // only updates the view.
                    AddPaymentPrepaidFragment.access$getPaymentOverview$p(AddPaymentPrepaidFragment.this).setPaymentGatewayName(checkName);
                    return;
                } else if (type == 5) {
                    PaymentViewModel viewModel1 = AddPaymentPrepaidFragment.access$getPaymentViewModel$p(AddPaymentPrepaidFragment.this);
                    if (viewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                    } else {
                        viewModel = viewModel1;
                    }
                    // The duration observer does the rest: overview, vehicle selection, view text
                    // and possibly a billing request.
                    viewModel.getDurationId().setValue(Integer.parseInt(checkId));
                    return;
                } else {
                    return;
                }
                // Reached only by the admin, reseller and company branches, whether or not the id
                // changed.
                selectedView.setValueText(checkName);
            }
        });
        final class AdminClick extends Lambda implements Function0 {
            AdminClick() {
                super(0);
            }

            /**
             * Opens the shared dialog with the current admin rows and id, and type 0 makes the
             * listener treat the choice as an admin.
             */
            public final void onClick() {
                AddPaymentPrepaidFragment.access$setDropDownType$p(AddPaymentPrepaidFragment.this, 0);
                AddPaymentPrepaidFragment fragment = AddPaymentPrepaidFragment.this;
                ArrayList list = AddPaymentPrepaidFragment.access$getAdminItems$p(fragment);
                String selectedId = AddPaymentPrepaidFragment.access$getAdminId$p(AddPaymentPrepaidFragment.this);
                String title = AddPaymentPrepaidFragment.this.getString(R.string.admin);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.admin)");
                AddPaymentPrepaidFragment.access$showDropDownFor(fragment, list, selectedId, title);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        getBinding().adminView.setOnValueTextViewClick(new AdminClick());
        final class ResellerClick extends Lambda implements Function0 {
            ResellerClick() {
                super(0);
            }

            /**
             * Same pattern as the admin picker, with type 1 for resellers.
             */
            public final void onClick() {
                AddPaymentPrepaidFragment.access$setDropDownType$p(AddPaymentPrepaidFragment.this, 1);
                AddPaymentPrepaidFragment fragment = AddPaymentPrepaidFragment.this;
                ArrayList list = AddPaymentPrepaidFragment.access$getResellerItems$p(fragment);
                String selectedId = AddPaymentPrepaidFragment.access$getResellerId$p(AddPaymentPrepaidFragment.this);
                String title = AddPaymentPrepaidFragment.this.getString(R.string.reseller);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.reseller)");
                AddPaymentPrepaidFragment.access$showDropDownFor(fragment, list, selectedId, title);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        getBinding().resellerView.setOnValueTextViewClick(new ResellerClick());
        final class CompanyClick extends Lambda implements Function0 {
            CompanyClick() {
                super(0);
            }

            /**
             * Same pattern as the admin picker, with type 3 for companies; type 2 is not used by
             * any picker.
             */
            public final void onClick() {
                AddPaymentPrepaidFragment.access$setDropDownType$p(AddPaymentPrepaidFragment.this, 3);
                AddPaymentPrepaidFragment fragment = AddPaymentPrepaidFragment.this;
                ArrayList list = AddPaymentPrepaidFragment.access$getCompanyItems$p(fragment);
                String selectedId = AddPaymentPrepaidFragment.access$getCompanyId$p(AddPaymentPrepaidFragment.this);
                String title = AddPaymentPrepaidFragment.this.getString(R.string.company);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.company)");
                AddPaymentPrepaidFragment.access$showDropDownFor(fragment, list, selectedId, title);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        getBinding().companyView.setOnValueTextViewClick(new CompanyClick());
    }

    /**
     * Validates the form in a fixed order and shows the message of the first rule that fails. Only
     * when every rule passes is the payment page requested with the overview and the indicator
     * shown. The contact fields are read first, so the request carries the current text. Visible
     * admin, reseller and company pickers need a non-zero id; then gateway, duration, vehicles,
     * name, email, mobile and a positive bill amount are checked.
     */
    private static final void setupViews$lambda$34(AddPaymentPrepaidFragment this$0, View it) {
        String str;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.readInputFields();
        // A hidden picker is not checked, so a user level that hides it can submit with its id at
        // 0.
        if (this$0.getBinding().adminView.getVisibility() == View.VISIBLE && this$0.paymentOverview.getAdminId() == 0) {
            str = this$0.getString(R.string.add_object_admin_validation);
        } else if (this$0.getBinding().resellerView.getVisibility() == View.VISIBLE && this$0.paymentOverview.getResellerId() == 0) {
            str = this$0.getString(R.string.add_object_reseller_validation);
        } else if (this$0.getBinding().companyView.getVisibility() == View.VISIBLE && this$0.paymentOverview.getCompanyId() == 0) {
            str = this$0.getString(R.string.add_object_company_validation);
        } else if (StringsKt.isBlank(this$0.paymentOverview.getPaymentId())) {
            str = this$0.getString(R.string.add_payment_gateway);
        } else if (Intrinsics.areEqual(this$0.paymentOverview.getDurationId(), "0")) {
            str = this$0.getString(R.string.add_payment_duration);
        } else if (StringsKt.isBlank(this$0.paymentOverview.getVehicleId())) {
            str = this$0.getString(R.string.add_payment_vehicle);
        } else {
            String nameText = this$0.getBinding().nameEdit.getValueText();
            if (nameText == null || nameText.length() == 0) {
                str = this$0.getString(R.string.add_payment_name_validation_message);
            } else {
                String emailText = this$0.getBinding().emailEdit.getValueText();
                if (emailText == null || emailText.length() == 0) {
                    str = this$0.getString(R.string.add_payment_email_validation_message);
                } else if (!ValidationUtils.isValidEmail(String.valueOf(this$0.getBinding().emailEdit.getValueText()))) {
                    str = this$0.getString(R.string.add_payment_valid_email_validation_message);
                } else if (String.valueOf(this$0.getBinding().mobileEdit.getValueText()).isEmpty()) {
                    str = this$0.getString(R.string.add_payment_mobile_validation_message);
                } else {
                    String mobileText = this$0.getBinding().mobileEdit.getValueText();
                    if (!ValidationUtils.isValidMobile(String.valueOf(mobileText))) {
                        str = this$0.getString(R.string.add_valid_payment_mobile_validation_message);
                    } else if (this$0.paymentOverview.getBillAmount() <= 0.0d) {
                        str = this$0.getString(R.string.add_payment_billing_amount);
                    } else {
                        PaymentViewModel paymentViewModel2 = this$0.paymentViewModel;
                        if (paymentViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                            paymentViewModel2 = null;
                        }
                        // The web-page observer navigates once the response carries a redirect
                        // url, and it hides this indicator on its next emission.
                        paymentViewModel2.requestWebPage(this$0.paymentOverview);
                        Unit unit = Unit.INSTANCE;
                        this$0.showLoading();
                        return;
                    }
                }
            }
        }
        this$0.showMessage(str);
    }

    /**
     * Records the admin in the overview and publishes it to the admin spinner LiveData for
     * display. parseInt throws on a non-numeric id. Nothing downstream is reset here; both callers
     * follow with loadResellerData.
     */
    private final void setAdminInfo(String adminId2, String adminName) {
        paymentOverview.setAdminId(Integer.parseInt(adminId2));
        paymentOverview.setAdminName(adminName);
        PaymentViewModel paymentViewModel2 = paymentViewModel;
        if (paymentViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            paymentViewModel2 = null;
        }
        paymentViewModel2.getAdminSpinner().setValue(new SpinnerItem(adminId2, adminName));
    }

    /**
     * Acts only on the toolbar home item, which resets the shared state before going back. true is
     * returned for every item, so the selection counts as handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            clearAndGoBack();
        }
        return true;
    }
}
