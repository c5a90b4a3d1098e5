package welratec.trakzee.models

import java.io.Serializable

/** A camera image of a 2G/4G device's channel, with its caption. */
class Image(
    val channelName: String = "",
    val imageUrl: String = "",
    val imageCaption: String = ""
) : Serializable
