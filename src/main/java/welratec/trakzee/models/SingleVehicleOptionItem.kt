package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A vehicle as the live camera screens are handed it: its camera device. */
class SingleVehicleOptionItem(
    @SerializedName("video_data") var videoData: VideoData? = null
) : Serializable
