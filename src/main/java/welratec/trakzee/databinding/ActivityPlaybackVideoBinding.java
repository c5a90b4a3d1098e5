/*
 * Reuses the snapshot channel binding's lookups by subclassing it, so its recyclerView and
 * layNoData come from the same layout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the playback file list's layout: the views of the snapshot channel
 * list, whose layout it shares.
 */
public final class ActivityPlaybackVideoBinding extends ActivityLiveVideoSnapshotBinding {
  private ActivityPlaybackVideoBinding(@NonNull FrameLayout rootView) {
    super(rootView);
  }

  @NonNull
  public static ActivityPlaybackVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The snapshot layout is inflated here; the playback list has no layout of its own.
    return new ActivityPlaybackVideoBinding(
        (FrameLayout) inflater.inflate(R.layout.activity_live_video_snapshot, null, false));
  }
}
