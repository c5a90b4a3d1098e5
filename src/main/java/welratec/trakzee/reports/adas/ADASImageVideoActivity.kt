/*
 * Shows one ADAS event either as an image or as a streamed video, depending on an intent extra.
 * onCreate calls init, which reads the event and driver name, shows only the matching layout,
 * starts the matching loader and styles the toolbar. Images load through loadBitmap with a Glide
 * listener that hides the spinner. Video runs through a NodePlayer from AppConfig.startPlayer,
 * whose event callback posts UI changes to the player view so they run on the main thread. The
 * nodePlayer field is shared state: null means no live player, and the play button, the lifecycle
 * callbacks and stopPlayback all branch on it.
 */
package welratec.trakzee.reports.adas

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import cn.nodemedia.NodePlayer
import com.bpntrack.bpntrackv2.R
import databinding.ActivityAdasimageVideoBinding
import imageutils.loadBitmap
import app.ui.BaseActivity
import welratec.trakzee.extra.AppConfig
import welratec.trakzee.models.ADASDetailModel

class ADASImageVideoActivity :
    BaseActivity<ActivityAdasimageVideoBinding>(ADASImageVideoActivityBindingInflater) {
    /**
     * Set only in init from the serialized extra. onPlayButtonClicked reads its videoPath later to
     * rebuild the player after stopPlayback.
     */
    private lateinit var item: ADASDetailModel.AdasEventDetail
    /**
     * Stays empty when the extra is missing, and is shown as the toolbar subtitle.
     */
    private var driverName = ""
    /**
     * Null in image mode, before playVideo has built a player, and after stopPlayback has released
     * it.
     */
    private var nodePlayer: NodePlayer? = null
    private val delayMillis: Long = 3000 // Delay before the play/pause button is hidden again.

    private fun init() {
        setupToolbar()
        showBackButton()
        intent?.let {
            // The caller must put an AdasEventDetail under this key, because casting a missing
            // extra to this non-null type throws.
            item = (it.getSerializableExtra("adasDetailData") as ADASDetailModel.AdasEventDetail)
            driverName = it.getStringExtra("driverName") ?: ""
            // Any other value, including a missing extra, selects the video layout.
            val isImage = it.getStringExtra("imageVideoType") == "image"
            if (isImage) {
                binding.layImage.root.visibility = View.VISIBLE
                binding.layVideo.root.visibility = View.GONE
                loadImage(item.imagePath)
            } else {
                binding.layImage.root.visibility = View.GONE
                binding.layVideo.root.visibility = View.VISIBLE
                playVideo(item.videoPath)
            }

            setToolbarTitle(item.vehicleNumber)
            setToolbarSubtitle(driverName)
            getStatusBarUtils().setStatusBarColor(
                this@ADASImageVideoActivity,
                R.color.colorLiveStreamBg
            )
            setBackIcon(R.drawable.ic_back_blue)
            setToolbarTextColor(Color.parseColor("#4986F7"))
        }
        binding.layVideo.btnPlayPause.setOnClickListener { onPlayButtonClicked(it) }
        binding.layVideo.nodePlayerView.setOnClickListener { onVideoViewClicked(it) }
    }

    /**
     * Handles three cases. A playing player is paused and shows the play icon, and the early
     * return keeps that icon. A paused player restarts. With no player, playVideo builds a new one
     * behind the spinner. Both of the last two cases end with the pause icon.
     */
    private fun onPlayButtonClicked(view: View) {
        if (nodePlayer != null) {
            if (nodePlayer!!.isPlaying) {
                setPlayPauseIcon(false)
                nodePlayer!!.pause()
                view.visibility = View.VISIBLE
                return
            }
            nodePlayer!!.start()
        } else {
            binding.layVideo.progressBar.visibility = View.VISIBLE
            playVideo(item.videoPath)
        }
        setPlayPauseIcon(true)
    }

    private fun onVideoViewClicked(view: View) {
        // While the spinner is visible, taps on the video do nothing, so the button cannot be
        // shown over loading.
        if (binding.layVideo.progressBar.visibility == View.GONE) {
            if (binding.layVideo.btnPlayPause.visibility == View.VISIBLE) {
                binding.layVideo.btnPlayPause.visibility = View.GONE
            } else {
                binding.layVideo.btnPlayPause.visibility = View.VISIBLE
                // Each tap that shows the button schedules a hide 3000 ms later, and earlier
                // schedules are not cancelled.
                Handler(Looper.getMainLooper()).postDelayed({ hideControlsDelayed() }, delayMillis)
            }
        }
    }

    private fun hideControlsDelayed() {
        binding.layVideo.btnPlayPause.visibility = View.GONE
    }

    /**
     * Both callbacks return false, so Glide still does its own handling of the target, and the
     * listener only clears the spinner and reports failures.
     */
    private fun loadImage(imageUrl: String?) {
        if (isInternetAvailable()) {
            binding.layImage.progressBar.visibility = View.VISIBLE
            loadBitmap(
                binding.layImage.ivAdasImage,
                imageUrl,
                object : com.bumptech.glide.request.RequestListener<Bitmap?> {
                    override fun onLoadFailed(
                        e: com.bumptech.glide.load.engine.GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Bitmap?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.layImage.progressBar.visibility = View.GONE
                        showToast(getString(R.string.fail_to_load_image))
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Bitmap?>?,
                        dataSource: com.bumptech.glide.load.DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.layImage.progressBar.visibility = View.GONE
                        return false
                    }
                })
        } else {
            // Without a connection the spinner is never shown and nothing is requested.
            showNoInternetMessage()
        }
    }

    private fun playVideo(videoUrl: String?) {
        if (isInternetAvailable()) {
            binding.layVideo.btnPlayPause.visibility = View.GONE
            nodePlayer = AppConfig.startPlayer(
                this, binding.layVideo.nodePlayerView, videoUrl, true
            )
            // Only three event codes are handled, and each one posts its UI change to the view
            // instead of touching views inside the callback.
            nodePlayer?.setNodePlayerDelegate { _, event, _ ->
                when (event) {
                    1101 -> {
                        binding.layVideo.nodePlayerView.post { showLoading() }
                    }

                    1102 -> {
                        binding.layVideo.nodePlayerView.post { hideLoading() }
                    }

                    1103 -> {
                        // The stop is applied only when the player still reports that it is
                        // playing.
                        if (nodePlayer?.isPlaying!!) {
                            binding.layVideo.nodePlayerView.post { stopPlayback() }
                        }
                    }

                    else -> {
                    }
                }
            }
        } else {
            showNoInternetMessage()
        }
    }

    override fun hideLoading() {
        binding.layVideo.progressBar.visibility = View.GONE
    }

    override fun showLoading() {
        binding.layVideo.btnPlayPause.visibility = View.GONE
        binding.layVideo.progressBar.visibility = View.VISIBLE
    }

    /**
     * Releasing the player and nulling the field makes the next tap on the play button build a
     * fresh player through playVideo. The button is left visible with the play icon so that the
     * tap is possible.
     */
    private fun stopPlayback() {
        nodePlayer?.stop()
        nodePlayer?.release()
        nodePlayer = null
        binding.layVideo.btnPlayPause.visibility = View.VISIBLE
        setPlayPauseIcon(false)
    }

    private fun hideControls() {
        binding.layVideo.btnPlayPause.visibility = View.GONE
    }

    private fun setPlayPauseIcon(isPlaying: Boolean) {
        binding.layVideo.btnPlayPause.setImageResource(if (isPlaying) R.drawable.ic_adas_video_pause_blue else R.drawable.ic_adas_video_play_blue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released here, but the field keeps its reference.
        nodePlayer?.release()
    }

    /**
     * Pauses any existing player and shows the play icon. The button appears only when the spinner
     * is not covering the video.
     */
    override fun onPause() {
        super.onPause()
        if (nodePlayer != null) {
            setPlayPauseIcon(false)
            nodePlayer!!.pause()
            if (binding.layVideo.progressBar.visibility != View.VISIBLE) {
                binding.layVideo.btnPlayPause.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only an existing paused player is resumed. After stopPlayback the field is null, so
        // playback waits for a tap. A shown button hides again after delayMillis.
        if (nodePlayer != null && !nodePlayer!!.isPlaying) {
            setPlayPauseIcon(true)
            nodePlayer!!.start()
            if (binding.layVideo.progressBar.visibility != View.VISIBLE) {
                binding.layVideo.btnPlayPause.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({ hideControls() }, delayMillis)
            }
        }
    }
}
