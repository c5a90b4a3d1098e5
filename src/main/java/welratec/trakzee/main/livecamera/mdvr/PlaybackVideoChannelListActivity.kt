/*
 * Lists one playback row per camera channel of a vehicle and opens PlaybackVideoActivity for the
 * row the user taps. onCreate reads the vehicle id, IMEI, option item and time range from the
 * launching Intent. It then builds the rows from the option item's video data, and
 * LiveVideoSnapshotAdapter reports taps back through onLiveVideoItemClick. That handler forwards
 * the same time range, vehicle data and the tapped channel's details. The intent extras must be
 * read before setupRecyclerView runs, because row building reads the lateinit option item.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseActivity
import app.jobdetail.LiveVideoSnapshotAdapter
import welratec.trakzee.databinding.ActivityPlaybackVideoChannelListBinding
import com.bpntrack.bpntrackv2.R
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData

class PlaybackVideoChannelListActivity :
    BaseActivity<ActivityPlaybackVideoChannelListBinding>(ActivityPlaybackVideoChannelListBinding::inflate),
    LiveVideoSnapshotAdapter.OnChannelClickListener {
    /**
     * Keys are used both to read the incoming extras in onCreate and to write the outgoing Intent
     * in onLiveVideoItemClick, so the two screens share one naming.
     */
    companion object {
        private const val KEY_VEHICLE_ID = "vehicleId"
        private const val KEY_IMEI_NO = "imeiNo"
        private const val KEY_TOOL_TIP_MODEL = "toolTipModel"
        private const val KEY_FROM = "from"
        private const val KEY_TO = "to"
    }

    /**
     * Keyed by the two-digit channel number. Nothing here fills it, so the lookup in
     * onLiveVideoItemClick yields null unless it gets entries.
     */
    private val channelStatusUrls = LinkedHashMap<String, String>()

    /**
     * Rows are built once and cached here; buildChannelList only fills this list while it is
     * empty.
     */
    private val channelItems = ArrayList<VideoData>()
    private var vehicleId = 0
    private var imeiNo: Long = 0
    private lateinit var singleVehicleOptionItem: SingleVehicleOptionItem

    /**
     * Two-digit channel labels, appended in the same order as channelItems.
     */
    private var channelNumbers = ArrayList<String>()

    /**
     * The playback window is received in onCreate and passed on unchanged to the playback screen.
     */
    private var fromTime: Long = 0
    private var toTime: Long = 0
    private var subscription: Disposable? = null

    /**
     * With totalChannel 3, this yields rows "01", "02" and "03", each titled with the channel
     * string plus its number. A null videoData or a totalChannel of 0 returns an empty list. Later
     * calls return the same cached list without adding rows again.
     */
    private fun buildChannelList(): ArrayList<VideoData> {
        if (channelItems.isEmpty()) {
            val videoData = singleVehicleOptionItem.videoData
            val totalChannel = videoData?.totalChannel ?: 0

            for (idx in 0 until totalChannel) {
                // Channel numbers start at 1, while the loop index starts at 0.
                val i = (idx + 1)
                // Locale.ENGLISH keeps ASCII digits whatever the device language is. For example,
                // 9 becomes "09" and 12 stays "12".
                val channelNum = String.format(Locale.ENGLISH, "%02d", i)
                channelNumbers.add(channelNum)
                val item = VideoData().apply {
                    this.channelNumber = channelNum
                    this.channelTitle = getString(R.string.channel) + " " + channelNum
                    // Every row copies the vehicle-wide storage server and camera type, so all
                    // channels point at the same server.
                    this.storageServer = videoData?.storageServer
                    this.cameraTypeName = videoData?.cameraTypeName
                }
                channelItems.add(item)
            }
        }
        return channelItems
    }

    private lateinit var channelListAdapter: LiveVideoSnapshotAdapter

    private fun setupRecyclerView() {
        binding.rvChannelList.apply {
            layoutManager = LinearLayoutManager(this@PlaybackVideoChannelListActivity)
        }

        // 1) Create adapter with click listener
        channelListAdapter = LiveVideoSnapshotAdapter(
            context = this,
            channelClickListener = this
        )
        binding.rvChannelList.adapter = channelListAdapter

        // 2) Prepare data list
        val channelItemList = buildChannelList()

        // 3) Set items
        channelListAdapter.setItems(channelItemList)
    }

    /**
     * The tapped channel number is written into the option item's own videoData before that item
     * is serialized into the Intent, so the next screen sees it. If videoData is null, the tap
     * does nothing.
     */
    override fun onLiveVideoItemClick(liveVideoItem: VideoData, channelNum: String) {
        singleVehicleOptionItem.videoData?.let { videoData ->
            videoData.channelNumber = liveVideoItem.channelNumber
            if (isInternetAvailable()) {
                startActivity(
                    Intent(this, PlaybackVideoActivity::class.java)
                        .putExtra(KEY_FROM, fromTime)
                        .putExtra(KEY_TO, toTime)
                        .putExtra(KEY_VEHICLE_ID, vehicleId)
                        .putExtra(KEY_IMEI_NO, imeiNo)
                        .putExtra("channelReceiverUrl", liveVideoItem.storageServer)
                        .putExtra("channelCameraType", liveVideoItem.cameraTypeName)
                        .putExtra("channelName", liveVideoItem.channelTitle)
                        .putExtra("channelNumber", channelNum)
                        .putExtra("channelStatusUrl", channelStatusUrls[channelNum])
                        .putExtra(KEY_TOOL_TIP_MODEL, singleVehicleOptionItem)
                )
            } else {
                showNoInternetDialog()
            }
        }
    }

    /**
     * Toolbar setup runs before the extras are read. The extras decide only the data, not the
     * chrome.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        getStatusBarUtils().setStatusBarColor(this, R.color.colorLiveStreamBg)
        setBackIcon(R.drawable.ic_back_blue)
        setToolbarTitle(getString(R.string.playback_video))
        intent.run {
            // The option item extra must be present and be a SingleVehicleOptionItem. Otherwise
            // the cast throws, or the lateinit field stays unset when buildChannelList reads it.
            if (extras != null) {
                vehicleId = getIntExtra(KEY_VEHICLE_ID, 0)
                imeiNo = getLongExtra(KEY_IMEI_NO, 0)
                singleVehicleOptionItem =
                    getSerializableExtra(KEY_TOOL_TIP_MODEL) as SingleVehicleOptionItem
                fromTime = getLongExtra(KEY_FROM, 0)
                toTime = getLongExtra(KEY_TO, 0)
            }
        }
        setupRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the subscription only if one was assigned. The safe call skips a null.
        subscription?.dispose()
    }


}
