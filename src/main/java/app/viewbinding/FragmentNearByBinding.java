/*
 * Inflates the nearby places layout, a frame holding the list of places and the text shown when
 * there are none. inflate passes the raw view to the constructor, which casts it to FrameLayout
 * and looks both children up by id.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handle to the fragment_near_by layout: the places near a vehicle, or a no-data text. */
public final class FragmentNearByBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final RecyclerView rvPlaces;
  @NonNull
  public final TextView tvNoData;

  private FragmentNearByBinding(@NonNull View root) {
    // The cast happens here rather than in inflate, so a root of another type fails while the
    // binding is being built.
    this.rootView = (FrameLayout) root;
    this.rvPlaces = root.findViewById(R.id.rvPlaces);
    this.tvNoData = root.findViewById(R.id.tvNoData);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done explicitly below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_near_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentNearByBinding(root);
  }
}
