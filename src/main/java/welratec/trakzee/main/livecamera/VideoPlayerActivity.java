/*
 * Plays the video whose path comes from the "videoUrl" extra in a VideoView with standard media
 * controls. Player info events toggle a progress bar while the stream buffers. onPause stores the
 * current position and pauses; onResume seeks back to it and starts again, so playback continues
 * where it stopped after the screen returns.
 */
package welratec.trakzee.main.livecamera;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import app.ui.BaseActivity;

import app.viewbinding.ActivityVideoPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerActivity extends BaseActivity<ActivityVideoPlayerBinding> {
    /**
     * Milliseconds into the video as read from VideoView in onPause; it is 0 until the first
     * pause.
     */
    private int playbackPosition;
    /**
     * Empty until onCreate reads the extra, and stays empty when the intent has no extras.
     */
    private String videoUrl = "";

    public VideoPlayerActivity() {
        super(VideoPlayerBindingInflater.INSTANCE);
    }

    /**
     * Static helper used by the back button's click lambda; it delegates to onBackPressed so back
     * handling matches the system back action.
     */
    private static final void onBackButtonClick(VideoPlayerActivity videoPlayerActivity, View view) {
        Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        videoPlayerActivity.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras the player is not set up, but the back button is still wired below.
        if (getIntent().getExtras() != null) {
            String stringExtra = getIntent().getStringExtra("videoUrl");
            // A missing "videoUrl" string becomes "" so setVideoPath never gets null.
            this.videoUrl = stringExtra == null ? "" : stringExtra;
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(((ActivityVideoPlayerBinding) getBinding()).videoView);
            ((ActivityVideoPlayerBinding) getBinding()).videoView.setMediaController(mediaController);
            ((ActivityVideoPlayerBinding) getBinding()).videoView.setVideoPath(this.videoUrl);
            ((ActivityVideoPlayerBinding) getBinding()).videoView.requestFocus();
            ((ActivityVideoPlayerBinding) getBinding()).videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
                    Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
                    // Code 701 shows the progress bar, 3 and 702 hide it, and each returns true;
                    // any other code returns false so the player handles it by default.
                    if (i != 3) {
                        if (i != 701) {
                            if (i != 702) {
                                return false;
                            }
                            ((ActivityVideoPlayerBinding) VideoPlayerActivity.this.getBinding()).progressBar.setVisibility(View.GONE);
                            return true;
                        }
                        ((ActivityVideoPlayerBinding) VideoPlayerActivity.this.getBinding()).progressBar.setVisibility(View.VISIBLE);
                        return true;
                    }
                    ((ActivityVideoPlayerBinding) VideoPlayerActivity.this.getBinding()).progressBar.setVisibility(View.GONE);
                    return true;
                }
            });
            ((ActivityVideoPlayerBinding) getBinding()).videoView.start();
        }
        ((ActivityVideoPlayerBinding) getBinding()).backButton.setOnClickListener(view -> onBackButtonClick(this, view));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position must be read before pause so onResume can seek to it.
        this.playbackPosition = ((ActivityVideoPlayerBinding) getBinding()).videoView.getCurrentPosition();
        ((ActivityVideoPlayerBinding) getBinding()).videoView.pause();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, when playbackPosition is still 0, so the first
        // seek goes to the start.
        super.onResume();
        ((ActivityVideoPlayerBinding) getBinding()).videoView.seekTo(this.playbackPosition);
        ((ActivityVideoPlayerBinding) getBinding()).videoView.start();
    }
}
