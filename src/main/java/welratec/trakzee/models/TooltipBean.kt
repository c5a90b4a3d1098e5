package welratec.trakzee.models

import java.io.Serializable

/** The dashboard tooltip's vehicle: its id, number and where it stands. */
class TooltipBean(
    val vehicleId: Int = 0,
    val vehicleNumber: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0,
) : Serializable
