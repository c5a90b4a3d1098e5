/*
 * Inflates the option menu layout and holds its ConstraintLayout root and the four option rows,
 * each found by id once in the constructor. The rows are typed as plain View, so callers reach
 * only View members, such as listeners or visibility, without casting.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handle to the option_menu layout: the rows of options 1, 8, 19 and 20. */
public final class OptionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final View option1View;
  @NonNull
  public final View option8View;
  @NonNull
  public final View option19View;
  @NonNull
  public final View option20View;

  private OptionMenuBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.option1View = rootView.findViewById(R.id.option1View);
    this.option8View = rootView.findViewById(R.id.option8View);
    this.option19View = rootView.findViewById(R.id.option19View);
    this.option20View = rootView.findViewById(R.id.option20View);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // attach goes straight to LayoutInflater.inflate. With attach false the returned view is the
    // layout's own root, which the constructor casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.option_menu, parent, attach);
    return new OptionMenuBinding((ConstraintLayout) root);
  }
}
