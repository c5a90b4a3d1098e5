/*
 * Shows a NodePlayerView as the activity's entire content and has AppConfig.startPlayer play the
 * channel address into it. The returned player is kept only so onDestroy can shut it down.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.nodemedia.NodePlayer
import cn.nodemedia.NodePlayerView
import welratec.trakzee.extra.AppConfig

/**
 * A camera channel's stream in its plainest form: titled with the channel's name, it
 * plays the "channelUrl" extra in a stream player until the screen closes.
 */
class LiveVideoLandscapeActivity : AppCompatActivity() {
    private var player: NodePlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("channelName")
        val view = NodePlayerView(this)
        setContentView(view)
        player = AppConfig.startPlayer(this, view, intent.getStringExtra("channelUrl"), true)
    }

    override fun onDestroy() {
        // Stop runs before release, and the null-safe calls skip both when no player is held.
        player?.stop()
        player?.release()
        super.onDestroy()
    }
}
