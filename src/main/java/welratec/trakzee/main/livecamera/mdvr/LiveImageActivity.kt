package welratec.trakzee.main.livecamera.mdvr

import android.os.Bundle
import app.api.ApiResult
import app.ui.BaseActivity
import com.bpntrack.bpntrackv2.R
import dialog.MqttConnectionManager
import welratec.trakzee.databinding.ActivityLive2g4gFullScreenImageBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.SnapShotResponse
import welratec.trakzee.models.VideoData

/**
 * A camera channel's live image: titled with the channel it is handed, it asks that
 * channel of the vehicle's device for a snapshot over MQTT and shows the image that the answer names.
 * The request goes to snapshot/request/IMEI as {"channel":"NN","uuid":"UUID"}, the answer comes on
 * snapshot/UUID, UUID being the connection manager's.
 */
class LiveImageActivity : BaseActivity<ActivityLive2g4gFullScreenImageBinding>(
    ActivityLive2g4gFullScreenImageBinding::inflate
), MqttConnectionManager.ConnectionCallback {
    private lateinit var mqttConnectionManager: MqttConnectionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        getStatusBarUtils().setStatusBarColor(this, R.color.colorLiveStreamBg)
        setBackIcon(R.drawable.ic_back_blue)
        val channel = intent.getSerializableExtra("videoData") as VideoData?
        setToolbarTitle(channel?.channelTitle)
        mqttConnectionManager = MqttConnectionManager(this, this)
        mqttConnectionManager.connect()
    }

    override fun onConnected() {
        val uuid = mqttConnectionManager.uuid
        mqttConnectionManager.subscribe("snapshot/$uuid")
        mqttConnectionManager.publish(
            "snapshot/request/${intent.getLongExtra("imeiNo", 0L)}",
            "{\"channel\":\"${intent.getStringExtra("channelNumber")}\",\"uuid\":\"$uuid\"}"
        )
    }

    override fun onSnapshotReceived(result: ApiResult<SnapShotResponse>) {
        if (result.isSuccess) {
            ImageHelper.loadImage(this, binding.ivFullScreen, binding.loadingImage, result.data?.imageUrl)
        } else {
            binding.loadingImage.visibility = android.view.View.GONE
            showMessage(result.message)
        }
    }

    override fun onConnectionFailed(throwable: Throwable?) {
        binding.loadingImage.visibility = android.view.View.GONE
        showMessage(throwable?.localizedMessage ?: getString(R.string.something_went_wrong))
    }

    override fun onConnectionChanged(isConnected: Boolean) {
    }

    override fun onDestroy() {
        mqttConnectionManager.disconnect()
        super.onDestroy()
    }
}
