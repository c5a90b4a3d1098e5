package welratec.trakzee.models

import java.io.Serializable

/** One vehicle's cost per distance, day and hour over the last three periods (1 the oldest). */
data class VehicleCostSummaryItem(
    val vehicleInfo: String? = null,
    val costPerDistance1: Double? = null,
    val costPerDistance2: Double? = null,
    val costPerDistance3: Double? = null,
    val costPerDay1: Double? = null,
    val costPerDay2: Double? = null,
    val costPerDay3: Double? = null,
    val costPerHour1: Double? = null,
    val costPerHour2: Double? = null,
    val costPerHour3: Double? = null
) : Serializable
