package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A vehicle's camera device: its channels, the servers that store and stream its video,
 * and the camera type; the channel screens fill channelNumber and channelTitle for a row.
 */
class VideoData(
    @SerializedName("total_channel") var totalChannel: Int = 0,
    @SerializedName("channel_list") var channelList: ArrayList<Channel> = arrayListOf(),
    @SerializedName("storage_server") var storageServer: String? = null,
    @SerializedName("streaming_server") var streamingServer: String? = null,
    @SerializedName("camera_type_name") var cameraTypeName: String? = null,
    var channelNumber: String = "",
    var channelTitle: String = ""
) : Serializable {

    /** One camera channel of the device, by its number. */
    class Channel(@SerializedName("channel_no") val channelNo: Int = 0) : Serializable
}
