/*
 * Binds an already inflated stoppage_map_detail view. It casts the root to LinearLayout and finds
 * the number, location, start time, duration and title texts and the icon by id. There is no
 * inflate method, so the caller inflates or includes the layout and passes its root to bind.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handles to the stoppage_map_detail layout: the panel under a map that tells what the
 * marker stands for.
 */
public final class StoppageMapDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivIcon;

  private StoppageMapDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNumber,
      @NonNull TextView tvLocation, @NonNull TextView tvStartTime, @NonNull TextView tvDuration,
      @NonNull TextView tvTitle, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvLocation = tvLocation;
    this.tvStartTime = tvStartTime;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageMapDetailBinding bind(@NonNull View rootView) {
    // The six children are fetched with findViewById inside the constructor call, in the same
    // order as the constructor's parameters.
    return new StoppageMapDetailBinding((LinearLayout) rootView, rootView.findViewById(R.id.tvNumber),
        rootView.findViewById(R.id.tvLocation), rootView.findViewById(R.id.tvStartTime),
        rootView.findViewById(R.id.tvDuration), rootView.findViewById(R.id.tvTitle),
        rootView.findViewById(R.id.ivIcon));
  }
}
