package welratec.trakzee.models

import java.io.Serializable

/** A camera image of a 2G/4G device's channel (issue 24), with its caption. */
class Image(
    val channelName: String = "",
    val imageUrl: String = "",
    val imageCaption: String = ""
) : Serializable
