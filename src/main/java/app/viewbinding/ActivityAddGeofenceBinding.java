/*
 * Inflates the add-geofence layout and exposes its LinearLayout root, toolbar, name field and save
 * button as fields. The one-argument inflate makes an unattached root. The three-argument form
 * inflates against parent, so the root's layout params fit that parent, and adds the root to it
 * only when attachToParent is true.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handle to the activity_add_geofence layout: its toolbar, the geofence's name and save. */
public final class ActivityAddGeofenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText etGeofenceName;

  @NonNull
  public final Button btnSave;

  private ActivityAddGeofenceBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull EditText etGeofenceName, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etGeofenceName = etGeofenceName;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards. The binding is then built on
    // the layout's own root, not on parent, which the inflater would return if it attached the
    // view itself.
    View root = inflater.inflate(R.layout.activity_add_geofence, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return new ActivityAddGeofenceBinding((LinearLayout) root, root.findViewById(R.id.toolbar),
        root.findViewById(R.id.etGeofenceName), root.findViewById(R.id.btnSave));
  }
}
