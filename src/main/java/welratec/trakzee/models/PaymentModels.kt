package welratec.trakzee.models

/** The payment settings and plans that the server gives for a payment screen. */
class PaymentInfo

/** The vehicles that a payment can cover. */
class PaymentVehicleItem

/** The vehicles the user chose to pay for. */
class PaymentVehicleSelect

/** A bill about to be paid online: who pays, how much, for which vehicles and through which gateway. */
class PaymentOverviewItem(
    val adminId: String = "0",
    val resellerId: String = "0",
    val companyId: String = "0",
    val billAmount: String = "",
    val name: String = "",
    val email: String = "",
    val mobileNo: String = "",
    val durationId: String = "0",
    val vehicleId: String = "",
    val paymentId: String = "0",
    val paymentGatewayName: String = "",
    val billingHistoryId: String = ""
)
