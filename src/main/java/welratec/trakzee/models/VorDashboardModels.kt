/*
 * Plain Serializable holders for the VOR dashboard's four charts, each list empty by default.
 */
package welratec.trakzee.models

import java.io.Serializable

/** The VOR dashboard's chart data: invoice by area, utilization by model, invoice and rent by day. */
class PelnoNorAndVehicleModel(
    val alLocationWiseData: ArrayList<VorLocationWiseModel> = ArrayList(),
    val alVehicleUtilizationData: ArrayList<VorVehicleUtilizationModel> = ArrayList(),
    val alInvoiceData: ArrayList<VorInvoiceModel> = ArrayList(),
    val alRentData: ArrayList<VorRentDataModel> = ArrayList()
) : Serializable

class VorLocationWiseModel(val area: String = "", val invoice: Double = 0.0) : Serializable

class VorVehicleUtilizationModel(val vehicleModel: String? = null, val utilization: Double = 0.0) : Serializable

/**
 * invoice is nullable, so a day without a value is kept apart from a zero invoice.
 */
class VorInvoiceModel(val weekDays: String = "", val invoice: Double? = null) : Serializable

/**
 * rent is a Float, while the invoice values are Doubles.
 */
class VorRentDataModel(val weekDays: String = "", val rent: Float = 0f) : Serializable
