package welratec.trakzee.models

/**
 * The data of a snapshot message received over MQTT: the address of the image that the camera
 * took.
 */
class SnapShotResponse(val imageUrl: String? = null)
