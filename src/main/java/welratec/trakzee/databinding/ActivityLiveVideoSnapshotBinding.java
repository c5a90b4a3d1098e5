/*
 * Inflates the snapshot channel layout and binds its list and the included no-data block. The
 * block's own binding is built with LayNoDataBinding.bind in the constructor. The class is open
 * and its constructor package-private, so ActivityPlaybackVideoBinding can reuse these lookups on
 * the same layout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.viewbinding.LayNoDataBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_live_video_snapshot layout (live snapshot channels): the list
 * and its no-data text. The playback file list has the same views (ActivityPlaybackVideoBinding).
 */
public class ActivityLiveVideoSnapshotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayNoDataBinding layNoData;

  ActivityLiveVideoSnapshotBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    // The included block is found by its include id and handed to its own binding.
    this.layNoData = LayNoDataBinding.bind(rootView.findViewById(R.id.layNoData));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVideoSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_live_video_snapshot, null, false);
    return new ActivityLiveVideoSnapshotBinding((FrameLayout) root);
  }
}
