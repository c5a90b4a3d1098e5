/*
 * Binds the schedule report detail layout to its one RecyclerView and verifies at inflate time
 * that the list exists. The lookup happens in inflate rather than in the constructor, so the
 * constructor only stores views that have already been checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_schedule_report_detail layout: the list of report schedules.
 */
public final class ActivityScheduleReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityScheduleReportDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_schedule_report_detail, null, false);
    // findChildViewById searches the root's descendants for the id; a null result means the layout
    // has no such view.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      // Failing here names the missing id by its full resource name at inflate time, instead of
      // surfacing later as a NullPointerException from a list that is not there.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.recyclerView)));
    }
    return new ActivityScheduleReportDetailBinding((LinearLayout) rootView, recyclerView);
  }
}
