package app.api

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DriverFilterItem
import welratec.trakzee.models.JobFilterItem
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.StoppageDetailItem

/**
 * The fleet server's REST interface, on the client that ClientProvider builds. The report and
 * filter calls give RxJava Singles; the payment calls are suspend functions for the view models'
 * coroutines.
 */
interface MobileServiceApi {

    @GET("report/stoppage/summary")
    fun getStoppageSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<StopSummaryItem>>>

    @GET("report/stoppage/detail")
    fun getStoppageDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<StoppageDetailItem>>>

    /** Companies (type "company"), their branches (type "branch") or their vehicles (type "vehicle"). */
    @GET("filter/{type}")
    fun getFilterItems(
        @Path("type") type: String?, @Query("user_id") userId: Int,
        @Query("company_ids") companyIds: String?, @Query("branch_ids") branchIds: String?
    ): Single<ApiResult<ArrayList<JsonObject>>>

    /** The jobs of the companies given ("0": every company), grouped by company. */
    @GET("filter/job")
    fun getJobFilter(
        @Query("user_id") userId: Int, @Query("company_ids") companyIds: String?
    ): Single<ApiResult<ArrayList<JobFilterItem>>>

    /** The user's drivers, each with its branch. */
    @GET("filter/driver")
    fun getDriverFilter(@Query("user_id") userId: Int): Single<ApiResult<DriverFilterItem>>

    /** The parameters (readings) that a report can show. */
    @GET("filter/parameter")
    fun getParameters(@Query("user_id") userId: Int): Single<ApiResult<ArrayList<DefaultItem>>>

    /** The payment settings and plans for the request's payment type, mode, plan and ids. */
    @POST("payment/info")
    suspend fun getPaymentInfo(@Body request: JsonObject): ApiResult<PaymentInfo>

    /** The vehicles that can be paid for under the request's admin, reseller and company. */
    @POST("payment/vehicle")
    suspend fun getPaymentVehicle(@Body request: JsonObject): ApiResult<PaymentVehicleItem>

    /** The admins under the user's entity. */
    @GET("payment/admin")
    suspend fun getAdmin(@Query("entity_id") entityId: Int): ApiResult<ArrayList<AdminItem>>

    /** The resellers under an admin (parentId). */
    @GET("payment/reseller")
    suspend fun getResellers(
        @Query("entity_id") entityId: Int, @Query("parent_id") parentId: String?
    ): ApiResult<ArrayList<ResellerItem>>

    /** The companies under a reseller (parentId). */
    @GET("payment/company")
    suspend fun getCompany(
        @Query("entity_id") entityId: Int, @Query("parent_id") parentId: String?,
        @Query("company_id") companyId: String?
    ): ApiResult<ArrayList<CompanyDataItem>>

    /** The amount to bill for a duration, vehicles and gateway category. */
    @POST("payment/billing_amount")
    suspend fun getBillingAmount(@Body request: JsonObject): ApiResult<JsonObject>

    /** The online payment page for a bill. */
    @POST("payment/online")
    suspend fun redirectToOnlinePayment(@Body request: JsonObject): ApiResult<JsonObject>
}
