/*
 * Lists a vehicle's camera channels and opens LiveImageActivity for the channel the user taps.
 * onCreate reads the vehicle id, the IMEI and the serialized vehicle item from the intent.
 * setupRecyclerView then fills a new adapter from buildVideoList, which turns each channel of the
 * vehicle's video data into a VideoData entry. videoList is a field, so later calls return the
 * same entries instead of building them again. A tap forwards the vehicle data, the chosen entry
 * and its two-digit channel number to the next screen.
 */
package welratec.trakzee.main.livecamera.mdvr

import app.jobdetail.LiveVideoSnapshotAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseActivity
import com.bpntrack.bpntrackv2.R
import java.util.Locale
import welratec.trakzee.databinding.ActivityLiveVideoSnapshotBinding
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData

class LiveVideoSnapshotActivity :
    BaseActivity<ActivityLiveVideoSnapshotBinding>(ActivityLiveVideoSnapshotBinding::inflate),
    LiveVideoSnapshotAdapter.OnChannelClickListener {
    private lateinit var adapter: LiveVideoSnapshotAdapter
    private var vehicleItem: SingleVehicleOptionItem? = null
    private var vehicleId = 0
    private var imeiNo = 0L
    private val videoList = arrayListOf<VideoData>()

    /**
     * vehicleItem, vehicleId and imeiNo are forwarded exactly as onCreate read them, under the
     * same extra keys, together with the tapped entry.
     */
    override fun onLiveVideoItemClick(liveVideoItem: VideoData, channelNum: String) {
        startActivity(
            Intent(this, LiveImageActivity::class.java)
                .putExtra("toolTipModel", vehicleItem)
                .putExtra("vehicleId", vehicleId)
                .putExtra("imeiNo", imeiNo)
                .putExtra("videoData", liveVideoItem)
                .putExtra("channelNumber", channelNum)
        )
    }

    private fun setupRecyclerView() {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(this@LiveVideoSnapshotActivity)
            adapter = LiveVideoSnapshotAdapter(
                this@LiveVideoSnapshotActivity,
                this@LiveVideoSnapshotActivity
            )
            recyclerView.adapter = adapter
            // Data is added before the size check, so an empty list still gets an adapter, but the
            // no-data view is shown instead of the list.
            adapter.addData(buildVideoList())
            layNoData.noDataView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            if (videoList.size == 0) {
                layNoData.noDataView.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }
        }
    }

    // Builds one entry per camera channel, only on the first call
    private fun buildVideoList(): ArrayList<VideoData> {
        // With a null vehicleItem, or no channel list, nothing is added; the empty result makes
        // setupRecyclerView show the no-data view.
        if (videoList.size == 0 && vehicleItem != null) {
            val videoData = vehicleItem?.videoData
            videoData?.channelList?.forEach {
                // Zero-pads to two digits, e.g. channelNo 3 gives "03" and a title of the channel
                // string plus " 03"; Locale.ENGLISH keeps the digits ASCII on any device locale.
                val channelNum = String.format(Locale.ENGLISH, "%02d", it.channelNo)
                videoList.add(VideoData().apply {
                    channelNumber = channelNum
                    channelTitle = getString(R.string.channel) + " " + channelNum
                    storageServer = videoData.storageServer
                    cameraTypeName = videoData.cameraTypeName
                })
            }
        }
        return videoList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        getStatusBarUtils().setStatusBarColor(this, R.color.colorLiveStreamBg)
        setBackIcon(R.drawable.ic_back_blue)
        setToolbarTitle(getString(R.string.snapshot))
        // Without extras, setupRecyclerView is never called and the adapter is never created.
        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0L)
            vehicleItem =
                intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            setupRecyclerView()
        }
    }
}
