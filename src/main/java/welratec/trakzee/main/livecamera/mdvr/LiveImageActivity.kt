package welratec.trakzee.main.livecamera.mdvr

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import welratec.trakzee.models.VideoData

/**
 * A camera channel's live image in its plainest form (issue 24): titled with the channel it is
 * handed, it shows the channel's number and the vehicle's device.
 */
class LiveImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val channel = intent.getSerializableExtra("videoData") as VideoData?
        title = channel?.channelTitle
        setContentView(TextView(this).apply {
            text = "${intent.getStringExtra("channelNumber")}\n${intent.getLongExtra("imeiNo", 0L)}"
        })
    }
}
