/*
 * Inflates or binds the driver score detail layout and requires its detail list to exist. Both
 * inflate forms end in bind. bind looks the list up under the given root and throws
 * NullPointerException with the missing id's resource name when it is absent, so a binding never
 * holds a null list.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_ragscore_detail layout: a toolbar and the list of one driver's
 * score parts.
 */
public final class ActivityRagscoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDetail;

  private ActivityRagscoreDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDetail) {
    this.rootView = rootView;
    this.rvDetail = rvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRagscoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRagscoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the root itself, so bind always receives the inflated
    // LinearLayout; attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ragscore_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRagscoreDetailBinding bind(@NonNull View rootView) {
    int id = R.id.rvDetail;
    RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
    if (rvDetail == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // bind can also take a view inflated elsewhere, whose root must be a LinearLayout for this
    // cast.
    return new ActivityRagscoreDetailBinding((LinearLayout) rootView, rvDetail);
  }
}
