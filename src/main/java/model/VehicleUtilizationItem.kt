package model

import java.io.Serializable

/** A vehicle utilisation summary row, handed to its detail screen. */
data class VehicleUtilizationItem(
    val vehicleId: Int = 0,
    val vehicleGroupId: Int = 0,
    val vehicleType: Int = 0,
    val vehicleName: String = "",
    val companyName: String = "",
    val branchName: String = ""
) : Serializable
