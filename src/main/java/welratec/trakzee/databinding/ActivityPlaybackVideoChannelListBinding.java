/*
 * Inflates a layout whose root is itself the channel RecyclerView, so the binding has one field
 * and getRoot returns that list.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handle to the activity_playback_video_channel_list layout: the channel list. */
public final class ActivityPlaybackVideoChannelListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rvChannelList;

  private ActivityPlaybackVideoChannelListBinding(@NonNull RecyclerView rvChannelList) {
    this.rvChannelList = rvChannelList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rvChannelList;
  }

  @NonNull
  public static ActivityPlaybackVideoChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    // No lookup runs: the inflated root is cast straight to RecyclerView, which requires the
    // layout's root to be the list itself.
    return new ActivityPlaybackVideoChannelListBinding(
        (RecyclerView) inflater.inflate(R.layout.activity_playback_video_channel_list, null, false));
  }
}
