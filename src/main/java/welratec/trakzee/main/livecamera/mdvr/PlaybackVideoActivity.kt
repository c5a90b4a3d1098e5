/*
 * Lists the recorded video files for one vehicle channel within a time window and starts playback
 * of the file the user picks. onCreate reads the vehicle, the channel and the window from the
 * intent. If the vehicle has video data, it sends a history_list request, whose REQUEST_ID is kept
 * in requestId. fetchFileList then polls the file list with that id, and scheduleRetry waits ten
 * seconds between polls. Once a non-empty FILE_LIST arrives, the entries go into playbackList and
 * onFetchFinished hides the loader and builds the list. Tapping a row sends a history request for
 * that file and, on success, opens LiveVideoLandscapeActivity with the file's RTMP URL.
 */
package welratec.trakzee.main.livecamera.mdvr

import app.jobdetail.PlaybackVideoAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiResult
import app.ui.BaseActivity
import com.bpntrack.bpntrackv2.R
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import network.ApiObserver
import welratec.trakzee.databinding.ActivityPlaybackVideoBinding
import welratec.trakzee.models.PlaybackVideoListItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData

class PlaybackVideoActivity :
    BaseActivity<ActivityPlaybackVideoBinding>(ActivityPlaybackVideoBinding::inflate),
    PlaybackVideoAdapter.OnPlaybackItemClickListener {

    /**
     * Chooses the URL form in buildStreamUrl; this class only ever passes RTMP.
     */
    enum class StreamType { HLS, RTMP }

    private lateinit var playbackAdapter: PlaybackVideoAdapter
    private lateinit var vehicleItem: SingleVehicleOptionItem
    /**
     * Taken from the history_list response and sent with every file-list poll.
     */
    private var requestId = 0
    private var vehicleId = 0
    /**
     * Counts calls to fetchFileList and is never reset, so calls one to five poll and the sixth
     * ends polling.
     */
    private var retryCount = 0
    private var imeiNo = 0L
    private var fromTime = 0L
    private var toTime = 0L
    private var channelName = ""
    private var channelNumber = ""
    private var receiverUrl = ""
    private var cameraType = ""
    private var playbackList = ArrayList<PlaybackVideoListItem>()

    /**
     * Set by the first non-empty FILE_LIST; the next fetchFileList call sees it and finishes
     * instead of polling.
     */
    private var fileListReady = false
    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        playbackAdapter = PlaybackVideoAdapter(this, this)
        binding.recyclerView.adapter = playbackAdapter
        playbackAdapter.addData(playbackList)
        binding.layNoData.noDataView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // An empty playbackList, e.g. after five polls that returned no files, shows the no-data
        // view.
        if (playbackList.size == 0) {
            binding.layNoData.noDataView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    override fun onPlaybackItemClick(liveVideoItem: PlaybackVideoListItem) {
        if (isInternetAvailable()) {
            openLiveStream(liveVideoItem)
        } else {
            showNoInternetMessage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()

        getStatusBarUtils().setStatusBarColor(this, R.color.colorLiveStreamBg)
        setBackIcon(R.drawable.ic_back_blue)

        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0L)
            fromTime = intent.getLongExtra("from", 0L)
            toTime = intent.getLongExtra("to", 0L)
            channelName = intent.getStringExtra("channelName") ?: ""
            vehicleItem = intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            channelNumber = intent.getStringExtra("channelNumber") ?: ""
            receiverUrl = intent.getStringExtra("channelReceiverUrl") ?: ""
            cameraType = intent.getStringExtra("channelCameraType") ?: ""
        }

        setToolbarTitle(channelName)
        // The loader stays visible until onFetchFinished runs at the end of polling.
        showLoading()

        vehicleItem.videoData?.let { requestHistoryList(it) }
    }

    private fun openLiveStream(playbackItem: PlaybackVideoListItem) {
        showLoading()
        // Uses the tapped item's own time range and channel. The screen opened on success gets
        // this activity's channelNumber and channelName from its intent instead.
        getApiService().requestPlayback(
            vehicleId, "history", playbackItem.fromTime, playbackItem.toTime,
            playbackItem.channelNumber, vehicleItem.videoData!!.storageServer, vehicleItem.videoData!!.cameraTypeName,
            imeiNo, appPreferences.accessToken
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<ApiResult<JsonObject>>(this) {
                override fun onSuccess(response: ApiResult<JsonObject>) {
                    hideLoading()
                    // On a failed result, only the loader is hidden and no screen opens.
                    if (response.isSuccess) {
                        // channelUrl is the RTMP URL that fetchFileList built for this item, and
                        // isFromLive is passed as false.
                        startActivity(
                            Intent(applicationContext, LiveVideoLandscapeActivity::class.java)
                                .putExtra("vehicle_id", vehicleId)
                                .putExtra("imeiNo", imeiNo)
                                .putExtra("channelReceiverUrl", receiverUrl)
                                .putExtra("channelCameraType", cameraType)
                                .putExtra("channelUrl", playbackItem.videoUrl)
                                .putExtra("channelName", channelName)
                                .putExtra("channelNumber", channelNumber)
                                .putExtra("channelStatusUrl", playbackItem.channelStatusUrl)
                                .putExtra("isFromLive", false)
                        )
                    }
                }
            })
    }

    private fun requestHistoryList(data: VideoData) {
        getApiService().requestPlayback(
            vehicleId, "history_list", fromTime, toTime,
            channelNumber, data.storageServer, data.cameraTypeName,
            imeiNo, appPreferences.accessToken
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<ApiResult<JsonObject>>(this) {
                override fun onSuccess(response: ApiResult<JsonObject>) {
                    if (response.isSuccess) {
                        val data = response.data ?: return
                        // REQUEST_ID is read as an int and sent with every following
                        // getPlaybackFileList call.
                        requestId = data.get("REQUEST_ID").asInt
                        fetchFileList()
                    }
                }
            })
    }

    private fun buildStreamUrl(s: String, l: Long, s2: StreamType): Pair<String, String> {
        val streamName: String
        val url: String
        when (s2) {
            StreamType.HLS -> {
                streamName = "live_" + imeiNo + "_" + s + "_" + "00" + "_" + l + "_hi"
                url =
                    "http://" + vehicleItem.videoData!!.streamingServer + "/" + streamName + ".m3u8"
            }
            StreamType.RTMP -> {
                streamName = "live_" + imeiNo + "_" + s + "_" + "00" + "_" + l
                url =
                    "rtmp://" + vehicleItem.videoData!!.streamingServer + "/live/" + streamName
            }
        }
        return Pair(url, streamName)
    }

    // Polls the file list until it arrives or more than five attempts were made
    private fun fetchFileList() {
        // Checked before each request: the sixth call, or any call after the files arrived, ends
        // polling. runOnUiThread is needed because this can run on an io or timer thread.
        if (++retryCount > 5 || fileListReady) {
            runOnUiThread { onFetchFinished() }
            return
        }
        getApiService().getPlaybackFileList(requestId, appPreferences.accessToken)
            .subscribeOn(Schedulers.io())
            .onErrorReturn { EmptyResponseMapper(it) }
            .flatMap { response ->
                if (response.isSuccess) {
                    response.data?.let {
                        if (it.has("FILE_LIST")) {
                            val fileList = it.getAsJsonArray("FILE_LIST")
                            if (fileList.size() > 0) {
                                // Marking the list ready before the recursive call below makes
                                // that call end at once through onFetchFinished.
                                fileListReady = true
                                for (element in fileList) {
                                    val item = element.asJsonObject
                                    val channelId = item.get("channel_id").asInt
                                    val ch = String.format(Locale.ENGLISH, "%02d", channelId)
                                    // The file's from_time is used as the start-time part of the
                                    // stream name.
                                    val stream = buildStreamUrl(ch, item.get("from_time").asLong, StreamType.RTMP)
                                    playbackList.add(
                                        PlaybackVideoListItem(
                                            item.get("duration").asString, item.get("from_date_time").asString,
                                            item.get("to_date_time").asString, item.get("filename").asString,
                                            item.get("from_time").asLong, item.get("to_time").asLong,
                                            stream.first,
                                            String.format(Locale.ENGLISH, "%02d", item.get("channel_id").asInt),
                                            stream.second
                                        )
                                    )
                                }
                                fetchFileList()
                            }
                        }
                    }
                }
                // The response is passed on unchanged; this flatMap exists only to fill
                // playbackList.
                Observable.just(response)
            }
            .doOnComplete { scheduleRetry() }
            .subscribe()
    }

    // Waits ten seconds before polling the file list again
    private fun scheduleRetry() {
        // The timer emits once and completes, and doOnComplete then starts the next poll; the
        // retry limit in fetchFileList bounds this loop.
        Observable.timer(10L, TimeUnit.SECONDS)
            .onErrorReturn { ZeroOnErrorMapper(it) }
            .doOnComplete { fetchFileList() }
            .subscribe()
    }

    /**
     * Reached through runOnUiThread; builds the adapter from whatever playbackList holds at that
     * moment.
     */
    private fun onFetchFinished() {
        hideLoading()
        setupRecyclerView()
    }
}
