/*
 * Binds the wheel screen's CoordinatorLayout root and resolves its views in the constructor. The
 * no-data card and the bottom sheet are wrapped in small nested holder classes. NoDataCard keeps
 * only one view, while Sheet searches the whole root for its three children, so it takes the first
 * match of each id anywhere in the layout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handles to the activity_tpms layout: the back button, the wheel list, the no-data card and the wheel sheet. */
public final class ActivityTpmsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final RecyclerView rvWheelLayout;

  @NonNull
  public final NoDataCard tpmsNoDataCard;

  @NonNull
  public final Sheet tpmsSheet;

  private ActivityTpmsBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    this.backButton = rootView.findViewById(R.id.backButton);
    this.rvWheelLayout = rootView.findViewById(R.id.rvWheelLayout);
    // Only the card's top view is kept; none of its children are resolved here.
    this.tpmsNoDataCard = new NoDataCard(rootView.findViewById(R.id.tpmsNoDataCard));
    // Sheet receives the screen root rather than the sheet's own view, so its lookups search the
    // whole tree.
    this.tpmsSheet = new Sheet(rootView);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTpmsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root must be a CoordinatorLayout; the cast throws ClassCastException otherwise.
    return new ActivityTpmsBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_tpms, null, false));
  }

  /** The card shown when the vehicle has no wheels. */
  public static final class NoDataCard {
    private final View root;

    NoDataCard(View root) {
      this.root = root;
    }

    @NonNull
    public View getRoot() {
      return root;
    }
  }

  /** The bottom sheet of every wheel's card. */
  public static final class Sheet {
    @NonNull
    public final LinearLayout tpmsBottomSheetCard;

    @NonNull
    public final View dragHandle;

    @NonNull
    public final RecyclerView rvWheelBsCard;

    Sheet(View root) {
      this.tpmsBottomSheetCard = root.findViewById(R.id.tpmsBottomSheetCard);
      this.dragHandle = root.findViewById(R.id.dragHandle);
      this.rvWheelBsCard = root.findViewById(R.id.rvWheelBsCard);
    }
  }
}
