package model

import java.io.Serializable

/** A rent summary row (a vehicle rented to a customer), handed to its detail screen. */
data class RentSummaryItem(
    val summaryId: Int = 0,
    val unitId: Int = 0,
    val vehicleNumber: String = "",
    val companyName: String = "",
    val branchName: String = "",
    val customerName: String = ""
) : Serializable
