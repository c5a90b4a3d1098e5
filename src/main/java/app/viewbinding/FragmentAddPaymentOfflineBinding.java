/*
 * Inflates the offline payment form and keeps typed references to its toolbar, its read-only
 * picker and amount rows, its editable contact, reference and cheque fields, and its submit
 * button. The only way in is inflate, which creates the root and passes it to the private
 * constructor. The constructor looks every child up once by id, so callers read the fields
 * directly afterwards instead of searching the tree again. All references share the lifetime of
 * the single root view.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Typed handle to the fragment_add_payment_offline layout: the toolbar, the payer, method, duration
 * and vehicle pickers, the bill, the contact, reference and cheque fields, and the submit button.
 */
public final class FragmentAddPaymentOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toolbar is an included layout, so its root is found by id and wrapped in its own binding
   * instead of being kept as a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ReportDetailTextView tvAdmin;

  @NonNull
  public final ReportDetailTextView tvReseller;

  @NonNull
  public final ReportDetailTextView tvCompany;

  @NonNull
  public final ReportDetailTextView tvPaymentMethod;

  @NonNull
  public final ReportDetailTextView tvDuration;

  @NonNull
  public final ReportDetailTextView tvVehicle;

  @NonNull
  public final ReportDetailTextView tvBillAmount;

  @NonNull
  public final ReportDetailEditText etName;

  @NonNull
  public final ReportDetailEditText etEmail;

  @NonNull
  public final ReportDetailEditText etMobileNo;

  @NonNull
  public final ReportDetailEditText etReferenceNo;

  @NonNull
  public final ReportDetailEditText etBankName;

  @NonNull
  public final ReportDetailEditText etChequeNo;

  /**
   * Unlike the other cheque fields, the cheque date is a text row, not an edit field.
   */
  @NonNull
  public final ReportDetailTextView tvChequeDate;

  @NonNull
  public final ReportDetailEditText etAdditionalInfo;

  @NonNull
  public final Button btnSubmit;

  /**
   * Private, so instances come only from inflate. Each field is found by id somewhere under
   * rootView, and the fields are final, so they always point at views of this one inflated tree.
   */
  private FragmentAddPaymentOfflineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbarLayout = ToolbarBinding.bind(rootView.findViewById(R.id.toolbarLayout));
    this.tvAdmin = rootView.findViewById(R.id.tvAdmin);
    this.tvReseller = rootView.findViewById(R.id.tvReseller);
    this.tvCompany = rootView.findViewById(R.id.tvCompany);
    this.tvPaymentMethod = rootView.findViewById(R.id.tvPaymentMethod);
    this.tvDuration = rootView.findViewById(R.id.tvDuration);
    this.tvVehicle = rootView.findViewById(R.id.tvVehicle);
    this.tvBillAmount = rootView.findViewById(R.id.tvBillAmount);
    this.etName = rootView.findViewById(R.id.etName);
    this.etEmail = rootView.findViewById(R.id.etEmail);
    this.etMobileNo = rootView.findViewById(R.id.etMobileNo);
    this.etReferenceNo = rootView.findViewById(R.id.etReferenceNo);
    this.etBankName = rootView.findViewById(R.id.etBankName);
    this.etChequeNo = rootView.findViewById(R.id.etChequeNo);
    this.tvChequeDate = rootView.findViewById(R.id.tvChequeDate);
    this.etAdditionalInfo = rootView.findViewById(R.id.etAdditionalInfo);
    this.btnSubmit = rootView.findViewById(R.id.btnSubmit);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when the caller asked to attach, so the parent only
    // supplies layout parameters. The view is then added explicitly below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_add_payment_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast assumes the layout's root element is a LinearLayout; any other root type fails here
    // with a ClassCastException.
    return new FragmentAddPaymentOfflineBinding((LinearLayout) root);
  }
}
