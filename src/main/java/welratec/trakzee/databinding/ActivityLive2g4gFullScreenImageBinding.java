/*
 * Inflates the full-screen image layout with no parent and holds its FrameLayout root, with the
 * image, loading spinner and caption each found by id once. FrameLayout stacks its children in one
 * area, so these views can overlap.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_live2g4g_full_screen_image layout: the image, its
 * loading spinner and its caption.
 */
public final class ActivityLive2g4gFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ProgressBar loadingImage;

  @NonNull
  public final TextView imageCaption;

  private ActivityLive2g4gFullScreenImageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.ivFullScreen = rootView.findViewById(R.id.ivFullScreen);
    this.loadingImage = rootView.findViewById(R.id.loadingImage);
    this.imageCaption = rootView.findViewById(R.id.imageCaption);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLive2g4gFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller sets getRoot as the content view itself; the root is cast
    // to FrameLayout.
    View root = inflater.inflate(R.layout.activity_live2g4g_full_screen_image, null, false);
    return new ActivityLive2g4gFullScreenImageBinding((FrameLayout) root);
  }
}
