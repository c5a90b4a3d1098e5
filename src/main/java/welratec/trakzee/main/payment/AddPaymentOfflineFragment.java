/*
 * Runs the offline payment form. The user picks an admin, a reseller, a company, a payment method,
 * a duration and vehicles, types contact and cheque details, and submits. Requests go through the
 * activity-scoped PaymentViewModel, and the observer classes push each result into the binding and
 * into mPaymentData, the record that requestOfflinePayment finally sends. Selections cascade: an
 * admin or reseller list result selects its first entry and loads the next level, and a chosen
 * company loads payment info and vehicles. A duration plus a vehicle selection then loads the bill
 * amount. Leaving through resetAndNavigateBack clears the ViewModel's method and vehicle values
 * first.
 */
package welratec.trakzee.main.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import util.ErrorDialogHelper;
import util.ValidationUtils;

import app.listener.DropDownSelectListener;

import kotlin.text.StringsKt;

import androidx.navigation.NavDirections;

import kotlin.Unit;

import app.ui.BaseBindingFragment;
import app.ui.DateTimePickDialog;
import geofencevisit.DropDownDialog;

import payment.PaymentViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import data.Resource;

import welratec.trakzee.extra.DateFormatter;
import welratec.trakzee.models.AdminItem;
import welratec.trakzee.models.CompanyDataItem;
import welratec.trakzee.models.PaymentBillingAmount;
import welratec.trakzee.models.PaymentInfo;
import welratec.trakzee.models.PaymentOverviewItem;
import welratec.trakzee.models.PaymentTypeItem;
import welratec.trakzee.models.PaymentVehicleSelect;
import welratec.trakzee.models.ResellerItem;
import welratec.trakzee.models.SpinnerItem;

import app.viewbinding.FragmentAddPaymentOfflineBinding;

/**
 * Serves as the date picker's listener: the dialog built in onViewReady reports back through
 * onDatesPicked, onCleared and onCancelled.
 */
public final class AddPaymentOfflineFragment extends BaseBindingFragment<FragmentAddPaymentOfflineBinding> implements DateTimePickDialog.OnDatesPickedListener {

    public static final Companion Companion = new Companion();

    /**
     * One dropdown dialog is reused for every list; its single selection listener tells the lists
     * apart by mDialogType.
     */
    private DropDownDialog mDropDownDialog;
    /**
     * Which list the open dropdown shows: 0 admin, 1 reseller, 3 company, 4 duration, 5 payment
     * method. It is set just before showDropDown and read in onItemSelected.
     */
    private int mDialogType;
    private DateTimePickDialog mDateTimePickDialog;
    /**
     * Last cheque date picked; only its formatted text is copied into mPaymentData.
     */
    private Calendar calCheque;
    /**
     * Starts at 0, so onDatesPicked ignores a pick until the cheque date field's handler has set
     * it to 6.
     */
    private int mMode;
    /**
     * Dropdown entries rebuilt by the list observers. Entry 0 is the one auto-selected after each
     * successful load.
     */
    private ArrayList<SpinnerItem> alAdmin = new ArrayList<>();
    private ArrayList<SpinnerItem> alReseller = new ArrayList<>();
    private ArrayList<SpinnerItem> alCompany = new ArrayList<>();
    /**
     * Ids of the current admin, reseller and company. All three are passed together to
     * loadPaymentInfo, loadPaymentVehicle and loadBillingAmount, and each stays empty until a list
     * result or a pick fills it.
     */
    private String mAdminId = "";
    private String mResellerId = "";
    private String mCompanyId = "";
    /**
     * Chosen payment method id as text, set only by PaymentIdObserver. While it is empty, the
     * vehicle and duration fields refuse to open.
     */
    private String mPaymentTypeId = "";
    /**
     * Record built up across the whole form and handed as is to requestOfflinePayment on submit.
     */
    private PaymentOverviewItem mPaymentData;
    private PaymentViewModel mPaymentViewModel;
    /**
     * Last successful payment info. It supplies the duration entries, the offline methods and the
     * contact defaults, and it is null until loadPaymentInfo succeeds.
     */
    private PaymentInfo mPaymentInfo;
    /**
     * Kept so that OfflinePaymentObserver can disable it before passing the back press on to the
     * activity.
     */
    private OnBackPressedCallback mBackCallback;

    public AddPaymentOfflineFragment() {
        // The base class receives the view binding's inflate method as its factory for the layout.
        super(FragmentAddPaymentOfflineBinding::inflate);
    }

    @Override
    protected String getScreenName() {
        return "offline_payment";
    }

    @Override
    protected void onViewReady(View rootView, Bundle bundle) {
        String title = getString(R.string.payment);
        setToolbarTitle(title);
        // The ViewModel is scoped to the activity, so its LiveData values outlive this fragment
        // and the trip to vehicle selection and back. That is why resetAndNavigateBack has to
        // clear them before leaving.
        mPaymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
        mDateTimePickDialog = new DateTimePickDialog(requireActivity(), false, false, 6, null);
        mDateTimePickDialog.setDateOnly(true);
        mDateTimePickDialog.setPickerTitle(getResources().getString(R.string.date));
        // The cheque date field is the only place that shows this dialog, so every callback here
        // concerns the cheque date.
        mDateTimePickDialog.setOnDatesPickedListener(this, 31);
        // Kept while the fragment lives: back from the vehicle selection, whose return makes the view
        // anew, the payer chosen is shown again (its lists are not delivered twice).
        if (mPaymentData == null) {
            mPaymentData = new PaymentOverviewItem();
        }
        getBinding().tvAdmin.setValueText(mPaymentData.getAdminName());
        getBinding().tvReseller.setValueText(mPaymentData.getResellerName());
        getBinding().tvCompany.setValueText(mPaymentData.getCompanyName());

        // Hide the selectors above the logged-in user's own level
        switch (getSessionHelper().getUserLevel()) {
            case 2:
                getBinding().tvAdmin.setVisibility(View.GONE);
                break;
            case 3:
                getBinding().tvAdmin.setVisibility(View.GONE);
                getBinding().tvReseller.setVisibility(View.GONE);
                break;
            case 4:
                getBinding().tvAdmin.setVisibility(View.GONE);
                getBinding().tvReseller.setVisibility(View.GONE);
                getBinding().tvCompany.setVisibility(View.GONE);
                break;
            case 5:
                getBinding().tvAdmin.setVisibility(View.GONE);
                getBinding().tvReseller.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        mDropDownDialog = new DropDownDialog(requireActivity(), R.style.FullScreenDialog);
        getBinding().toolbarLayout.toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));

        // Most observers use the fragment as owner, so they stay registered across view
        // recreation. The offline payment result uses the view's owner and stops with the view.
        LiveData companyList = mPaymentViewModel.getCompanyList();
        companyList.observe(this, new CompanyListObserver());
        LiveData resellerList = mPaymentViewModel.getResellerList();
        resellerList.observe(this, new ResellerListObserver());
        LiveData adminList = mPaymentViewModel.getAdminList();
        adminList.observe(this, new AdminListObserver());
        LiveData paymentInfo = mPaymentViewModel.getPaymentInfo();
        paymentInfo.observe(this, new PaymentInfoObserver());
        LiveData mobileNo = mPaymentViewModel.getMobileNo();
        mobileNo.observe(this, new MobileObserver());
        LiveData name = mPaymentViewModel.getName();
        name.observe(this, new NameObserver());
        LiveData email = mPaymentViewModel.getEmail();
        email.observe(this, new EmailObserver());
        LiveData paymentTypeId = mPaymentViewModel.getPaymentGatewayId();
        paymentTypeId.observe(this, new PaymentIdObserver());
        LiveData durationId = mPaymentViewModel.getDurationId();
        durationId.observe(this, new DurationObserver());
        LiveData paymentMethodName = mPaymentViewModel.getPaymentGatewayName();
        paymentMethodName.observe(this, new PaymentMethodObserver());
        LiveData vehicleSelection = mPaymentViewModel.getVehicleSelect();
        vehicleSelection.observe(this, new VehicleSelectObserver());
        LiveData billingAmount = mPaymentViewModel.getBillingAmount();
        billingAmount.observe(this, new BillingObserver());
        LiveData offlinePayment = mPaymentViewModel.getOfflinePayment();
        offlinePayment.observe(getViewLifecycleOwner(), new OfflinePaymentObserver());

        // Opens the admin list with the current admin preselected; the pick is handled in case 0
        // of onItemSelected.
        getBinding().tvAdmin.setOnValueTextViewClick(() -> {
            mDialogType = 0;
            showDropDown(alAdmin, mAdminId, getString(R.string.admin));
            return Unit.INSTANCE;
        });
        getBinding().tvReseller.setOnValueTextViewClick(() -> {
            mDialogType = 1;
            showDropDown(alReseller, mResellerId, getString(R.string.reseller));
            return Unit.INSTANCE;
        });
        getBinding().tvCompany.setOnValueTextViewClick(() -> {
            mDialogType = 3;
            showDropDown(alCompany, mCompanyId, getString(R.string.company));
            return Unit.INSTANCE;
        });
        // The method list is rebuilt on every tap from the payment info's offline methods. If the
        // ViewModel id is null, String.valueOf gives the text "null" rather than null, so
        // showDropDown still opens the dialog.
        getBinding().tvPaymentMethod.setOnValueTextViewClick(() -> {
            if (mPaymentInfo != null) {
                mDialogType = 5;
                ArrayList<SpinnerItem> alPaymentMethod = new ArrayList<>();
                for (PaymentTypeItem sp : mPaymentInfo.getPaymentMethodOffline()) {
                    alPaymentMethod.add(new SpinnerItem(String.valueOf(sp.getId()), sp.getName()));
                }
                showDropDown(alPaymentMethod, String.valueOf(mPaymentViewModel.getPaymentGatewayId().getValue()), getString(R.string.payment_method));
            } else {
                showMessage(getString(R.string.oops_something_wrong));
            }
            return Unit.INSTANCE;
        });
        // collectInputValues runs before navigating, so typed name, email and mobile reach the
        // ViewModel. Their observers can then refill the fields when this view is rebuilt on
        // return.
        getBinding().tvVehicle.setOnValueTextViewClick(() -> {
            if (mPaymentTypeId.length() > 0) {
                collectInputValues();
                NavDirections directions = PaymentNavActions.Companion.actionToSelectVehicle();
                NavHostFragment.findNavController(this).navigate(directions);
            } else {
                showMessage(getString(R.string.payment_gateway_select_message));
            }
            return Unit.INSTANCE;
        });
        // Uses the duration entries from the payment info, with the record's current duration id
        // as the preselected entry.
        getBinding().tvDuration.setOnValueTextViewClick(() -> {
            if (mPaymentTypeId.length() > 0) {
                String durationTitle = getString(R.string.duration_type);
                mDropDownDialog.setHeaderTitle(durationTitle);
                if (mPaymentInfo != null) {
                    mDialogType = 4;
                    showDropDown(mPaymentInfo.getDuration(), mPaymentData.getDurationId(), durationTitle);
                } else {
                    showMessage(getString(R.string.oops_something_wrong));
                }
            } else {
                showMessage(getString(R.string.payment_gateway_select_message));
            }
            return Unit.INSTANCE;
        });
        getBinding().btnSubmit.setOnClickListener(view -> onSubmitClick(this, view));
        // Tied to this form's view. While this screen is active, the system back press
        // runs the same reset as the toolbar arrow.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), mBackCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                resetAndNavigateBack();
            }
        });

        mDropDownDialog.setOnItemSelectedListener(new DropDownSelectListener() {
            @Override
            public void onItemSelected(String checkId, String checkName) {
                switch (mDialogType) {
                    case 0:
                        // The comparison ignores case. Picking the same admin again only rewrites
                        // the label, with no reload that would reset the reseller and company
                        // chain below it.
                        if (!StringsKt.equals(mAdminId, checkId, true)) {
                            mAdminId = checkId;
                            setAdminSelection(checkId, checkName);
                            // The result reaches ResellerListObserver, which selects the first
                            // reseller and continues the cascade to companies.
                            mPaymentViewModel.loadResellerData(mAdminId);
                        }
                        getBinding().tvAdmin.setValueText(checkName);
                        break;
                    case 1:
                        if (!StringsKt.equals(mResellerId, checkId, true)) {
                            mResellerId = checkId;
                            setResellerSelection(checkId, checkName);
                            mPaymentViewModel.loadCompanyData(mResellerId);
                        }
                        getBinding().tvReseller.setValueText(checkName);
                        break;
                    case 3:
                        if (!StringsKt.equals(mCompanyId, checkId, true)) {
                            mCompanyId = checkId;
                            setCompanySelection(checkId, checkName);
                            // Duration, vehicles, bill amount and method belong to the previous
                            // company, so they are cleared before that company's info and vehicles
                            // reload. The bill amount of 0.0 fails submit until a new bill
                            // arrives.
                            mPaymentData.setDurationId("");
                            mPaymentData.setVehicleId("");
                            mPaymentData.setBillAmount(0.0);
                            mPaymentData.setPaymentId("");
                            mPaymentViewModel.loadPaymentInfo(mAdminId, mResellerId, mCompanyId);
                            mPaymentViewModel.loadPaymentVehicle(mAdminId, mResellerId, mCompanyId);
                        }
                        getBinding().tvCompany.setValueText(checkName);
                        break;
                    case 4:
                        // Duration and method are only written to the ViewModel here.
                        // DurationObserver and PaymentIdObserver make the form changes, so the
                        // same changes replay when the view is rebuilt.
                        mPaymentViewModel.getDurationId().setValue(Integer.parseInt(checkId));
                        break;
                    case 5:
                        mPaymentViewModel.getPaymentGatewayId().setValue(Integer.parseInt(checkId));
                        mPaymentViewModel.getPaymentGatewayName().setValue(checkName);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onDatesPicked(Calendar calFrom, Calendar calTo) {
        // Mode 6: the cheque date picker is open
        if (mMode == 6) {
            calCheque = calFrom;
            String chequeDate = DateFormatter.INSTANCE.format(getSessionHelper().getDateFormat(), calCheque.getTimeInMillis());
            mPaymentData.setChequeDate(chequeDate);
            getBinding().tvChequeDate.setValueText(chequeDate);
        }
        mDateTimePickDialog.dismissPicker();
    }

    /**
     * Copies each field whose text is non-null into mPaymentData. A null text leaves the record's
     * earlier value untouched, and an exception from a setter stores an empty string instead.
     */
    private final void collectInputValues() {
        String name = getBinding().etName.getValueText();
        if (name != null) {
            try {
                mPaymentData.setName(name);
                // Name, email and mobile also go to the ViewModel, which Name, Email and
                // MobileObserver read back into the fields. Reference number and additional info
                // live only in the record.
                mPaymentViewModel.getName().setValue(name);
            } catch (Exception e) {
                mPaymentData.setName("");
                e.printStackTrace();
            }
        }

        String email = getBinding().etEmail.getValueText();
        if (email != null) {
            try {
                mPaymentData.setEmail(email);
                mPaymentViewModel.getEmail().setValue(email);
            } catch (Exception e) {
                mPaymentData.setEmail("");
                e.printStackTrace();
            }
        }

        String mobileNo = getBinding().etMobileNo.getValueText();
        if (mobileNo != null) {
            try {
                mPaymentData.setMobileNo(mobileNo);
                mPaymentViewModel.getMobileNo().setValue(mobileNo);
            } catch (Exception e) {
                mPaymentData.setMobileNo("");
                e.printStackTrace();
            }
        }

        String referenceNo = getBinding().etReferenceNo.getValueText();
        if (referenceNo != null) {
            try {
                mPaymentData.setReferenceNo(referenceNo);
            } catch (Exception e) {
                mPaymentData.setReferenceNo("");
                e.printStackTrace();
            }
        }

        String additionalInfo = getBinding().etAdditionalInfo.getValueText();
        if (additionalInfo != null) {
            try {
                mPaymentData.setAdditionalInfo(additionalInfo);
            } catch (Exception e) {
                mPaymentData.setAdditionalInfo("");
                e.printStackTrace();
            }
        }

        // Bank and cheque details are read only for payment id "9", the method whose fields
        // PaymentIdObserver shows. Other methods keep whatever the record held before.
        if (Objects.equals(mPaymentData.getPaymentId(), "9")) {
            String bankName = getBinding().etBankName.getValueText();
            if (bankName != null) {
                try {
                    mPaymentData.setBankName(bankName);
                } catch (Exception e) {
                    mPaymentData.setBankName("");
                    e.printStackTrace();
                }
            }

            String chequeDate = getBinding().tvChequeDate.getValueText();
            if (chequeDate != null) {
                try {
                    mPaymentData.setChequeDate(chequeDate);
                } catch (Exception e) {
                    mPaymentData.setChequeDate("");
                    e.printStackTrace();
                }
            }

            String chequeNo = getBinding().etChequeNo.getValueText();
            if (chequeNo != null) {
                try {
                    mPaymentData.setChequeNo(chequeNo);
                } catch (Exception e) {
                    mPaymentData.setChequeNo("");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The numeric id is parsed from the dropdown's text id, so a non-numeric id throws
     * NumberFormatException. The name is stored alongside it.
     */
    private final void setAdminSelection(String id, String name) {
        mPaymentData.setAdminId(Integer.parseInt(id));
        mPaymentData.setAdminName(name);
    }

    /**
     * Same as setAdminSelection, for the reseller id and name.
     */
    private final void setResellerSelection(String id, String name) {
        mPaymentData.setResellerId(Integer.parseInt(id));
        mPaymentData.setResellerName(name);
    }

    /**
     * Same as setAdminSelection, for the company id and name.
     */
    private final void setCompanySelection(String id, String name) {
        mPaymentData.setCompanyId(Integer.parseInt(id));
        mPaymentData.setCompanyName(name);
    }

    /**
     * The title is set first, but when the initial id is null the dialog is not shown at all.
     */
    private final void showDropDown(ArrayList<SpinnerItem> listData, String mInitId, String title) {
        mDropDownDialog.setHeaderTitle(title);
        if (mInitId != null) {
            mDropDownDialog.setItems(listData, mInitId);
            mDropDownDialog.show();
        }
    }

    // Fills the empty contact fields and the bill amount from the loaded payment info
    private final void populateFromPaymentInfo() {
        // Only empty fields are filled, so typed or restored values win. String.valueOf turns a
        // null field text into "null", length 4, so a null field counts as filled. The bill amount
        // field is always replaced by the payment info's amount until BillingObserver writes the
        // computed one.
        if (mPaymentInfo != null) {
            if (String.valueOf(getBinding().etName.getValueText()).length() == 0) {
                getBinding().etName.setValueText(mPaymentInfo.getName());
            }
            if (String.valueOf(getBinding().etEmail.getValueText()).length() == 0) {
                getBinding().etEmail.setValueText(mPaymentInfo.getEmail());
            }
            if (String.valueOf(getBinding().etMobileNo.getValueText()).length() == 0) {
                getBinding().etMobileNo.setValueText(mPaymentInfo.getMobileNo());
            }
            getBinding().tvBillAmount.setValueText(String.valueOf(mPaymentInfo.getBillAmount()));
        }
    }

    /**
     * Clears method, reference, note, status, selected vehicles and vehicle selection in the
     * shared ViewModel, so the next visit does not start with this visit's choices. Duration,
     * name, email and mobile are not cleared here. It then pops this destination.
     */
    public final void resetAndNavigateBack() {
        mPaymentViewModel.getPaymentGatewayId().setValue(null);
        mPaymentViewModel.getPaymentGatewayName().setValue(null);
        mPaymentViewModel.getPaymentReference().setValue(null);
        mPaymentViewModel.getPaymentNote().setValue(null);
        mPaymentViewModel.getPaymentStatus().setValue(null);
        mPaymentViewModel.getSelectedVehicles().setValue(null);
        mPaymentViewModel.getVehicleSelect().setValue(null);
        NavHostFragment.findNavController(this).popBackStack();
    }

    /**
     * Target of the toolbar arrow; it runs the same reset as the system back press.
     */
    private static void onNavigationClick(AddPaymentOfflineFragment fragment, View view) {
        fragment.resetAndNavigateBack();
    }

    /**
     * Copies the fields into the record, then tests the checks in order and shows only the first
     * failing message. For example, with a blank duration and an empty name, only the duration
     * message appears.
     */
    private static void onSubmitClick(AddPaymentOfflineFragment fragment, View view) {
        fragment.collectInputValues();
        String message = null;
        if (fragment.getBinding().tvAdmin.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(fragment.getBinding().tvAdmin.getValueText())) {
            message = "Select Admin";
        } else if (fragment.getBinding().tvReseller.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(fragment.getBinding().tvReseller.getValueText())) {
            message = "Select Reseller";
        } else if (fragment.getBinding().tvCompany.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(fragment.getBinding().tvCompany.getValueText())) {
            message = "Select Company";
        } else if (StringsKt.isBlank(fragment.mPaymentData.getDurationId())) {
            message = fragment.getString(R.string.add_payment_duration);
        } else if (StringsKt.isBlank(fragment.mPaymentData.getVehicleId())) {
            message = fragment.getString(R.string.add_payment_vehicle);
        } else if (TextUtils.isEmpty(fragment.getBinding().etName.getValueText())) {
            message = fragment.getString(R.string.add_payment_name_validation_message);
        } else if (TextUtils.isEmpty(fragment.getBinding().etEmail.getValueText())) {
            message = fragment.getString(R.string.add_payment_email_validation_message);
        } else if (!ValidationUtils.isValidEmail(String.valueOf(fragment.getBinding().etEmail.getValueText()))) {
            message = fragment.getString(R.string.add_payment_valid_email_validation_message);
        } else if (TextUtils.isEmpty(fragment.getBinding().etMobileNo.getValueText())) {
            message = fragment.getString(R.string.add_payment_mobile_validation_message);
        } else if (!ValidationUtils.isValidMobile(String.valueOf(fragment.getBinding().etMobileNo.getValueText()))) {
            message = fragment.getString(R.string.add_valid_payment_mobile_validation_message);
        } else if (fragment.mPaymentData.getBillAmount() <= 0.0) {
            message = fragment.getString(R.string.add_payment_billing_amount);
        } else if (StringsKt.isBlank(fragment.mPaymentData.getPaymentId())) {
            message = fragment.getString(R.string.add_payment_gateway);
        } else if (fragment.getBinding().etBankName.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(fragment.getBinding().etBankName.getValueText())) {
            message = "Add Bank name";
        } else if (fragment.getBinding().etChequeNo.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(fragment.getBinding().etChequeNo.getValueText())) {
            message = "Add cheque no";
        } else if (fragment.getBinding().tvChequeDate.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(fragment.getBinding().tvChequeDate.getValueText())) {
            message = "Add Cheque Date";
        }
        if (message != null) {
            fragment.showMessage(message);
        } else {
            // All checks passed: the offline payment is recorded.
            fragment.mPaymentViewModel.requestOfflinePayment(fragment.mPaymentData);
        }

        // Installed on each submit click whatever the validation result. Mode 6 makes
        // onDatesPicked write the picked day as the cheque date.
        fragment.getBinding().tvChequeDate.setOnValueTextViewClick(() -> {
            fragment.mMode = 6;
            fragment.mDateTimePickDialog.show();
            return Unit.INSTANCE;
        });
    }

    /**
     * Empty holder with a private constructor; the static Companion field is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * On success it rebuilds alCompany and selects the first company. It then clears the record's
     * duration, vehicles, bill and method, and loads that company's payment info and vehicles.
     * Loading shows the spinner and an error shows the error dialog.
     */
    private final class CompanyListObserver implements Observer<Resource<? extends ArrayList<CompanyDataItem>>> {
        @Override
        public void onChanged(Resource<? extends ArrayList<CompanyDataItem>> resource) {
            if (resource == null) {
                return;
            }
            if (resource instanceof Resource.Success) {
                alCompany.clear();
                // Company entries are copied without the null checks that the reseller and admin
                // lists apply.
                ArrayList<CompanyDataItem> companies = ((Resource.Success<? extends ArrayList<CompanyDataItem>>) resource).getData();
                int size = companies.size();
                for (int i = 0; i < size; i++) {
                    alCompany.add(new SpinnerItem(companies.get(i).getCompanyId(), companies.get(i).getCompanyName()));
                }

                if (alCompany.size() > 0) {
                    mCompanyId = alCompany.get(0).getSpinnerId();
                    getBinding().tvCompany.setValueText(alCompany.get(0).getSpinnerText());
                    setCompanySelection(alCompany.get(0).getSpinnerId(), alCompany.get(0).getSpinnerText());
                    mPaymentData.setDurationId("");
                    mPaymentData.setVehicleId("");
                    mPaymentData.setBillAmount(0.0);
                    mPaymentData.setPaymentId("");
                    mPaymentViewModel.loadPaymentInfo(mAdminId, mResellerId, mCompanyId);
                    mPaymentViewModel.loadPaymentVehicle(mAdminId, mResellerId, mCompanyId);
                } else {
                    getBinding().tvCompany.setValueText(getString(R.string.no_record_found));
                }
            } else if (resource instanceof Resource.Loading) {
                showLoading();
            } else if (resource instanceof Resource.Error) {
                hideLoading();
                ErrorDialogHelper.handleError((Resource.Error) resource, requireActivity());
            }
        }
    }

    /**
     * On success it clears mCompanyId before rebuilding, so no company of the previous reseller is
     * reused. Entries with a null id or name are skipped, and the first remaining reseller is
     * selected.
     */
    private final class ResellerListObserver implements Observer<Resource<? extends ArrayList<ResellerItem>>> {
        @Override
        public void onChanged(Resource<? extends ArrayList<ResellerItem>> resource) {
            if (resource == null) {
                return;
            }
            if (resource instanceof Resource.Success) {
                alReseller.clear();
                mCompanyId = "";
                ArrayList<ResellerItem> resellers = ((Resource.Success<? extends ArrayList<ResellerItem>>) resource).getData();
                int size = resellers.size();
                for (int i = 0; i < size; i++) {
                    String resellerId = resellers.get(i).getResellerId();
                    if (resellerId != null) {
                        String resellerName = resellers.get(i).getResellerName();
                        if (resellerName != null) {
                            alReseller.add(new SpinnerItem(resellerId, resellerName));
                        }
                    }
                }

                if (alReseller.size() > 0) {
                    mResellerId = alReseller.get(0).getSpinnerId();
                    getBinding().tvReseller.setValueText(alReseller.get(0).getSpinnerText());
                    setResellerSelection(alReseller.get(0).getSpinnerId(), alReseller.get(0).getSpinnerText());
                    mPaymentViewModel.loadCompanyData(mResellerId);
                } else {
                    alCompany.clear();
                    getBinding().tvReseller.setValueText(getString(R.string.no_record_found));
                    getBinding().tvCompany.setValueText(getString(R.string.no_record_found));
                }
            } else if (resource instanceof Resource.Loading) {
                showLoading();
            } else if (resource instanceof Resource.Error) {
                hideLoading();
                ErrorDialogHelper.handleError((Resource.Error) resource, requireActivity());
            }
        }
    }

    /**
     * Top of the cascade. On success it clears the reseller and company ids, keeps only entries
     * with a non-null id and name, selects the first admin and loads its resellers. For example, a
     * first admin with id "5" leads to loadResellerData("5").
     */
    private final class AdminListObserver implements Observer<Resource<? extends ArrayList<AdminItem>>> {
        @Override
        public void onChanged(Resource<? extends ArrayList<AdminItem>> resource) {
            if (resource == null) {
                return;
            }
            if (resource instanceof Resource.Success) {
                alAdmin.clear();
                mResellerId = "";
                mCompanyId = "";
                hideLoading();
                ArrayList<AdminItem> admins = ((Resource.Success<? extends ArrayList<AdminItem>>) resource).getData();
                int size = admins.size();
                for (int i = 0; i < size; i++) {
                    String adminId = admins.get(i).getAdminId();
                    if (adminId != null) {
                        String adminName = admins.get(i).getAdminName();
                        if (adminName != null) {
                            alAdmin.add(new SpinnerItem(adminId, adminName));
                        }
                    }
                }

                if (alAdmin.size() > 0) {
                    mAdminId = alAdmin.get(0).getSpinnerId();
                    getBinding().tvAdmin.setValueText(alAdmin.get(0).getSpinnerText());
                    setAdminSelection(alAdmin.get(0).getSpinnerId(), alAdmin.get(0).getSpinnerText());
                    mPaymentViewModel.loadResellerData(mAdminId);
                } else {
                    alReseller.clear();
                    alCompany.clear();
                    getBinding().tvAdmin.setValueText(getString(R.string.no_record_found));
                    getBinding().tvReseller.setValueText(getString(R.string.no_record_found));
                    getBinding().tvCompany.setValueText(getString(R.string.no_record_found));
                }
            } else if (resource instanceof Resource.Loading) {
                showLoading();
            } else if (resource instanceof Resource.Error) {
                hideLoading();
                ErrorDialogHelper.handleError((Resource.Error) resource, requireActivity());
            }
        }
    }

    /**
     * Stores the info, and if the ViewModel holds a duration id, shows its matching label. The
     * first duration entry is then written to the record, the label and any existing vehicle
     * selection, so after this the record carries that first entry's id.
     */
    private final class PaymentInfoObserver implements Observer<Resource<PaymentInfo>> {
        @Override
        public void onChanged(Resource<PaymentInfo> resource) {
            if (resource == null) {
                return;
            }
            if (resource instanceof Resource.Success) {
                hideLoading();
                PaymentInfo info = ((Resource.Success<PaymentInfo>) resource).getData();
                mPaymentInfo = info;
                if ((Integer) mPaymentViewModel.getDurationId().getValue() != null) {
                    mPaymentData.setDurationId(String.valueOf(mPaymentViewModel.getDurationId().getValue()));
                    SpinnerItem selected = null;
                    for (SpinnerItem item : mPaymentInfo.getDuration()) {
                        if (Objects.equals(item.getSpinnerId(), mPaymentData.getDurationId())) {
                            selected = item;
                            break;
                        }
                    }
                    getBinding().tvDuration.setValueText(selected.getSpinnerText());
                }

                PaymentVehicleSelect vs = (PaymentVehicleSelect) mPaymentViewModel.getVehicleSelect().getValue();
                if (vs != null) {
                    // The selection object is changed in place without setValue, so
                    // VehicleSelectObserver is not run again here.
                    vs.setDurationId(Integer.parseInt(info.getDuration().get(0).getSpinnerId()));
                }
                mPaymentData.setDurationId(info.getDuration().get(0).getSpinnerId());
                getBinding().tvDuration.setValueText(info.getDuration().get(0).getSpinnerText());
                populateFromPaymentInfo();
            } else if (resource instanceof Resource.Loading) {
                showLoading();
            } else if (resource instanceof Resource.Error) {
                hideLoading();
                ErrorDialogHelper.handleError((Resource.Error) resource, requireActivity());
            }
        }
    }

    /**
     * Writes the ViewModel value into the field only when it is non-empty, so an empty value never
     * wipes typed text.
     */
    private final class MobileObserver implements Observer<String> {
        @Override
        public void onChanged(String it) {
            if (it.length() > 0) {
                getBinding().etMobileNo.setValueText(it);
            }
        }
    }

    /**
     * Same as MobileObserver, for the name field.
     */
    private final class NameObserver implements Observer<String> {
        @Override
        public void onChanged(String it) {
            if (it.length() > 0) {
                getBinding().etName.setValueText(it);
            }
        }
    }

    /**
     * Same as MobileObserver, for the email field.
     */
    private final class EmailObserver implements Observer<String> {
        @Override
        public void onChanged(String it) {
            if (it.length() > 0) {
                getBinding().etEmail.setValueText(it);
            }
        }
    }

    /**
     * A null id, as set by resetAndNavigateBack, is ignored and the field visibility stays as it
     * was.
     */
    private final class PaymentIdObserver implements Observer<Integer> {
        @Override
        public void onChanged(Integer it) {
            if (it != null) {
                int paymentId = it;
                mPaymentData.setPaymentId(String.valueOf(paymentId));
                mPaymentTypeId = String.valueOf(paymentId);
                // Method 9 needs bank and cheque details, method 10 needs no reference number. Set
                // here, not in the picker, so that the form's view made anew (back from the vehicle
                // selection) shows the method's fields again.
                if (Objects.equals(mPaymentTypeId, "9")) {
                    getBinding().etBankName.setVisibility(View.VISIBLE);
                    getBinding().etChequeNo.setVisibility(View.VISIBLE);
                    getBinding().tvChequeDate.setVisibility(View.VISIBLE);
                    getBinding().etReferenceNo.setVisibility(View.GONE);
                } else if (Objects.equals(mPaymentTypeId, "10")) {
                    getBinding().etBankName.setVisibility(View.GONE);
                    getBinding().etChequeNo.setVisibility(View.GONE);
                    getBinding().tvChequeDate.setVisibility(View.GONE);
                    getBinding().etReferenceNo.setVisibility(View.GONE);
                } else {
                    getBinding().etBankName.setVisibility(View.GONE);
                    getBinding().etChequeNo.setVisibility(View.GONE);
                    getBinding().tvChequeDate.setVisibility(View.GONE);
                    getBinding().etReferenceNo.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Reuses the current vehicle selection or makes a new one, then sets its duration id and the
     * matching label and posts it back. For example, duration 3 is posted and
     * VehicleSelectObserver runs; if vehicles are chosen, it requests the bill for duration 3.
     */
    private final class DurationObserver implements Observer<Integer> {
        @Override
        public void onChanged(Integer it) {
            if (it != null) {
                int durationId = it;
                mPaymentData.setDurationId(String.valueOf(durationId));
                PaymentVehicleSelect vs = new PaymentVehicleSelect();
                if (mPaymentViewModel.getVehicleSelect().getValue() != null) {
                    vs = (PaymentVehicleSelect) mPaymentViewModel.getVehicleSelect().getValue();
                }
                vs.setDurationId(durationId);
                SpinnerItem spinnerItem = null;
                for (SpinnerItem item : mPaymentInfo.getDuration()) {
                    if (Objects.equals(item.getSpinnerId(), String.valueOf(durationId))) {
                        spinnerItem = item;
                        break;
                    }
                }
                vs.setDurationName(spinnerItem.getSpinnerText());
                getBinding().tvDuration.setValueText(vs.getDurationName());
                mPaymentViewModel.getVehicleSelect().setValue(vs);
            }
        }
    }

    /**
     * Shows the chosen method's name; the null set by resetAndNavigateBack is ignored.
     */
    private final class PaymentMethodObserver implements Observer<String> {
        @Override
        public void onChanged(String it) {
            if (it != null) {
                getBinding().tvPaymentMethod.setValueText(it);
            }
        }
    }

    /**
     * Shows the vehicle count and copies the duration and vehicle ids into the record, which
     * onSubmitClick then checks for blanks.
     */
    private final class VehicleSelectObserver implements Observer<PaymentVehicleSelect> {
        @Override
        public void onChanged(PaymentVehicleSelect it) {
            if (it != null) {
                getBinding().tvVehicle.setValueText(it.getTotalNoVehicle());
                mPaymentData.setDurationId(String.valueOf(it.getDurationId()));
                mPaymentData.setVehicleId(it.getVehicleId());
                // A bill is requested only when the duration id is positive and StringsKt.r does not
                // reject the vehicle id. BillingObserver undoes this showLoading, since it hides
                // loading on every update, including a null one.
                if (it.getDurationId() > 0 && !StringsKt.isBlank(it.getVehicleId())) {
                    mPaymentViewModel.loadBillingAmount(it.getDurationId(), it.getVehicleId(), mPaymentTypeId,
                            mAdminId, mResellerId, mCompanyId);
                    showLoading();
                }
            }
        }
    }

    /** Shows the server's message and leaves the form, or shows the error. */
    private final class OfflinePaymentObserver implements Observer<Resource<String>> {
        @Override
        public void onChanged(Resource<String> resource) {
            if (resource instanceof Resource.Success) {
                hideLoading();
                showMessage(((Resource.Success<String>) resource).getData());
                // Leaves as the prepaid form does: its values cleared, then the host's back (this
                // form is the start destination, which popBackStack does not leave).
                mBackCallback.setEnabled(false);
                resetAndNavigateBack();
                // With its own callback disabled, the dispatcher passes this press on instead of
                // running resetAndNavigateBack a second time.
                requireActivity().onBackPressed();
            } else if (resource instanceof Resource.Loading) {
                showLoading();
            } else if (resource instanceof Resource.Error) {
                hideLoading();
                ErrorDialogHelper.handleError((Resource.Error) resource, requireActivity());
            }
        }
    }

    /**
     * Any update hides the spinner. A success shows nothing new unless it carries both pricing
     * keys, and an error shows the error dialog.
     */
    private final class BillingObserver implements Observer<Resource<JsonObject>> {
        @Override
        public void onChanged(Resource<JsonObject> resource) {
            hideLoading();
            if (resource == null) {
                return;
            }
            if (resource instanceof Resource.Success) {
                JsonObject data = ((Resource.Success<JsonObject>) resource).getData();
                // Without both keys the record keeps its previous bill amount, such as the 0.0
                // left by a company change. The two nested values are stored as JSON text via
                // toString, and Gson parses the whole object for the numbers.
                if (data.has("project_wise_pricing") && data.has("taxes_and_charges")) {
                    PaymentBillingAmount billingData = new Gson().fromJson(data.toString(), PaymentBillingAmount.class);
                    mPaymentData.setProjectWisePricing(data.get("project_wise_pricing").toString());
                    mPaymentData.setTaxesAndCharges(data.get("taxes_and_charges").toString());
                    mPaymentData.setBillAmount(billingData.getBillAmount());
                    mPaymentData.setAmount(billingData.getAmount());
                    mPaymentData.setTotalTax(billingData.getTotalTax());
                    getBinding().tvBillAmount.setValueText(String.valueOf(billingData.getBillAmount()));
                }
            } else if (resource instanceof Resource.Error) {
                ErrorDialogHelper.handleError((Resource.Error) resource, requireActivity());
            }
        }
    }
}
