/*
 * Inflates the video player layout, looks up the video view, the spinner and the back button from
 * the root, and passes all four to a private constructor that only stores them.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_video_player layout: the video, its buffering spinner and a back
 * button.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView backButton;

  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull VideoView videoView,
      @NonNull ProgressBar progressBar, @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.progressBar = progressBar;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_video_player, null, false);
    // The lookups are passed by position, and their target types come from the constructor's
    // parameters, so findViewById's generic result is inferred as VideoView, ProgressBar and
    // ImageView. A view of another type fails here with ClassCastException.
    return new ActivityVideoPlayerBinding((FrameLayout) root, root.findViewById(R.id.videoView),
        root.findViewById(R.id.progressBar), root.findViewById(R.id.backButton));
  }
}
