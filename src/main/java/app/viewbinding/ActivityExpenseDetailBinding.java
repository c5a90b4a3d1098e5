/*
 * Builds on ReportDetailBinding by handing it the toolbar and content sub-bindings, then adds the
 * total row and its text as fields of its own.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_expense_detail layout: a detail report with the total of the
 * amounts between the toolbar and the report body.
 */
public final class ActivityExpenseDetailBinding extends ReportDetailBinding {
  @NonNull
  public final LinearLayout layTotal;

  @NonNull
  public final TextView tvTotal;

  private ActivityExpenseDetailBinding(@NonNull LinearLayout rootView) {
    // The toolbar and content sub-bindings are built inside the super call's arguments, because
    // Java allows no statements ahead of the superclass constructor; the content view is bound as
    // a FuelSummaryBinding.
    super(rootView, ToolbarBinding.bind(rootView.findViewById(R.id.toolbar)),
        FuelSummaryBinding.bind(rootView.findViewById(R.id.content)));
    this.layTotal = rootView.findViewById(R.id.layTotal);
    this.tvTotal = rootView.findViewById(R.id.tvTotal);
  }

  @NonNull
  public static ActivityExpenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_expense_detail, null, false);
    return new ActivityExpenseDetailBinding((LinearLayout) root);
  }
}
