/*
 * Binds a layout whose only view is a TextView and passes that same view as both root and
 * tvDetail. The one-argument inflate delegates to the three-argument form with no parent and no
 * attach.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_job_detail_waste layout: the text that lists what the job screen
 * was handed. The root is the text itself.
 */
public final class ActivityJobDetailWasteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDetail;

  private ActivityJobDetailWasteBinding(@NonNull TextView rootView, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobDetailWasteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobDetailWasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params; the
    // view is added by hand below, and only when asked.
    View root = inflater.inflate(R.layout.activity_job_detail_waste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TextView tvDetail = (TextView) root;
    // The same object fills both fields, so anything set through tvDetail shows on the view that
    // getRoot returns.
    return new ActivityJobDetailWasteBinding(tvDetail, tvDetail);
  }
}
