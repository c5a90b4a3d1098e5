/*
 * Gives typed access to the ADAS image/video screen's views: inflate builds the root LinearLayout,
 * finds its two FrameLayout sections, and wraps each in a nested binding holding that section's
 * views. Callers reach the image view, the player, its play/pause button and the two spinners
 * through layImage and layVideo.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.nodemedia.NodePlayerView;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_adasimage_video layout: an ADAS event's image (layImage) or video
 * (layVideo), one of which shows.
 */
public final class ActivityAdasimageVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Image layImage;

  @NonNull
  public final Video layVideo;

  /**
   * Private, so inflate is the only way to build one.
   */
  private ActivityAdasimageVideoBinding(@NonNull LinearLayout rootView, @NonNull Image layImage, @NonNull Video layVideo) {
    this.rootView = rootView;
    this.layImage = layImage;
    this.layVideo = layVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdasimageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and attachToRoot false leaves the root detached, for the caller to
    // add to a window or parent.
    View root = inflater.inflate(R.layout.activity_adasimage_video, null, false);
    FrameLayout image = root.findViewById(R.id.layImage);
    FrameLayout video = root.findViewById(R.id.layVideo);
    // Each lookup runs inside its own section, so the two progressBar ids resolve separately to
    // the image's spinner and the video's spinner; the root must be a LinearLayout for the cast.
    return new ActivityAdasimageVideoBinding((LinearLayout) root,
        new Image(image, image.findViewById(R.id.ivAdasImage), image.findViewById(R.id.progressBar)),
        new Video(video, video.findViewById(R.id.nodePlayerView), video.findViewById(R.id.btnPlayPause),
            video.findViewById(R.id.progressBar)));
  }

  /** The lay_adas_image layout: the image and its loading spinner. */
  public static final class Image implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView ivAdasImage;
    public final ProgressBar progressBar;

    /**
     * Package-private, so only the outer inflate builds it, from views it has already found.
     */
    Image(FrameLayout rootView, ImageView ivAdasImage, ProgressBar progressBar) {
      this.rootView = rootView;
      this.ivAdasImage = ivAdasImage;
      this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }
  }

  /** The lay_adas_video layout: the player's view, its play/pause button and its spinner. */
  public static final class Video implements ViewBinding {
    private final FrameLayout rootView;
    public final NodePlayerView nodePlayerView;
    public final ImageView btnPlayPause;
    public final ProgressBar progressBar;

    /**
     * As with Image, only the outer inflate builds it, from views found inside the video section.
     */
    Video(FrameLayout rootView, NodePlayerView nodePlayerView, ImageView btnPlayPause, ProgressBar progressBar) {
      this.rootView = rootView;
      this.nodePlayerView = nodePlayerView;
      this.btnPlayPause = btnPlayPause;
      this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }
  }
}
