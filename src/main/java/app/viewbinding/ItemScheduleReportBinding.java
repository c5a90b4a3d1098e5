/*
 * Inflates or binds a schedule list row and exposes its report name and frequency texts. bind
 * looks both up under the root and, if either is absent, throws with that view's resource name.
 * inflate always goes through bind, so both entry points share the check.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the item_schedule_report layout: a schedule's report name and how often it is sent.
 */
public final class ItemScheduleReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReportName;

  @NonNull
  public final TextView tvFrequency;

  private ItemScheduleReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReportName,
      @NonNull TextView tvFrequency) {
    this.rootView = rootView;
    this.tvReportName = tvReportName;
    this.tvFrequency = tvFrequency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleReportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures. id is set before each lookup, so a break
    // leaves it naming the view that was not found, while success returns from inside the block.
    missingId: {
      id = R.id.tvReportName;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }
      // Reached only when tvReportName exists. If tvReportName is absent, the message names it and
      // tvFrequency is never looked up.
      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }
      // The cast assumes the layout's root element is a LinearLayout.
      return new ItemScheduleReportBinding((LinearLayout) rootView, tvReportName, tvFrequency);
    }
    // For example, with tvReportName present and tvFrequency absent, id is R.id.tvFrequency here
    // and the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
