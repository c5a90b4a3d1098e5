/*
 * Binds the speed_filter view tree: a Material TabLayout, the RecyclerView of speeds and a done
 * Button under a LinearLayout root. Both inflate methods end in bind, which looks the three views
 * up by id in order, breaks out of a labeled block at the first one absent, and throws with its
 * resource name. No included layouts are involved, so bind builds no nested bindings.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed handle to the speed_filter layout: the at-least / at-most tabs, the list of speeds and the
 * done button.
 */
public final class SpeedFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabSpeed;

  @NonNull
  public final RecyclerView rvSpeed;

  @NonNull
  public final Button btnDone;

  private SpeedFilterBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabSpeed,
      @NonNull RecyclerView rvSpeed, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.tabSpeed = tabSpeed;
    this.rvSpeed = rvSpeed;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so bind gets the layout root; with attachToParent true the
    // root is added to parent as its last child.
    View root = inflater.inflate(R.layout.speed_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tabSpeed;
      // findChildViewById returns the view already typed, so a view of another class under
      // tabSpeed fails here with ClassCastException, not with the missing-view error.
      TabLayout tabSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tabSpeed == null) {
        break missingId;
      }

      id = R.id.rvSpeed;
      RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeed == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // All three views exist at this point; the cast requires a LinearLayout root.
      return new SpeedFilterBinding((LinearLayout) rootView, tabSpeed, rvSpeed, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
