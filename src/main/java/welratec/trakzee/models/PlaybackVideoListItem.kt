package welratec.trakzee.models

/** A recorded video file of a camera channel, with the stream that plays it. */
class PlaybackVideoListItem(
    val duration: String,
    val fromDateTime: String,
    val toDateTime: String,
    val fileName: String,
    val fromTime: Long,
    val toTime: Long,
    val videoUrl: String,
    val channelNumber: String,
    val channelStatusUrl: String
)
