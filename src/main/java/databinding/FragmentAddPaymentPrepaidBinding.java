/*
 * Wraps the prepaid payment form: seven ReportDetailTextView fields, three ReportDetailEditText
 * inputs and a submit button, all under a ScrollView root. inflate builds the tree against the
 * optional parent and attaches it only if asked; the constructor then does every lookup once and
 * stores each view in a final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Typed handle to the fragment_add_payment_prepaid layout: the admin, reseller and company
 * pickers, the method, duration and vehicle pickers, the bill amount, the contact fields and the
 * submit button.
 */
public final class FragmentAddPaymentPrepaidBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ReportDetailTextView adminView;

  @NonNull
  public final ReportDetailTextView resellerView;

  @NonNull
  public final ReportDetailTextView companyView;

  @NonNull
  public final ReportDetailTextView paymentMethodView;

  @NonNull
  public final ReportDetailTextView durationView;

  @NonNull
  public final ReportDetailTextView vehicleView;

  @NonNull
  public final ReportDetailTextView billAmountView;

  @NonNull
  public final ReportDetailEditText nameEdit;

  @NonNull
  public final ReportDetailEditText emailEdit;

  @NonNull
  public final ReportDetailEditText mobileEdit;

  @NonNull
  public final Button submitButton;

  /**
   * findViewById searches the root's whole subtree, so it does not matter how deeply a field sits
   * inside the ScrollView's single child, as long as its id is unique.
   */
  private FragmentAddPaymentPrepaidBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
    this.adminView = rootView.findViewById(R.id.adminView);
    this.resellerView = rootView.findViewById(R.id.resellerView);
    this.companyView = rootView.findViewById(R.id.companyView);
    this.paymentMethodView = rootView.findViewById(R.id.paymentMethodView);
    this.durationView = rootView.findViewById(R.id.durationView);
    this.vehicleView = rootView.findViewById(R.id.vehicleView);
    this.billAmountView = rootView.findViewById(R.id.billAmountView);
    this.nameEdit = rootView.findViewById(R.id.nameEdit);
    this.emailEdit = rootView.findViewById(R.id.emailEdit);
    this.mobileEdit = rootView.findViewById(R.id.mobileEdit);
    this.submitButton = rootView.findViewById(R.id.submitButton);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentPrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes resolve against it, while attach stays
    // false so the add below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.fragment_add_payment_prepaid, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's root must be a ScrollView, or this cast throws ClassCastException.
    return new FragmentAddPaymentPrepaidBinding((ScrollView) root);
  }
}
