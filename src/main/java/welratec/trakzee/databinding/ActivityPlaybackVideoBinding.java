package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.viewbinding.LayNoDataBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handle to the activity_playback_video layout (playback video files, issue 24): the list and its no-data text. */
public final class ActivityPlaybackVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayNoDataBinding layNoData;

  private ActivityPlaybackVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.layNoData = LayNoDataBinding.bind(rootView.findViewById(R.id.layNoData));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackVideoBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_playback_video, null, false);
    return new ActivityPlaybackVideoBinding((FrameLayout) root);
  }
}
