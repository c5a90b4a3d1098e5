/*
 * Runs the payment screens' server calls. Each load or request method launches a coroutine in
 * viewModelScope, builds a request from its arguments plus values read from settings, and posts
 * the answer as a Resource to its own LiveData. Most of them set Loading first. Any thrown
 * exception, and any response not marked successful, ends as Resource.Error on that same LiveData.
 * Several results (the admin, reseller and company lists, the web page and the offline payment)
 * are reset to null after every outcome, so each answer is delivered once. The billing amount is
 * reset only after a success.
 */
package payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.google.gson.JsonObject
import base.BaseViewModel
import data.Resource
import data.toResource
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.PaymentOverviewItem
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.PaymentVehicleSelect
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SpinnerItem

/**
 * Every screen-facing value is a public MutableLiveData, so callers can both observe it and write
 * to it.
 */
class PaymentViewModel : BaseViewModel() {

    /**
     * These two results are never reset. They keep the last Loading, Success or Error value, and
     * an observer that attaches later still receives it.
     */
    val paymentInfo = MutableLiveData<Resource<PaymentInfo>>()
    val paymentVehicle = MutableLiveData<Resource<PaymentVehicleItem>>()
    /**
     * No method in this class writes these selection holders; callers set and read them.
     */
    val tariffPlanId = MutableLiveData<Int>()
    val durationId = MutableLiveData<Int>()
    val vehicleId = MutableLiveData<String>()
    val adminId = MutableLiveData<String>()
    val resellerId = MutableLiveData<String>()
    val companyId = MutableLiveData<String>()
    val vehicleSelect = MutableLiveData<PaymentVehicleSelect>()
    /**
     * These three hold single responses to requests that carry ids, amounts and gateway data
     * assembled elsewhere.
     */
    val billingAmount = MutableLiveData<Resource<JsonObject>>()
    val paymentLink = MutableLiveData<Resource<JsonObject>>()
    val webPage = MutableLiveData<Resource<JsonObject>>()

    /**
     * No method here writes these messages; callers set them.
     */
    val adminMessage = MutableLiveData<String>()
    val resellerMessage = MutableLiveData<String>()
    val companyMessage = MutableLiveData<String>()

    //Admin
    val adminList = MutableLiveData<Resource<ArrayList<AdminItem>>>()
    /**
     * Each list goes from Loading to Success or Error and then to null inside one coroutine, so an
     * observer must act on a value as it arrives and ignore the null.
     */
    val resellerList = MutableLiveData<Resource<ArrayList<ResellerItem>>>()
    val companyList = MutableLiveData<Resource<ArrayList<CompanyDataItem>>>()
    /**
     * Spinner selections are held here for callers; the load methods neither read nor write them.
     */
    val adminSpinner = MutableLiveData<SpinnerItem>()
    val resellerSpinner = MutableLiveData<SpinnerItem>()
    val companySpinner = MutableLiveData<SpinnerItem>()

    /**
     * The defaults send empty strings, whereas loadBillingAmount defaults to "0". For example,
     * loadPaymentInfo(adminId = "5") sends admin_id "5" with an empty reseller_id and company_id.
     * The payment type, mode, tariff plan, currency and gateway category are read from settings on
     * each call, so changing them changes the next request.
     */
    fun loadPaymentInfo(adminId: String = "", resellerId: String = "", companyId: String = "") {
        // This is set synchronously before the launch, so observers see Loading before the
        // coroutine runs.
        paymentInfo.value = Resource.Loading("Loading")
        viewModelScope.launch {
            try {
                paymentInfo.value = api.getPaymentInfo(
                    buildRequest(
                        Pair("payment_type", settings.getPaymentType()),
                        Pair("payment_mode", settings.getPaymentMode()),
                        Pair("tariff_plan_id", settings.getTariffPlanId()),
                        Pair("currency_unit", settings.getCurrencyUnit()),
                        Pair("gateway_category_id", settings.getGatewayCategoryId()),
                        Pair("admin_id", adminId),
                        Pair("reseller_id", resellerId),
                        Pair("company_id", companyId)
                    )
                ).toResource()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including one thrown while the request is being built, leaves an
                // Error here that stays until the next call.
                paymentInfo.value = Resource.Error(e)
            }
        }
    }

    /**
     * This follows the same flow as loadPaymentInfo, but payment_type is the only field taken from
     * settings.
     */
    fun loadPaymentVehicle(adminId: String = "", resellerId: String = "", companyId: String = "") {
        paymentVehicle.value = Resource.Loading("Loading")
        viewModelScope.launch {
            try {
                paymentVehicle.value = api.getPaymentVehicle(
                    buildRequest(
                        Pair("payment_type", settings.getPaymentType()),
                        Pair("admin_id", adminId),
                        Pair("reseller_id", resellerId),
                        Pair("company_id", companyId)
                    )
                ).toResource()
            } catch (e: Exception) {
                e.printStackTrace()
                paymentVehicle.value = Resource.Error(e)
            }
        }
    }

    /**
     * parentId may be null and is passed to the api unchanged, together with the entity id from
     * settings.
     */
    fun loadResellerData(parentId: String?) {
        resellerList.value = Resource.Loading("Loading")
        viewModelScope.launch {
            try {
                val result = api.getResellers(settings.getEntityId(), parentId)
                // Two failures are possible: a response not marked successful, or a successful one
                // whose data is null. Both become an Error wrapping the response's message.
                if (result.isSuccess()) {
                    val temp = result.data
                    if(temp!=null){
                        resellerList.value = Resource.Success(temp)
                    }else {
                        resellerList.value = Resource.Error(IllegalStateException(result.message))
                    }
                } else {
                    resellerList.value = Resource.Error(IllegalStateException(result.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                resellerList.value = Resource.Error(e)
            }
            // This runs after success and error alike. On the main thread, setValue dispatches to
            // active observers at once, so they receive the result before this null replaces it.
            resellerList.value = null
        }
    }

    fun loadCompanyData(parentId: String?) {
        // This mirrors loadResellerData, except that the api call also takes a fixed "0" as its
        // third argument.
        companyList.value = Resource.Loading("Loading")
        viewModelScope.launch {
            try {
                val result =
                    api.getCompany(settings.getEntityId(), parentId, "0")
                if (result.isSuccess()) {
                    val temp = result.data
                    if(temp!=null){
                        companyList.value = Resource.Success(temp)
                    }else {
                        companyList.value = Resource.Error(IllegalStateException(result.message))
                    }
                } else {
                    companyList.value = Resource.Error(IllegalStateException(result.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                companyList.value = Resource.Error(e)
            }
            // This is cleared on every path, as resellerList is.
            companyList.value = null
        }
    }

    /**
     * No Loading value is posted, so observers see only the final Resource followed by null.
     */
    fun requestWebPage(requestData: PaymentOverviewItem) {
        viewModelScope.launch {
            try {
                // durationId and paymentId are strings converted with toInt while the pairs are
                // built. A non-numeric value such as "" throws NumberFormatException before any
                // request is sent, and the catch then posts an Error.
                webPage.value = api.redirectToOnlinePayment(
                    buildRequest(
                        Pair("admin_entity_id", requestData.adminId),
                        Pair("reseller_entity_id", requestData.resellerId),
                        Pair("company_id", requestData.companyId),
                        Pair("recharge_for", settings.getRechargeFor()),
                        Pair("bill_amount", requestData.billAmount),
                        Pair("name", requestData.name),
                        Pair("email", requestData.email),
                        Pair("mobile_no", requestData.mobileNo),
                        Pair("duration_id", requestData.durationId.toInt()),
                        Pair("vehicle_ids", requestData.vehicleId),
                        Pair("currency_unit", settings.getCurrencyUnit()),
                        Pair("payment_method", requestData.paymentId.toInt()),
                        Pair("payment_gateway", requestData.paymentGatewayName),
                        Pair("payment_mode", settings.getPaymentMode()),
                        Pair("billing_history_id", requestData.billingHistoryId),
                        Pair("payment_type", settings.getPaymentType())

                    )
                ).toResource()
            } catch (e: Exception) {
                e.printStackTrace()
                webPage.value = Resource.Error(e)
            }
            // This is cleared after every outcome, so an observer attaching later receives null
            // instead of the last page result.
            webPage.value = null
        }
    }
    /**
     * This has the same flow and failure handling as the reseller and company loads, but it passes
     * only the entity id from settings.
     */
    fun loadAdminData() {
        adminList.value = Resource.Loading("Loading")
        viewModelScope.launch {
            try {
                val result =
                    api.getAdmin(settings.getEntityId())
                if (result.isSuccess()) {
                    val temp = result.data
                    if(temp!=null){
                        adminList.value = Resource.Success(temp)
                    }else {
                        adminList.value = Resource.Error(IllegalStateException(result.message))
                    }
                } else {
                    adminList.value = Resource.Error(IllegalStateException(result.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                adminList.value = Resource.Error(e)
            }
            adminList.value = null
        }
    }

    /**
     * The default ids are "0", not "" as in loadPaymentInfo. gateway_category_id comes from the
     * paymentId argument rather than from settings. No Loading value is posted before the call.
     */
    fun loadBillingAmount(
        durationId: Int, vehicleId: String, paymentId: String,
        adminId: String = "0", resellerId: String = "0", companyId: String = "0"
    ) {
        viewModelScope.launch {
            try {
                billingAmount.value = api.getBillingAmount(
                    buildRequest(
                        Pair("duration_id", durationId),
                        Pair("vehicle_id", vehicleId),
                        Pair("payment_type", settings.getPaymentType()),
                        Pair("currency_unit", settings.getCurrencyUnit()),
                        Pair("gateway_category_id", paymentId),
                        Pair("admin_id", adminId),
                        Pair("reseller_id", resellerId),
                        Pair("company_id", companyId)
                    )
                ).toResource()
                // This is reset only on success: an Error from the catch stays held until a later
                // call succeeds.
                billingAmount.value = null
            } catch (e: Exception) {
                e.printStackTrace()
                billingAmount.value = Resource.Error(e)
            }
        }
    }

    // The form's state kept across its pickers: the chosen method (gateway) and the
    // contact fields typed, which the forms write back when they are shown again.
    val paymentGatewayId = MutableLiveData<Int>()
    /**
     * The chosen gateway's name sits beside its id, so the request data can carry both.
     */
    val paymentGatewayName = MutableLiveData<String>()
    val paymentDetails = MutableLiveData<PaymentOverviewItem>()
    val name = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val mobileNo = MutableLiveData<String>()

    // The offline form's choices that it clears on leaving.
    val paymentReference = MutableLiveData<String>()
    val paymentNote = MutableLiveData<String>()
    val paymentStatus = MutableLiveData<String>()
    val selectedVehicles = MutableLiveData<String>()

    /** The result of recording an offline payment (cheque, cash or transfer): the server's message. */
    val offlinePayment = MutableLiveData<Resource<String>>()

    /**
     * Records an offline payment: the bill, the payer and, by method, the reference or the cheque's
     * bank, number and date. The server marks it paid only once the payment is checked.
     */
    fun requestOfflinePayment(requestData: PaymentOverviewItem) {
        // Loading is posted before the launch, as in the list loads.
        offlinePayment.value = Resource.Loading("Loading")
        viewModelScope.launch {
            try {
                // The same toInt conversions as in requestWebPage apply here. A durationId or
                // paymentId that is not numeric ends in the catch with no request sent. Fields
                // that do not apply to the chosen method are still sent, with whatever values
                // requestData holds.
                val result = api.addOfflinePayment(
                    buildRequest(
                        Pair("admin_entity_id", requestData.adminId),
                        Pair("reseller_entity_id", requestData.resellerId),
                        Pair("company_id", requestData.companyId),
                        Pair("bill_amount", requestData.billAmount),
                        Pair("name", requestData.name),
                        Pair("email", requestData.email),
                        Pair("mobile_no", requestData.mobileNo),
                        Pair("duration_id", requestData.durationId.toInt()),
                        Pair("vehicle_ids", requestData.vehicleId),
                        Pair("currency_unit", settings.getCurrencyUnit()),
                        Pair("payment_method", requestData.paymentId.toInt()),
                        Pair("reference_no", requestData.referenceNo),
                        Pair("bank_name", requestData.bankName),
                        Pair("cheque_no", requestData.chequeNo),
                        Pair("cheque_date", requestData.chequeDate),
                        Pair("additional_info", requestData.additionalInfo),
                        Pair("payment_type", settings.getPaymentType())
                    )
                )
                // The response is not passed through toResource. Success carries the server's
                // message rather than any data, and failure wraps that same message in an
                // IllegalStateException.
                offlinePayment.value = if (result.isSuccess()) Resource.Success(result.message)
                else Resource.Error(IllegalStateException(result.message))
            } catch (e: Exception) {
                e.printStackTrace()
                offlinePayment.value = Resource.Error(e)
            }
            // Delivered once, as webPage is: a form shown again does not see an old result.
            offlinePayment.value = null
        }
    }
}
