package welratec.trakzee.models

/**
 * The data of a snapshot message received over MQTT; no caller reads any of its properties yet.
 */
class SnapShotResponse
