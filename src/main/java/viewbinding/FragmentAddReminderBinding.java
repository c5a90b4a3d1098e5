/*
 * Inflates the reminder editor's layout and keeps typed references to its type spinner, name and
 * interval fields, notify box and save button. The references are looked up once, in the
 * constructor, under the LinearLayout root. inflate never lets the inflater attach the view; it
 * adds the root to parent itself when asked, so the binding always gets the inflated LinearLayout.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the fragment_add_reminder layout: the reminder editor's fields and save button.
 */
public final class FragmentAddReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Spinner spType;
  @NonNull
  public final EditText etReminderName;
  @NonNull
  public final EditText etIntervalDays;
  @NonNull
  public final CheckBox cbNotify;
  @NonNull
  public final Button btnSave;

  /**
   * Each view is found by id once here, so the fields stay tied to this inflated tree for the
   * binding's life.
   */
  private FragmentAddReminderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.spType = rootView.findViewById(R.id.spType);
    this.etReminderName = rootView.findViewById(R.id.etReminderName);
    this.etIntervalDays = rootView.findViewById(R.id.etIntervalDays);
    this.cbNotify = rootView.findViewById(R.id.cbNotify);
    this.btnSave = rootView.findViewById(R.id.btnSave);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent. Adding the root
    // afterwards means attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentAddReminderBinding((LinearLayout) root);
  }
}
