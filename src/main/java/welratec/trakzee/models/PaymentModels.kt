package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The payment settings and plans that the server gives for a payment screen. */
class PaymentInfo(
    @SerializedName("name") val name: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("mobile_no") val mobileNo: String = "",
    @SerializedName("bill_amount") val billAmount: Double = 0.0,
    /** The durations that can be paid for (id and text). */
    @SerializedName("duration") val duration: ArrayList<SpinnerItem> = ArrayList(),
    /** The online payment methods (gateways). */
    @SerializedName("payment_type") val paymentType: ArrayList<PaymentTypeItem> = ArrayList(),
    @SerializedName("payment_method_offline") val paymentMethodOffline: ArrayList<PaymentTypeItem> = ArrayList()
)

/** A payment method: its id and name. */
class PaymentTypeItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = ""
)

/** The vehicles that a payment can cover. */
class PaymentVehicleItem(
    @SerializedName("vehicles") val vehicles: ArrayList<SpinnerItem> = ArrayList()
)

/** The vehicles the user chose to pay for, and the duration. */
class PaymentVehicleSelect(
    var durationId: Int = 0,
    var durationName: String = "",
    /** The chosen vehicles' ids, comma-joined. */
    var vehicleId: String = "",
    /** The text that the form shows for the choice (how many vehicles). */
    var totalNoVehicle: String = ""
)

/** The amount that the server bills for a duration and vehicles. */
class PaymentBillingAmount(
    @SerializedName("bill_amount") val billAmount: Double = 0.0,
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("total_tax") val totalTax: Double = 0.0
)

/** A past payment, as a payment history list hands it to its listener. */
class PaymentHistoryItem

/** A bill about to be paid: who pays, how much, for which vehicles and through which method. */
class PaymentOverviewItem(
    var adminId: Int = 0,
    var adminName: String = "",
    var resellerId: Int = 0,
    var resellerName: String = "",
    var companyId: Int = 0,
    var companyName: String = "",
    var billAmount: Double = 0.0,
    var amount: Double = 0.0,
    var totalTax: Double = 0.0,
    var name: String = "",
    var email: String = "",
    var mobileNo: String = "",
    var durationId: String = "0",
    var vehicleId: String = "",
    var paymentId: String = "",
    var paymentGatewayName: String = "",
    var billingHistoryId: String = "",
    var projectWisePricing: String = "",
    var taxesAndCharges: String = "",
    var paymentUrl: String = "",
    var referenceNo: String = "",
    var additionalInfo: String = "",
    var bankName: String = "",
    var chequeNo: String = "",
    var chequeDate: String = ""
) : java.io.Serializable
