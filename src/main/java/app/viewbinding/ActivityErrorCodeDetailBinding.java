/*
 * Wraps the inflated activity_error_code_detail tree and resolves each child once in the
 * constructor, so callers reach the subtitle, the two container layouts and the three lists
 * through fields rather than repeated lookups. The constructor is private, so inflate is the only
 * way to get a binding.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_error_code_detail layout: an error's subtitle, then its DTC
 * descriptions or its symptoms and possible causes.
 */
public final class ActivityErrorCodeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvSubtitle;
  @NonNull
  public final LinearLayout llDtcDescriptions;
  @NonNull
  public final RecyclerView rvDtcDescriptions;
  @NonNull
  public final LinearLayout llSymptomsAndCauses;
  @NonNull
  public final RecyclerView rvSymptoms;
  @NonNull
  public final RecyclerView rvPossibleCauses;

  private ActivityErrorCodeDetailBinding(@NonNull View root) {
    // The cast ties this binding to a LinearLayout root; any other root type throws
    // ClassCastException before the child lookups run.
    this.rootView = (LinearLayout) root;
    this.tvSubtitle = root.findViewById(R.id.tvSubtitle);
    this.llDtcDescriptions = root.findViewById(R.id.llDtcDescriptions);
    this.rvDtcDescriptions = root.findViewById(R.id.rvDtcDescriptions);
    this.llSymptomsAndCauses = root.findViewById(R.id.llSymptomsAndCauses);
    this.rvSymptoms = root.findViewById(R.id.rvSymptoms);
    this.rvPossibleCauses = root.findViewById(R.id.rvPossibleCauses);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorCodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // attaches it.
    return new ActivityErrorCodeDetailBinding(inflater.inflate(R.layout.activity_error_code_detail, null, false));
  }
}
