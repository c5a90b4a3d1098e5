/*
 * Binds the layout that the map screens share. bind resolves the toolbar, the map container and
 * the stoppage detail and passes them in, and the constructor looks up the five other panels, each
 * wrapped in its own binding class. Both inflate forms end in bind, so every path through this
 * class resolves the same views in the same order. All panels are bound at once; which ones a
 * screen uses is left to its caller.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handles to the activity_stoppage_map layout, which the one-place map screens share: the
 * toolbar, the map's container and the panel that tells what the marker stands for.
 */
public final class ActivityStoppageMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final StoppageMapDetailBinding stoppageDetail;

  /** The fuel event map's panel: the place, its duration, and rows it hides. */
  @NonNull
  public final LayMapInfoBinding info;

  /** The e-lock map's panel: the place, battery, time and lock icon. */
  @NonNull
  public final LayElockMapTopBinding layTop;

  /** The lock/unlock map's panel: the place, duration and status icon. */
  @NonNull
  public final LayLockUnlockPanelBinding panelDetail;

  /** The panel of the one-point maps (battery fault, battery temperature): the place alone. */
  @NonNull
  public final LayMapPointInfoBinding layoutInfo;

  /** The checkpoint maps' panel: the place, and the date, time and image they hide. */
  @NonNull
  public final LayCheckpointInfoBinding infoLayout;

  private ActivityStoppageMapBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull FrameLayout mapContainer, @NonNull StoppageMapDetailBinding stoppageDetail) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.mapContainer = mapContainer;
    this.stoppageDetail = stoppageDetail;
    // The panels are wrapped in two ways: LayMapInfoBinding, LayMapPointInfoBinding and
    // LayCheckpointInfoBinding through a static bind, and LayElockMapTopBinding and
    // LayLockUnlockPanelBinding through their constructors.
    this.info = LayMapInfoBinding.bind(rootView.findViewById(R.id.info));
    this.layTop = new LayElockMapTopBinding(rootView.findViewById(R.id.layTop));
    this.panelDetail = new LayLockUnlockPanelBinding(rootView.findViewById(R.id.panelDetail));

    this.layoutInfo = LayMapPointInfoBinding.bind(rootView.findViewById(R.id.layoutInfo));
    this.infoLayout = LayCheckpointInfoBinding.bind(rootView.findViewById(R.id.infoLayout));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view joins it on the next
    // line, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stoppage_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoppageMapBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so a root that is not a LinearLayout throws
    // ClassCastException here before any sub-binding is built.
    return new ActivityStoppageMapBinding((LinearLayout) rootView,
        ToolbarBinding.bind(rootView.findViewById(R.id.toolbar)),
        rootView.findViewById(R.id.mapContainer),
        StoppageMapDetailBinding.bind(rootView.findViewById(R.id.stoppageDetail)));
  }
}
