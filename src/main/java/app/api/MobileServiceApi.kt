/*
 * Declares, as one Retrofit interface, the HTTP endpoints the app calls on the fleet server:
 * report summaries and details, filter lists, payment, object setup, reminders, alerts,
 * announcements, camera playback and live tracking. Retrofit turns each method into a request.
 * @Query arguments go into the URL, @Body JsonObjects are serialized as the request body, and the
 * reply is parsed into an ApiResult wrapping the named model (logout alone returns ItemsResult).
 * The return type sets how a call runs: Single and Observable methods run when subscribed, suspend
 * methods inside a coroutine, and Call methods only when executed or enqueued. Most report pairs
 * share a shape: the summary takes vehicle_ids plus a from/to range and timezone, and the detail
 * takes one vehicle_id or pid over the same range.
 */
package app.api

import api.ApiRequest
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import welratec.trakzee.models.AcknowledgeDetail

import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.ADASSummaryModel
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AcknowledgementHistoryDetailItem
import welratec.trakzee.models.AcknowledgementHistoryItem
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CommandHistory
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceTimezoneItem
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.DriverAlertDetailModel
import welratec.trakzee.models.DriverFilterItem
import welratec.trakzee.models.DriverJobDetailItem
import welratec.trakzee.models.DriverJobSummaryItem
import welratec.trakzee.models.EcoDrivingDetailItem
import welratec.trakzee.models.EcoDrivingSummaryItem
import welratec.trakzee.models.FuelSensorDropDownItem
import welratec.trakzee.models.InventoryIMEIData
import welratec.trakzee.models.JobFilterItem
import welratec.trakzee.models.MaintenanceHistoryDetailItem
import welratec.trakzee.models.MelnoRaItem
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.ReminderStatusItem
import welratec.trakzee.models.RagScoreItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.ScheduleCommandHistoryItem
import welratec.trakzee.models.ScheduleReportDetailItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.StatusOfGPSModel
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.SubResellerItem
import welratec.trakzee.models.UnitItem
import welratec.trakzee.models.AnalogDataDetailItem
import welratec.trakzee.models.BaseLocationTripItem
import welratec.trakzee.models.DigitalPortDetailItem
import welratec.trakzee.models.ImmobilizeDetailItem
import welratec.trakzee.models.MiteToDetailItem
import welratec.trakzee.models.MiteToSummaryItem
import welratec.trakzee.models.RPMDetailSummaryItem
import welratec.trakzee.models.RPMStatusItem
import welratec.trakzee.models.RPMSummaryItem
import welratec.trakzee.models.SMSEmailDetailModel
import welratec.trakzee.models.TollDistanceDetailItem
import welratec.trakzee.models.WorkHourSummaryItem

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

    /**
     * Per-vehicle counterpart of getStoppageSummary. It uses the same range, action and timezone,
     * but takes one vehicle_id in place of vehicle_ids and returns the individual stoppages as
     * StoppageDetailItem rows.
     */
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

    // The add-object calls (AddObjectViewModel): a Call each, which the view model awaits in its
    // coroutine.

    @GET("object/gps-device-model")
    fun getGPSDeviceModel(@Query("user_id") userId: Int, @Query("reseller_id") resellerId: String?, @Query("sub_reseller_id") subResellerId: String?): Call<ApiResult<ArrayList<DeviceTypeItem>>>

    /**
     * Admin list for the add-object form. Unlike getAdmin, which goes to payment/admin, is keyed
     * by entity_id and is a suspend call, this one goes to object/admin, is keyed by user_id, and
     * returns a Call that does nothing until executed or enqueued.
     */
    @GET("object/admin")
    fun getAdmin2(@Query("user_id") userId: Int): Call<ApiResult<ArrayList<AdminItem>>>

    /**
     * Resellers for the add-object form, keyed by user_id and adminId. A null adminId leaves
     * admin_id out, so the request carries only user_id.
     */
    @GET("object/reseller")
    fun getResellers2(@Query("user_id") userId: Int, @Query("admin_id") adminId: String?): Call<ApiResult<ArrayList<ResellerItem>>>

    /**
     * Sub-resellers under the chosen admin and reseller. Either id may be null, in which case that
     * key is omitted from the URL rather than sent empty.
     */
    @GET("object/sub-reseller")
    fun getSubReseller(@Query("user_id") userId: Int, @Query("admin_id") adminId: String?, @Query("reseller_id") resellerId: String?): Call<ApiResult<ArrayList<SubResellerItem>>>

    /**
     * Unit settings for the object form. Unlike its neighbours, the reply body is a single
     * UnitItem rather than a list.
     */
    @GET("object/unit")
    fun getUnitData(@Query("user_id") userId: Int): Call<ApiResult<UnitItem>>

    /**
     * Companies for the object form, narrowed by reseller and sub-reseller. It differs from the
     * payment getCompany, which goes to payment/company keyed by entity_id and parent_id and runs
     * as a suspend call.
     */
    @GET("object/company")
    fun getCompany2(@Query("user_id") userId: Int, @Query("reseller_id") resellerId: String?, @Query("sub_reseller_id") subResellerId: String?): Call<ApiResult<ArrayList<CompanyDataItem>>>

    /**
     * Branches of one company for the object form. companyId is a nullable String here, while
     * several report calls take company_id as a non-null Int.
     */
    @GET("object/branch")
    fun getBranch(@Query("user_id") userId: Int, @Query("company_id") companyId: String?): Call<ApiResult<ArrayList<BranchItem>>>

    /**
     * Device timezones offered in the object form, returned as a list of DeviceTimezoneItem and
     * keyed only by user_id.
     */
    @GET("object/device-timezone")
    fun getTimeZoneData(@Query("user_id") userId: Int): Call<ApiResult<ArrayList<DeviceTimezoneItem>>>

    /**
     * IMEI lookup keyed only by user_id. The data is parsed into ApiRequest, the same type
     * returned by the save, validate and help-video calls.
     */
    @GET("object/mobigps-imei")
    fun getMobiGpsImeiNo(@Query("user_id") userId: Int): Call<ApiResult<ApiRequest>>

    /**
     * IMEI inventory of one sub-reseller. sub_reseller_id is the only parameter, so a null id
     * sends the request with no query string at all.
     */
    @GET("object/sub-reseller-imei")
    fun getSubResellerImeiDevice(@Query("sub_reseller_id") subResellerId: String?): Call<ApiResult<InventoryIMEIData>>

    /**
     * Help video for one module and screen; moduleId and screenId are Ints and are always sent.
     * The access token travels as the access_token query parameter, so it becomes part of the
     * request URL.
     */
    @GET("help/video")
    fun getHelpVideo(@Query("user_id") userId: Int, @Query("module_id") moduleId: Int, @Query("screen_id") screenId: Int, @Query("access_token") accessToken: String?): Call<ApiResult<ApiRequest>>

    /**
     * Port specifications for the device type given by deviceTypeId, returned as a list of
     * PortSpecificationItem.
     */
    @GET("object/port-specification")
    fun getPortSpecification(@Query("user_id") userId: Int, @Query("device_type_id") deviceTypeId: String?): Call<ApiResult<ArrayList<PortSpecificationItem>>>

    /**
     * Document types, requested with a JSON body rather than query parameters. Gson serializes the
     * JsonObject as it stands, so whatever keys the caller adds are what the server receives.
     */
    @POST("object/document-type")
    fun getDocumentType(@Body request: JsonObject): Call<ApiResult<ArrayList<DefaultItem>>>

    /**
     * Command status of a GPS device model, keyed only by gps_device_model_id. It returns one
     * StatusOfGPSModel object, not a list.
     */
    @GET("object/gps-model-command-status")
    fun getStatusOfGPSModelCommand(@Query("gps_device_model_id") gpsDeviceModelId: String?): Call<ApiResult<StatusOfGPSModel>>

    /**
     * Full detail of one existing object; objectId is a non-null Int. It returns a single
     * AddEditObjectItem.
     */
    @GET("object/detail")
    fun getObjectDetail(@Query("user_id") userId: Int, @Query("object_id") objectId: Int): Call<ApiResult<AddEditObjectItem>>

    @POST("object/save")
    fun addEditObjectDetail(@Query("user_id") userId: Int, @Query("object_data") objectData: String?): Call<ApiResult<ApiRequest>>

    /**
     * Fuel sensor dropdown data, requested with a JSON body. It returns one FuelSensorDropDownItem
     * rather than a list.
     */
    @POST("object/fuel-sensor")
    fun getSensorDetailData(@Body request: JsonObject): Call<ApiResult<FuelSensorDropDownItem>>

    /**
     * Sends a formula in the JSON body to object/validate-formula. The answer comes back in an
     * ApiResult whose data type is ApiRequest.
     */
    @POST("object/validate-formula")
    fun validateExpression(@Body request: JsonObject): Call<ApiResult<ApiRequest>>

    /**
     * Inventory check for an IMEI under a sub-reseller. imeiNumber is a Long, so it is sent as its
     * decimal digits and any leading zeros are lost; for example, 0123 would go out as 123.
     */
    @GET("object/inventory-imei")
    fun checkInventoryImeiAvailability(@Query("imei") imeiNumber: Long, @Query("sub_reseller_id") subResellerId: String?): Call<ApiResult<SignUpItem>>

    // The ADAS reports (ReportPresenter): events by driver, ADAS/DMS events by vehicle and by driver.

    @GET("report/adas_event/summary")
    fun getAdasEventSummary(
        @Query("user_id") userId: Int, @Query("status") status: String?, @Query("company_ids") companyIds: String?,
        @Query("branch_ids") branchIds: String?, @Query("driver_ids") driverIds: String?,
        @Query("from") from: String?, @Query("to") to: String?, @Query("vehicle_ids") vehicleIds: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<ADASSummaryModel.AdasEventSummary>>>

    /**
     * Detail behind one ADAS event, identified by pId, with action and timezone. No date range is
     * sent, unlike getAdasEventSummary, and the reply is one ADASDetailModel rather than a list.
     */
    @GET("report/adas_event/detail")
    fun getAdasEventDetail(
        @Query("user_id") userId: Int, @Query("p_id") pId: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ADASDetailModel>>

    /**
     * ADAS/DMS events per vehicle over the from/to range, for the vehicles in vehicleIds, narrowed
     * by action.
     */
    @GET("report/adas_dms_object/summary")
    fun getAdasDmsObjectSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<AdasDmsObjectSummaryItem>>>

    /**
     * Events of one vehicle and one event type over the range. entityId is sent alongside
     * vehicleId, and a null value for either is dropped from the query.
     */
    @GET("report/adas_dms_object/detail")
    fun getAdasDmsObjectDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("event_type") eventType: String?,
        @Query("entity_id") entityId: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<AdasDmsObjectDetailItem>>>

    /**
     * Driver counterpart of getAdasDmsObjectSummary. It takes driver_ids in place of vehicle_ids
     * and returns the same AdasDmsObjectSummaryItem type.
     */
    @GET("report/adas_dms_driver/summary")
    fun getAdasDmsDriverSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("driver_ids") driverIds: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<AdasDmsObjectSummaryItem>>>

    /**
     * Driver detail: one driver as entity_id plus an optional vehicle_ids filter over the range.
     * It returns the same AdasDmsObjectDetailItem rows as the per-vehicle detail.
     */
    @GET("report/adas_dms_driver/detail")
    fun getAdasDmsDriverDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("entity_id") entityId: String?, @Query("action") action: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<AdasDmsObjectDetailItem>>>

    /** The user's drivers (of the companies and branches given, or all), for a report's driver filter. */
    @GET("filter/driver")
    fun getDriverList(
        @Query("user_id") userId: Int, @Query("company_ids") companyIds: String?,
        @Query("branch_ids") branchIds: String?
    ): Single<ApiResult<DriverItem>>
    /** Fuel reports: fuel events, fills and drains, consumption and economy. */
    @GET("report/fuel-event/summary")
    fun getFuelEventSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("status") status: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.AlvaTecSummaryItem>>>

    /**
     * Fuel events of one vehicle. The arguments are positional and put vehicleId before from and
     * to, the reverse of the summary's order, so callers must follow this signature.
     */
    @GET("report/fuel-event/detail")
    fun getFuelEventDetail(
        @Query("user_id") userId: Int, @Query("vehicle_id") vehicleId: String?, @Query("from") from: String?,
        @Query("to") to: String?, @Query("status") status: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.AlvaTecDetailItem>>>

    /**
     * Fill and drain summary scoped by companies, branches and vehicles at once. Any null list is
     * omitted from the URL, not sent empty.
     */
    @GET("report/fuel-fill-drain/summary")
    fun getFuelFillDrainSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("company_ids") companyIds: String?, @Query("branch_ids") branchIds: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.FuelFillDrainSummaryItem>>>

    /**
     * Fuel consumption summary with the same company, branch, vehicle, range and timezone
     * parameters as getFuelFillDrainSummary.
     */
    @GET("report/fuel-consumption/summary")
    fun getFuelConsumptionSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("company_ids") companyIds: String?, @Query("branch_ids") branchIds: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.FuelConsumptionItem>>>

    /**
     * Fuel economy summary per vehicle over the range, with an action parameter like the stoppage
     * and trip summaries.
     */
    @GET("report/fuel-economy/summary")
    fun getFuelEconomySummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.FuelEconomySummaryItem>>>

    /**
     * Fuel economy rows of one vehicle. vehicleId comes before the range, as in
     * getFuelEventDetail.
     */
    @GET("report/fuel-economy/detail")
    fun getFuelEconomyDetail(
        @Query("user_id") userId: Int, @Query("vehicle_id") vehicleId: String?, @Query("from") from: String?,
        @Query("to") to: String?, @Query("action") action: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.FuelEconomyDetailsItem>>>

    /**
     * Inactive summary for the vehicles in vehicleIds over the range, narrowed by action.
     */
    @GET("report/inactive/summary")
    fun getInactiveSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.InactiveSummaryItem>>>

    /**
     * Inactive periods of one vehicle over the same range, keyed by the singular vehicle_id.
     */
    @GET("report/inactive/detail")
    fun getInactiveDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.InactiveDetailItem>>>

    /**
     * Ignition summary for the vehicles over the range, narrowed by action.
     */
    @GET("report/ignition/summary")
    fun getIgnitionSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.IgnitionSummaryItem>>>

    /**
     * Ignition events of one vehicle. The Kotlin parameter is named vehicleIds, but it fills the
     * singular vehicle_id key, and that key is what the server receives.
     */
    @GET("report/ignition/detail")
    fun getIgnitionDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleIds: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.IgnitionDetailItem>>>

    /**
     * Speed against distance for the vehicles over the range. It returns one list of
     * SpeedVsDistanceItem for all the requested vehicles.
     */
    @GET("report/speed/distance")
    fun getSpeedVsDistance(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.SpeedVsDistanceItem>>>

    /**
     * Travel summary per vehicle over the range; its rows are TravelAndStopSummaryItem.
     */
    @GET("report/travel/summary")
    fun getTravelSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.TravelAndStopSummaryItem>>>

    /**
     * Travel detail of one vehicle. The reply is one TravelDetailWithGraphItem object, not a list.
     */
    @GET("report/travel/detail")
    fun getTravelDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<welratec.trakzee.models.TravelDetailWithGraphItem>>

    /**
     * Object summary filtered by companies, branches and vehicles over the range. It takes no
     * action parameter, and it lists the filters before the range.
     */
    @GET("report/object/summary")
    fun getObjectSummary(
        @Query("user_id") userId: Int, @Query("company_ids") companyIds: String?, @Query("branch_ids") branchIds: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("from") from: String?, @Query("to") to: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.ObjectSummaryItem>>>

    /**
     * Trip summary per vehicle over the range, narrowed by action.
     */
    @GET("report/trip/summary")
    fun getTripSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.TripSummaryItem>>>

    /**
     * Trips of one vehicle. As in getIgnitionDetail, the parameter named vehicleIds fills the
     * singular vehicle_id key.
     */
    @GET("report/trip/detail")
    fun getTripDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleIds: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.TripDetailItem>>>

    /**
     * Idle periods of one vehicle over the range, narrowed by action.
     */
    @GET("report/idle/detail")
    fun getIdleDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.IdleDetailItem>>>

    // Reminders, acknowledgements, maintenance, schedules and commands.

    @GET("report/acknowledgement/history")
    fun getAcknowledgementHistory(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<AcknowledgementHistoryItem>>>

    /**
     * Acknowledgement rows of one vehicle. datePosition is a non-null Int sent as date_position,
     * beside the from/to range.
     */
    @GET("report/acknowledgement/detail")
    fun getAcknowledgementHistoryDetail(
        @Query("user_id") userId: Int, @Query("vehicle_id") vehicleId: String?, @Query("from") from: String?,
        @Query("to") to: String?, @Query("date_position") datePosition: Int, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<AcknowledgementHistoryDetailItem>>>

    /**
     * Maintenance history for one maintenance name and branch over the range. Retrofit URL-encodes
     * name, so a name containing spaces or ampersands arrives as a single value.
     */
    @GET("report/maintenance/detail")
    fun getMaintenanceHistoryDetail(
        @Query("user_id") userId: Int, @Query("name") name: String?, @Query("from") from: String?,
        @Query("to") to: String?, @Query("branch_id") branchId: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<MaintenanceHistoryDetailItem>>>

    /**
     * Past runs of one scheduled command over the range. scheduleCommandId is an Int and is always
     * sent, and there is no timezone parameter, unlike the report calls.
     */
    @GET("command/schedule/history")
    fun getScheduleCommandHistory(
        @Query("user_id") userId: Int, @Query("schedule_command_id") scheduleCommandId: Int,
        @Query("from") from: String?, @Query("to") to: String?
    ): Single<ApiResult<ArrayList<ScheduleCommandHistoryItem>>>

    // Object job, work hour, base location, toll, RPM, SMS/e-mail, immobilize, analog and digital port reports

    @GET("report/miteto/summary")
    fun getMiteToSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<MiteToSummaryItem>>>

    /**
     * Detail for the row given by pid and objectType over the range; the rows are
     * MiteToDetailItem.
     */
    @GET("report/miteto/detail")
    fun getMiteToDetail(
        @Query("user_id") userId: Int, @Query("pid") pid: String?, @Query("object_type") objectType: String?,
        @Query("from") from: String?, @Query("to") to: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<MiteToDetailItem>>>

    /**
     * Work hour summary for the vehicles over the range. There is no action parameter.
     */
    @GET("report/workhour/summary")
    fun getWorkHourSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<WorkHourSummaryItem>>>

    /**
     * Base location trips for the vehicles over the range, returned as BaseLocationTripItem rows.
     */
    @GET("report/baselocation/trips")
    fun getBaseLocationTrips(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<BaseLocationTripItem>>>

    /**
     * Toll distance rows of one vehicle over the range.
     */
    @GET("report/tolldistance/detail")
    fun getTollDistanceDetail(
        @Query("user_id") userId: Int, @Query("vehicle_id") vehicleId: String?, @Query("from") from: String?, @Query("to") to: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<TollDistanceDetailItem>>>

    /**
     * RPM status of the vehicles. It takes no from/to range, only the vehicles and the timezone.
     */
    @GET("report/rpm/status")
    fun getRpmStatus(
        @Query("user_id") userId: Int, @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<RPMStatusItem>>>

    /**
     * RPM summary per vehicle over the range.
     */
    @GET("report/rpm/summary")
    fun getRpmSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<RPMSummaryItem>>>

    /**
     * RPM rows of one vehicle over the range, parsed as RPMDetailSummaryItem.
     */
    @GET("report/rpm/detail")
    fun getRpmDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<RPMDetailSummaryItem>>>

    /**
     * SMS and e-mail records of one vehicle over the range, narrowed by action.
     */
    @GET("report/smsemail/detail")
    fun getSmsEmailDetail(
        @Query("user_id") userId: Int, @Query("vehicle_id") vehicleId: String?, @Query("from") from: String?, @Query("to") to: String?,
        @Query("action") action: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<SMSEmailDetailModel>>>

    /**
     * Immobilize events of the row given by pid over the range.
     */
    @GET("report/immobilize/detail")
    fun getImmobilizeDetail(
        @Query("user_id") userId: Int, @Query("pid") pid: String?, @Query("from") from: String?, @Query("to") to: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<ImmobilizeDetailItem>>>

    /**
     * Analog readings of one vehicle on one analog port. aiPortId is a non-null Int, so ai_port_id
     * is always in the URL, even as 0.
     */
    @GET("report/analog/detail")
    fun getAnalogDetail(
        @Query("user_id") userId: Int, @Query("vehicle_id") vehicleId: String?, @Query("from") from: String?, @Query("to") to: String?,
        @Query("ai_port_id") aiPortId: Int, @Query("action") action: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<AnalogDataDetailItem>>>

    /**
     * Readings of one digital port. portNo is a nullable String, so a null port drops port_no from
     * the query.
     */
    @GET("report/digitalport/detail")
    fun getDigitalPortDetail(
        @Query("user_id") userId: Int, @Query("vehicle_id") vehicleId: String?, @Query("port_no") portNo: String?,
        @Query("from") from: String?, @Query("to") to: String?, @Query("action") action: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<DigitalPortDetailItem>>>

    /**
     * Commands sent to one vehicle over the range. As a suspend function it must run inside a
     * coroutine and returns the parsed ApiResult directly; an HTTP error or a parse failure is
     * thrown as an exception instead of being returned.
     */
    @GET("command/history")
    suspend fun getCommandHistory(
        @Query("user_id") userId: Int, @Query("vehicle_id") vehicleId: String?, @Query("from") from: String?,
        @Query("to") to: String?
    ): ApiResult<ArrayList<CommandHistory>>

    /** The report schedules of a screen. */
    @GET("report/schedule")
    fun getScheduleReportList(
        @Query("screen_id") screenId: Int, @Query("user_id") userId: Int, @Query("project_id") projectId: Int
    ): Single<ApiResult<ArrayList<ScheduleReportDetailItem>>>

    // Fuel usage, abnormal, status, trip cost, job fuel and digital port fuel reports.
    @GET("report/digitalport-fuel/summary")
    fun getDigitalPortFuelSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("action") action: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.DigitalPortFuelSummaryItem>>>

    /**
     * Digital port fuel rows of one vehicle over the range. It has no action parameter, although
     * the summary has one.
     */
    @GET("report/digitalport-fuel/detail")
    fun getDigitalPortFuelDetail(
        @Query("user_id") userId: Int, @Query("vehicle_id") vehicleId: String?, @Query("from") from: String?,
        @Query("to") to: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.DigitalPortFuelDetailsItem>>>

    /**
     * Fuel usage per event for the vehicles over the range. datePosition is an Int and is always
     * sent, alongside status.
     */
    @GET("report/eventwise-fuel/usage")
    fun getEventWiseFuelUsage(
        @Query("user_id") userId: Int, @Query("date_position") datePosition: Int, @Query("from") from: String?,
        @Query("to") to: String?, @Query("vehicle_ids") vehicleIds: String?, @Query("status") status: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.EventWiseFuelUsageSummaryModel>>>

    /**
     * Fuel usage summary. Besides user_id it sends token as a query parameter; a null token is
     * left out.
     */
    @GET("report/fuel-usage/summary")
    fun getFuelUsageSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("status") status: String?, @Query("token") token: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.FuelUsageSummaryItem>>>

    /**
     * Summary keyed by job_ids rather than by vehicles, over the range; the rows are
     * BranoTixSummaryItem.
     */
    @GET("report/job-fuel/summary")
    fun getJobFuelSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("job_ids") jobIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.BranoTixSummaryItem>>>

    /**
     * Fuel status for one company and its vehicles over the range. company_id is a non-null Int
     * here, and the rows are IxneTixItem.
     */
    @GET("report/fuel-status")
    fun getFuelStatus(
        @Query("user_id") userId: Int, @Query("company_id") companyId: Int, @Query("from") from: String?,
        @Query("to") to: String?, @Query("vehicle_ids") vehicleIds: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.IxneTixItem>>>

    /**
     * Summary for the vehicles over the range, narrowed by action; the rows are
     * SyraTecSummaryItem.
     */
    @GET("report/fuel-abnormal/summary")
    fun getFuelAbnormalSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("action") action: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.SyraTecSummaryItem>>>

    /**
     * Rows of one vehicle over the range, parsed as SyraTecDetailsItem.
     */
    @GET("report/fuel-abnormal/detail")
    fun getFuelAbnormalDetail(
        @Query("user_id") userId: Int, @Query("vehicle_id") vehicleId: String?, @Query("from") from: String?,
        @Query("to") to: String?, @Query("action") action: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.SyraTecDetailsItem>>>

    /**
     * Trip cost for the vehicles over the range. distance travels as whatever String the caller
     * passes, with no numeric conversion in between.
     */
    @GET("report/fuel-trip-cost/summary")
    fun getFuelTripCostSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("report_id") reportId: String?,
        @Query("distance") distance: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.FuelTripSummaryItem>>>

    /** A vehicle's fuel readings per port for the fill/drain graph. */
    @POST("report/fuel-fill-drain/graph")
    suspend fun getFuelDrainGraph(@Body request: JsonObject): ApiResult<welratec.trakzee.models.FuelDrainGraph>

    /** The user's reminder rules. */
    @GET("reminder/rule")
    fun getReminderOverview(@Query("user_id") userId: Int): Single<ApiResult<ArrayList<ReminderOverviewItem>>>

    /**
     * Reminder types returned as DefaultItem entries. Because it is a suspend call, a failure is
     * thrown rather than emitted as an error.
     */
    @GET("reminder/type")
    suspend fun getReminderTypes(@Query("user_id") userId: Int): ApiResult<ArrayList<DefaultItem>>

    /**
     * One reminder rule by its Int id. It returns a single ReminderOverviewItem, the same type
     * that makes up the getReminderOverview list.
     */
    @GET("reminder/detail")
    suspend fun getReminderDetail(
        @Query("user_id") userId: Int, @Query("reminder_id") reminderId: Int
    ): ApiResult<ReminderOverviewItem>

    /** Saves a rule: a new one (reminder_id 0) or the one of its id. */
    @POST("reminder/save")
    suspend fun saveReminder(@Body request: JsonObject): ApiResult<JsonObject>

    /**
     * Reminder status for the vehicles and maintenance types, filtered by status; the rows are
     * MelnoRaItem.
     */
    @GET("reminder/status")
    fun getReminderStatus(
        @Query("user_id") userId: Int, @Query("vehicle_ids") vehicleIds: String?,
        @Query("maintenance_ids") maintenanceIds: String?, @Query("status") status: String?
    ): Single<ApiResult<ArrayList<MelnoRaItem>>>

    /**
     * Acknowledge detail for one reminder, one vehicle and one date. date is the String the caller
     * formats.
     */
    @GET("reminder/acknowledge/detail")
    suspend fun getAcknowledgeDetail(
        @Query("user_id") userId: Int, @Query("reminder_id") reminderId: Int,
        @Query("vehicle_id") vehicleId: String?, @Query("date") date: String?
    ): ApiResult<AcknowledgeDetail>

    /**
     * Posts an acknowledgement built by the caller as a JsonObject. The reply data is a raw
     * JsonObject, read by key.
     */
    @POST("reminder/acknowledge")
    suspend fun acknowledgeReminder(@Body request: JsonObject): ApiResult<JsonObject>

    /**
     * Reminder status report filtered by status ids, maintenance ids, vehicles and state over the
     * range. It differs from getReminderStatus in both path and result type.
     */
    @GET("report/reminder/status")
    fun getReminderStatusReport(
        @Query("user_id") userId: Int, @Query("status_ids") statusIds: String?,
        @Query("maintenance_ids") maintenanceIds: String?, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("state") state: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<ReminderStatusItem>>>

    /** A vehicle's battery readings for the battery usage chart. */
    @POST("battery/usage")
    suspend fun getBatteryUsage(@Body request: JsonObject): ApiResult<welratec.trakzee.models.ChartBatteryUsage>

    // Battery, EV, temperature and efficiency reports.

    @GET("report/battery-fault/summary")
    fun getDalbeRiaSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("report_id") reportId: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.DalbeRiaSummaryItem>>>

    /**
     * Rows of one vehicle over the range, parsed as DalbeRiaDetailItem, with report_id sent as
     * given.
     */
    @GET("report/battery-fault/detail")
    fun getDalbeRiaDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("report_id") reportId: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.DalbeRiaDetailItem>>>

    /**
     * Summary for the vehicles over the range; the rows are LorvoTiaSummaryItem.
     */
    @GET("report/battery-charge/summary")
    fun getLorvoTiaSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("report_id") reportId: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.LorvoTiaSummaryItem>>>

    /**
     * Rows of one vehicle over the range, parsed as LorvoTiaDetailItem.
     */
    @GET("report/battery-charge/detail")
    fun getLorvoTiaDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("report_id") reportId: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.LorvoTiaDetailItem>>>

    /**
     * Charging pattern summary for the vehicles over the range; the rows are ObjectFenvaRoItem.
     */
    @GET("report/charging-pattern/summary")
    fun getObjectFenvaRo(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("report_id") reportId: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.ObjectFenvaRoItem>>>

    /**
     * EV trip summary for the vehicles over the range; the rows are SyveZoSummaryItem.
     */
    @GET("report/trip-ev/summary")
    fun getSyveZoSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("report_id") reportId: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.SyveZoSummaryItem>>>

    /**
     * EV trips of one vehicle over the range; the rows are SyveZoDetailItem.
     */
    @GET("report/trip-ev/detail")
    fun getSyveZoDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("report_id") reportId: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.SyveZoDetailItem>>>

    /**
     * Engine temperature graph data. Unlike most calls it sends neither user_id nor timezone; it
     * scopes by vehicle_group_id and vehicle_id and filters by status and status_filter.
     */
    @GET("report/engine-temperature/detail")
    fun getEngineTemperature(
        @Query("vehicle_group_id") vehicleGroupId: String?, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("redirect_screen_id") redirectScreenId: String?,
        @Query("status") status: String?, @Query("status_filter") statusFilter: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.EngineTemperatureDetailModel.ReportGraphData>>>

    /**
     * Alternator voltage summary scoped by company_id and status_id, both non-null Ints. No
     * user_id or timezone is sent.
     */
    @GET("report/alternator-voltage/summary")
    fun getAlternatorVoltageSummary(
        @Query("company_id") companyId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("status") status: String?, @Query("status_id") statusId: Int
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.AlternatorVoltageSummaryModel>>>

    /**
     * Alternator voltage graph data of one vehicle. The result comes from
     * AlternateVoltageDetailModel, while the summary uses AlternatorVoltageSummaryModel.
     */
    @GET("report/alternator-voltage/detail")
    fun getAlternatorVoltageDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("redirect_screen_id") redirectScreenId: String?,
        @Query("status_filter") statusFilter: String?, @Query("company_id") companyId: Int
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.AlternateVoltageDetailModel.ReportGraphData>>>

    /**
     * Efficiency summary per vehicle over the range.
     */
    @GET("report/efficiency/summary")
    fun getEfficiencySummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.EfficiencySummaryItem>>>

    /**
     * Efficiency rows of one vehicle over the range.
     */
    @GET("report/efficiency/detail")
    fun getObjectEfficiencyDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.ObjectEfficiencyDetailItem>>>

    /**
     * Battery temperature rows of one vehicle over the range, for the given report_id.
     */
    @GET("report/battery-temperature/detail")
    fun getBatteryTemperatureDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("report_id") reportId: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.BatteryTemperatureDetailItem>>>

    /**
     * Chart points for the same parameters as getBatteryTemperatureDetail, parsed as
     * BatteryGraphModel.
     */
    @GET("report/battery-temperature/chart")
    fun getBatteryTemperatureChart(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("report_id") reportId: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.BatteryGraphModel>>>

    /* Temperature and tyre reports. */
    @GET("report/temperature/status")
    fun getTemperatureStatus(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.TemperatureStatusItem>>>

    /**
     * Tyre pressure summary per vehicle over the range.
     */
    @GET("report/tirepressure/summary")
    fun getObjectTirePressureSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.ObjectTirePressureSummaryItem>>>

    /**
     * Tyre pressure rows of one vehicle. The Kotlin parameter objectId fills the vehicle_id key.
     */
    @GET("report/tirepressure/detail")
    fun getObjectTirePressureDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") objectId: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.TirePressureDetailItem>>>

    /**
     * Temperature rows of one entity (entity_id) and one report over the range.
     */
    @GET("report/temperature/detail")
    fun getTemperatureDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("entity_id") entityId: String?, @Query("report_id") reportId: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.MasterTemperatureDetailItem>>>

    /**
     * Takes the same parameters as getTemperatureDetail but returns
     * MasterTemperatureDetailSummaryItem rows.
     */
    @GET("report/temperature/detail-summary")
    fun getTemperatureDetailSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("entity_id") entityId: String?, @Query("report_id") reportId: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.MasterTemperatureDetailSummaryItem>>>

    /**
     * Events of one tyre. filters is a single String built by the caller and sent URL-encoded as
     * it stands.
     */
    @GET("report/tireevent/detail")
    fun getTireEventDetail(
        @Query("user_id") userId: Int, @Query("tire_id") tireId: String?, @Query("filters") filters: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.TireEventDetailItem>>>

    // The driver reports: eco-driving, RAG score, driver jobs and driver alerts.

    @GET("report/eco_driving/summary")
    fun getEcoDrivingSummary(
        @Query("user_id") userId: Int, @Query("company_ids") companyIds: String?, @Query("branch_ids") branchIds: String?,
        @Query("driver_ids") driverIds: String?, @Query("rating") rating: String?, @Query("from") from: String?,
        @Query("to") to: String?, @Query("action") action: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<EcoDrivingSummaryItem>>

    /**
     * Eco-driving detail of the row given by pid over the range. It returns one
     * EcoDrivingDetailItem object, not a list.
     */
    @GET("report/eco_driving/detail")
    fun getEcoDrivingDetail(
        @Query("user_id") userId: Int, @Query("pid") pid: String?, @Query("from") from: String?, @Query("to") to: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<EcoDrivingDetailItem>>

    /**
     * RAG score rows filtered by score ids, companies and branches over the range, narrowed by
     * action.
     */
    @GET("report/rag_score/summary")
    fun getRagScore(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("rag_score_ids") ragScoreIds: String?, @Query("company_ids") companyIds: String?,
        @Query("branch_ids") branchIds: String?, @Query("action") action: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<RagScoreItem>>>

    /**
     * Driver job summary for the drivers in driverIds over the range.
     */
    @GET("report/driver_job/summary")
    fun getDriverJobSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("driver_ids") driverIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<DriverJobSummaryItem>>>

    /**
     * Jobs of the row given by pid over the range.
     */
    @GET("report/driver_job/detail")
    fun getDriverJobDetail(
        @Query("user_id") userId: Int, @Query("pid") pid: String?, @Query("from") from: String?, @Query("to") to: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<DriverJobDetailItem>>>

    /**
     * Alerts of one driver in one alarm category and company. driverId, alarmCategoryId and
     * companyId are non-null Ints, so each is always sent, even when 0.
     */
    @GET("report/driver_alert/detail")
    fun getDriverAlertDetail(
        @Query("user_id") userId: Int, @Query("driver_id") driverId: Int, @Query("from") from: String?,
        @Query("to") to: String?, @Query("alarm_category_id") alarmCategoryId: Int, @Query("company_id") companyId: Int,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<DriverAlertDetailModel>>>

    // AC, loading/unloading, lock/unlock and e-lock reports.

    @GET("report/ac/summary")
    fun getAcSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.AcSummaryItem>>>

    /**
     * AC rows of one vehicle over the range, narrowed by action.
     */
    @GET("report/ac/detail")
    fun getAcDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("action") action: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.AcDetailItem>>>

    /**
     * E-lock summary. It takes a vehicle_no String instead of vehicle ids, plus companies,
     * branches and a non-null Int statusId; the rows are CyviLixItem.
     */
    @GET("report/elock/summary")
    fun getCyviLixSummary(
        @Query("user_id") userId: Int, @Query("vehicle_no") vehicleNo: String?, @Query("from") from: String?,
        @Query("to") to: String?, @Query("action") action: String?, @Query("company_ids") companyIds: String?,
        @Query("branch_ids") branchIds: String?, @Query("status_id") statusId: Int, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.CyviLixItem>>>

    /**
     * Lock and unlock summary per vehicle over the range.
     */
    @GET("report/lock-unlock/summary")
    fun getLockUnlockSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.LockUnlockSummaryItem>>>

    /**
     * Lock and unlock rows of one vehicle over the range.
     */
    @GET("report/lock-unlock/detail")
    fun getLockUnlockDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.LockUnlockDetailItem>>>

    /**
     * AC misuse rows of one vehicle, narrowed by basedOn and duration. Both are passed through as
     * Strings.
     */
    @GET("report/ac-misused/detail")
    fun getAcMisusedDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("action") action: String?,
        @Query("based_on") basedOn: String?, @Query("duration") duration: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.AcMisusedDetailItem>>>

    /**
     * Loading and unloading summary per vehicle over the range.
     */
    @GET("report/loading-unloading/summary")
    fun getLoadUnloadSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.LoadingUnloadingSummaryItem>>>

    /**
     * Loading and unloading rows of one vehicle over the range.
     */
    @GET("report/loading-unloading/detail")
    fun getLoadingUnloadingDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.LoadingUnloadingDetailItem>>>

    /**
     * Load chart of one vehicle. vehicleId, dataInterval and period are non-null Ints, so each is
     * always in the URL, and the reply is one LoadChartReportItem object.
     */
    @GET("report/load-chart")
    fun getLoadChartReport(
        @Query("user_id") userId: Int, @Query("vehicle_id") vehicleId: Int, @Query("data_interval") dataInterval: Int,
        @Query("from") from: String?, @Query("to") to: String?, @Query("period") period: Int,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<welratec.trakzee.models.LoadChartReportItem>>

    // Expense and VOR reports.

    @GET("report/debit/detail")
    fun getDebitDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.DebitDetailItem>>>

    /** One rented vehicle's rents over the range; the rows come in the item's rent_detail list. */
    @GET("report/rent/detail")
    fun getRentDetail(
        @Query("company_id") companyId: Int, @Query("summary_id") summaryId: Int, @Query("unit_id") unitId: Int,
        @Query("from") from: String?, @Query("to") to: String?, @Query("status") status: String?,
        @Query("token") token: String?
    ): Single<ApiResult<rent.RentDetailItem>>

    /** One vehicle's trips over the range; the rows come in the item's items list. */
    @GET("report/vehicle-utilization/detail")
    fun getVehicleUtilizationDetail(
        @Query("user_id") userId: Int, @Query("vehicle_id") vehicleId: Int, @Query("vehicle_group_id") vehicleGroupId: Int,
        @Query("vehicle_type") vehicleType: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("search") search: String?, @Query("project_id") projectId: Int
    ): Single<ApiResult<model.UtilizationItem>>

    /** Category-wise expense: the vehicles' expenses of a category, type and sub type (0 for all) over the range. */
    @GET("report/category-expense/summary")
    fun getTalveDexSummary(
        @Query("user_id") userId: Int, @Query("vehicle_ids") vehicleIds: String?, @Query("category_id") categoryId: Int,
        @Query("type_id") typeId: Int, @Query("sub_type_id") subTypeId: Int, @Query("from") from: Long,
        @Query("to") to: Long
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.TalveDexSummaryItem>>>

    // Today's job status and summary, job summary

    @GET("report/todays_job/status")
    fun getTodaysJobStatus(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.RaldeViaSummaryItem>>>

    /**
     * Detail of one job from today's jobs. It sends no date range, only job_id and timezone.
     */
    @GET("report/todays_job/detail")
    fun getTodaysJobDetail(
        @Query("user_id") userId: Int, @Query("job_id") jobId: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.TodayJobStatusDetailItem>>>

    /**
     * Closes the job given by jobId through a GET request. The reply data is a raw JsonObject.
     */
    @GET("job/close")
    fun closeJob(@Query("user_id") userId: Int, @Query("job_id") jobId: String?): Single<ApiResult<JsonObject>>

    /**
     * Job summary filtered by jobs, companies and branches over the range.
     */
    @GET("report/job/summary")
    fun getJobSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("job_ids") jobIds: String?, @Query("company_ids") companyIds: String?,
        @Query("branch_ids") branchIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.JobSummaryItem>>>

    /**
     * Today's job summary filtered by town, zone, ward and status ids. No date range is sent.
     */
    @GET("report/todays_job/summary")
    fun getTodaysJobSummary(
        @Query("user_id") userId: Int, @Query("town_ids") townIds: String?, @Query("zone_ids") zoneIds: String?,
        @Query("ward_ids") wardIds: String?, @Query("status_ids") statusIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.RaldeViaWasteSummaryItem>>>

    /**
     * Checkpoints of one entity for today's job, parsed as RaldeViaDetailItem.
     */
    @GET("report/todays_job/checkpoints")
    fun getTodaysJobCheckpoints(
        @Query("user_id") userId: Int, @Query("entity_id") entityId: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.RaldeViaDetailItem>>>

    /* Geofence and POI reports. */
    @GET("report/poi/summary")
    fun getPoiSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("filter_mode") filterMode: Int,
        @Query("action") action: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.POISummaryItem>>>

    /**
     * POI rows of one vehicle at one POI. poiId and page are non-null Ints, so page is always sent
     * and picks which page of rows is requested.
     */
    @GET("report/poi/detail")
    fun getPoiDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("poi_id") poiId: Int, @Query("page") page: Int,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.POIDetailItem>>>

    /**
     * Geofence-to-geofence summary per vehicle over the range.
     */
    @GET("report/geofence-to-geofence/summary")
    fun getGeofenceToGeofenceSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.GeofenceToGeofenceSummery>>>

    /**
     * Geofence-to-geofence rows of one vehicle, requested one page at a time through page.
     */
    @GET("report/geofence-to-geofence/detail")
    fun getGeofenceToGeofenceDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("page") page: Int, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.GeofenceToGeofenceDetailItem>>>

    /**
     * Geofence trip summary per vehicle over the range.
     */
    @GET("report/geofence/trip/summary")
    fun getGeofenceTripSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.FenceTripSummery>>>

    /**
     * Geofence visit rows of one vehicle, requested one page at a time through page.
     */
    @GET("report/geofence/visit/detail")
    fun getGeofenceVisitDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("page") page: Int, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.GeofenceVisitDetailItem>>>

    /**
     * Travel inside the chosen geofences for the vehicles over the range, with geofence_ids sent
     * as given.
     */
    @GET("report/geofence/travel/inside")
    fun getFenceInsideTravel(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("geofence_ids") geofenceIds: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.FenceInsideTravel>>>

    /**
     * Takes the same parameters as getFenceInsideTravel and returns FenceOutsideTravel rows.
     */
    @GET("report/geofence/travel/outside")
    fun getFenceOutsideTravel(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("geofence_ids") geofenceIds: String?,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.FenceOutsideTravel>>>

    /**
     * Overspeed summary. The speed_limit key is filled from the Kotlin parameter speedLimitId and
     * speed_limit_value from speedLimitValue, both nullable Strings.
     */
    @GET("report/overspeed/summary")
    fun getOverSpeedSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("speed_limit") speedLimitId: String?,
        @Query("speed_limit_value") speedLimitValue: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.OverSpeedSummaryItem>>>

    /**
     * Overspeed rows of one vehicle, with the same speed-limit parameters as the summary.
     */
    @GET("report/overspeed/detail")
    fun getOverSpeedDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("speed_limit") speedLimitId: String?,
        @Query("speed_limit_value") speedLimitValue: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.OverSpeedDetailItem>>>
    /* Geofence history. */
    @GET("report/geofence/history/summary")
    fun getGeofenceHistorySummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("type") type: Int?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.GeofenceSummaryReportItem>>>

    /**
     * Geofence history of one vehicle and one geofence. geofenceId and page are non-null Ints, so
     * both are always in the URL.
     */
    @GET("report/geofence/history/detail")
    fun getGeofenceHistoryDetail(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_id") vehicleId: String?, @Query("geofence_id") geofenceId: Int, @Query("page") page: Int,
        @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.BrivoNorDetailItem>>>

    /**
     * Map detail of one stay. arrivalMillis and departureMillis are Longs sent under the from and
     * to keys, so this range goes out as numbers while the other geofence calls send Strings.
     */
    @GET("report/geofence/history/map")
    fun getGeofenceHistoryMap(
        @Query("user_id") userId: Int, @Query("vehicle_id") vehicleId: Int, @Query("geofence_id") geofenceId: Int,
        @Query("from") arrivalMillis: Long, @Query("to") departureMillis: Long, @Query("timezone") timeZone: String?
    ): Single<ApiResult<welratec.trakzee.models.GeofenceMapDetail>>

    /**
     * Daily temperature rows for one company and entity. company_id is a non-null Int, and no
     * from/to range is sent.
     */
    @GET("report/temperaturedaily/detail")
    fun getTemperatureDailyDetail(
        @Query("user_id") userId: Int, @Query("company_id") companyId: Int, @Query("entity_id") entityId: String?,
        @Query("report_id") reportId: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.TemperatureDailyDetailItem>>>

    /**
     * Summary keyed by jobs, companies and branches, with a temperature_port String, over the
     * range; the rows are CalmeBexSummaryItem.
     */
    @GET("report/calmebex/summary")
    fun getCalmeBexSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("job_ids") jobIds: String?, @Query("company_ids") companyIds: String?, @Query("branch_ids") branchIds: String?,
        @Query("temperature_port") temperaturePort: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.CalmeBexSummaryItem>>>

    /**
     * Rows of one job, parsed as CalmeBexDetailItem.
     */
    @GET("report/calmebex/detail")
    fun getCalmeBexDetail(
        @Query("user_id") userId: Int, @Query("job_id") jobId: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.CalmeBexDetailItem>>>

    /** A vehicle's tyre pressure wheels for the TPMS screen. */
    @POST("tpms/wheels")
    suspend fun getTpms(@Body request: JsonObject): ApiResult<welratec.trakzee.models.TPMSItem>

    /** The places near a vehicle, for find nearby. */
    @POST("nearby/places")
    suspend fun getNearByPlaces(@Body request: JsonObject): ApiResult<ArrayList<welratec.trakzee.models.NearByPlace>>

    /** Ends the user's session on the server; the result is "SUCCESS" when it did. */
    @GET("user/logout")
    fun logout(
        @Query("user_id") userId: Int, @Query("project_id") projectId: Int, @Query("app_name") appName: String?,
        @Query("action") action: String?, @Query("is_web") isWeb: String?, @Query("screen") screen: String?,
        @Query("device_token") deviceToken: String?, @Query("device_type") deviceType: Int
    ): retrofit2.Call<app.api.ItemsResult>

    // Expense summary and detail

    @GET("report/expense/summary")
    fun getExpenseSummary(
        @Query("user_id") userId: Int, @Query("from") from: String?, @Query("to") to: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("action") action: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.ExpenseSummaryItem>>>

    /**
     * Expense rows of one vehicle and one report type. from and to are Longs here, unlike the
     * Strings in getExpenseSummary, and no timezone is sent.
     */
    @GET("report/expense/detail")
    fun getExpenseDetail(
        @Query("user_id") userId: Int, @Query("vehicle_id") vehicleId: String?, @Query("report_type") reportType: String?,
        @Query("from") from: Long, @Query("to") to: Long
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.ExpenseDetail>>>

    /** Tyre pressure chart report: the vehicle's wheels, each with its pressure readings. */
    @GET("report/tirepressure/chart")
    fun getTirePressureChart(
        @Query("user_id") userId: Int, @Query("vehicle_id") vehicleId: Int, @Query("from") from: String?,
        @Query("to") to: String?, @Query("action") action: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.TPMSItem>>>

    // Tyre status reports

    @GET("report/tirestatus/summary")
    fun getTireStatus(
        @Query("user_id") userId: Int, @Query("company_ids") companyIds: String?, @Query("branch_ids") branchIds: String?,
        @Query("type_id") typeId: Int, @Query("report_id") reportId: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.LanraRioItem>>>

    /**
     * Takes the same filters as getTireStatus, except that a non-null Int statusId replaces
     * reportId; the rows are LanraRioNewItem.
     */
    @GET("report/tirestatus/new")
    fun getTireStatusNew(
        @Query("user_id") userId: Int, @Query("company_ids") companyIds: String?, @Query("branch_ids") branchIds: String?,
        @Query("type_id") typeId: Int, @Query("status_id") statusId: Int
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.LanraRioNewItem>>>

    // Alert rules, announcements, objects and device activation.

    @GET("alert/overview")
    fun getAlertOverview(
        @Query("user_id") userId: Int, @Query("company_ids") companyIds: String?, @Query("branch_ids") branchIds: String?,
        @Query("type_ids") typeIds: String?, @Query("status") status: String?, @Query("report_id") reportId: String?,
        @Query("screen") screen: String?, @Query("project_id") projectId: Int?, @Query("option") option: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.AddAlertOverViewItem>>>

    /**
     * One alert rule, looked up by alertId as a nullable String. It returns a single
     * AddAlertOverViewItem, the same type the getAlertOverview list is made of.
     */
    @GET("alert/detail")
    suspend fun getAlertDetail(
        @Query("user_id") userId: Int, @Query("alert_id") alertId: String?
    ): ApiResult<welratec.trakzee.models.AddAlertOverViewItem>

    /** Saves an alert rule: a new one (no alert_id) or the one of its id. */
    @POST("alert/save")
    suspend fun saveAlert(@Body request: JsonObject): ApiResult<JsonObject>

    /** Mode 3: the announcements of the user's level. */
    @POST("announcement/save")
    fun saveAnnouncement(
        @Body item: welratec.trakzee.models.SaveAnnouncementItem
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.AnnouncementOverViewItem>>>

    /** Mode 1: adds the announcement entered. */
    @POST("announcement/save")
    suspend fun addAnnouncement(@Body item: welratec.trakzee.models.SaveAnnouncementItem): ApiResult<com.google.gson.JsonElement>

    /** Mode 3: the waste announcements of the user's level. */
    @POST("announcement/waste/save")
    fun saveWasteAnnouncement(
        @Body item: welratec.trakzee.models.SaveAnnouncementItem
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.AnnouncementOverViewWasteItem>>>

    /** Mode 1: adds the waste announcement entered. */
    @POST("announcement/waste/save")
    suspend fun addWasteAnnouncement(@Body item: welratec.trakzee.models.SaveAnnouncementItem): ApiResult<com.google.gson.JsonElement>

    /** Has the server send the activation SMS (APN and its login) to the device's SIM. */
    @POST("device/activation/sms")
    @retrofit2.http.FormUrlEncoded
    fun sendSmsCommandToDevice(
        @retrofit2.http.Field("gps_device_model_type_id") modelTypeId: String, @retrofit2.http.Field("admin_id") adminId: String,
        @retrofit2.http.Field("reseller_id") resellerId: String, @retrofit2.http.Field("company_id") companyId: String, @retrofit2.http.Field("apn") apn: String,
        @retrofit2.http.Field("apn_username") username: String, @retrofit2.http.Field("apn_password") password: String, @retrofit2.http.Field("sim_number") simNumber: String
    ): io.reactivex.Observable<ApiResult<Any>>

    /** Records an offline payment. */
    @POST("payment/offline")
    suspend fun addOfflinePayment(@Body request: JsonObject): ApiResult<JsonObject>

    /** Asks a vehicle's camera device for its recordings of a span: "history_list" lists the files, "history" streams one. */
    @GET("mdvr/playback/request")
    fun requestPlayback(
        @Query("vehicle_id") vehicleId: Int, @Query("request_type") requestType: String?, @Query("from") from: Long,
        @Query("to") to: Long, @Query("channel") channel: String?, @Query("storage_server") storageServer: String?,
        @Query("camera_type") cameraType: String?, @Query("imei") imei: Long, @Query("token") token: String?
    ): Single<ApiResult<JsonObject>>

    /** The file list of a "history_list" request, once the device has sent it. */
    @GET("mdvr/playback/files")
    fun getPlaybackFileList(
        @Query("request_id") requestId: Int, @Query("token") token: String?
    ): io.reactivex.Observable<ApiResult<JsonObject>>

    /** EV parameter status. */
    @GET("report/ev-parameter/summary")
    fun getEvParameterSummary(
        @Query("user_id") userId: Int, @Query("company_ids") companyIds: String?, @Query("branch_ids") branchIds: String?,
        @Query("vehicle_ids") vehicleIds: String?, @Query("parameter_ids") parameterIds: String?,
        @Query("data_interval") dataInterval: String?, @Query("timezone") timeZone: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.EVParameterSummaryItem>>>

    /** Geofence list. */
    @GET("geofence/summary")
    fun getGeofenceSummary(
        @Query("user_id") userId: Int?, @Query("company_ids") companyIds: String?, @Query("branch_ids") branchIds: String?,
        @Query("status") status: String?, @Query("report_id") formId: String?, @Query("screen") screen: String?,
        @Query("option") option: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.GeofenceSummaryItem>>>

    /** Saves a geofence of the geofence form: its id (0 for a new one) and name. */
    @POST("geofence/save")
    fun saveGeofence(
        @Query("user_id") userId: Int, @Query("geofence_id") geofenceId: Int, @Query("geofence_name") geofenceName: String?
    ): Single<ApiResult<ApiRequest>>

    /** The object list: the objects of the companies, branches and device types chosen. */
    @GET("object/overview")
    fun getObjectOverview(
        @Query("user_id") userId: Int, @Query("company_ids") companyIds: String?, @Query("branch_ids") branchIds: String?,
        @Query("type_ids") typeIds: String?, @Query("status") status: String?, @Query("report_id") reportId: String?,
        @Query("screen") screen: String?, @Query("project_id") projectId: Int?, @Query("option") option: String?
    ): Single<ApiResult<ArrayList<welratec.trakzee.models.AddObjectOverview>>>

    /** The device types (GPS device models) for the object list's filter. */
    @GET("object/gps-device-model")
    fun getDeviceTypes(
        @Query("user_id") userId: Int, @Query("reseller_id") resellerId: String?, @Query("sub_reseller_id") subResellerId: String?
    ): Single<ApiResult<ArrayList<DeviceTypeItem>>>

    /** Uploads an object's KYC: its proof numbers, for the vehicle and user given. */
    @POST("object/kyc")
    suspend fun saveKyc(@Body request: JsonObject): ApiResult<com.google.gson.JsonElement>

    /** Saves the widgets chosen for the dashboard tooltip. */
    @POST("dashboard/tooltip-widget/save")
    fun saveTooltipWidgets(@Body request: JsonObject): Call<ApiResult<ApiRequest>>

    /** The live map's vehicles; the screen's details (action, report id, screen, app version, option) only on its first request. */
    @GET("livetracking/data")
    fun getLiveTrackingData(
        @Query("user_id") userId: Int, @Query("action") action: String?, @Query("report_id") reportId: String?,
        @Query("screen") screen: String?, @Query("app_version") appVersion: String?, @Query("option") option: String?
    ): io.reactivex.Observable<ApiResult<welratec.trakzee.models.LiveTrackingItems>>

    /** The jobs of the live map's vehicles. */
    @POST("livetracking/jobs")
    fun getJobListData(@Body request: JsonObject): io.reactivex.Observable<ApiResult<welratec.trakzee.models.JobLiveTrackingItems>>

    /** Today's path of the live map's vehicles, when the map settings show it. */
    @POST("livetracking/path")
    fun getPathData(@Body request: JsonObject): io.reactivex.Observable<ApiResult<JsonObject>>

    /** The user's geofence groups with their geofences, for the live map's group filter. */
    @GET("geofence/groups")
    fun getGeofenceGroups(@Query("user_id") userId: Int): Single<ApiResult<ArrayList<welratec.trakzee.models.GeofenceGroup>>>

    /** The rights of the user's vehicles: which are suspended, and their subscription's expiry. */
    @GET("vehicle/rights")
    fun getVehicleRights(@Query("user_id") userId: Int): Single<ApiResult<ArrayList<welratec.trakzee.extra.ProjectDefaults.VehicleRights>>>
}
