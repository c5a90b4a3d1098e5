/*
 * Resolves the date row, its text and the filter view, then wraps the table panel in its own
 * LayTableBinding, all once in the constructor; inflate is the only public way in.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_master_report_detail layout: a toolbar, the date range with its
 * filter button, and the report table.
 */
public final class ActivityMasterReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView dateFilterView;

  @NonNull
  public final LayTableBinding panelTableView;

  private ActivityMasterReportDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.llDate = rootView.findViewById(R.id.llDate);
    this.tvDate = rootView.findViewById(R.id.tvDate);
    this.dateFilterView = rootView.findViewById(R.id.dateFilterView);
    // The nested panel is handed to LayTableBinding.bind, so its children are reached through
    // panelTableView's fields rather than directly from this root.
    this.panelTableView = LayTableBinding.bind(rootView.findViewById(R.id.panelTableView));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent; the root must be a LinearLayout, or the cast throws
    // ClassCastException.
    return new ActivityMasterReportDetailBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_master_report_detail, null, false));
  }
}
