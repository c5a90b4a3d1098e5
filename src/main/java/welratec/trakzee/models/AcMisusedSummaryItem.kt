package welratec.trakzee.models

import java.io.Serializable

/** The vehicle of an AC misuse summary row, which its detail screen reads. */
class AcMisusedSummaryItem(
    val vehicleId: String = "",
    val vehicleNo: String = ""
) : Serializable
