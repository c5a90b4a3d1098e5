package app.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

import api.ApiRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import welratec.trakzee.models.AddEditObjectItem;
import welratec.trakzee.models.AdminItem;
import welratec.trakzee.models.BranchItem;
import welratec.trakzee.models.CompanyDataItem;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.DeviceTimezoneItem;
import welratec.trakzee.models.DeviceTypeItem;
import welratec.trakzee.models.FuelSensorDropDownItem;
import welratec.trakzee.models.InventoryIMEIData;
import welratec.trakzee.models.PortSpecificationItem;
import welratec.trakzee.models.ResellerItem;
import welratec.trakzee.models.SignUpItem;
import welratec.trakzee.models.StatusOfGPSModel;
import welratec.trakzee.models.SubResellerItem;
import welratec.trakzee.models.UnitItem;
import welratec.trakzee.models.DriverFilterItem;
import welratec.trakzee.models.JobFilterItem;
import welratec.trakzee.models.StopSummaryItem;
import welratec.trakzee.models.StoppageDetailItem;

/**
 * The fleet server's REST interface, on the client that ClientProvider builds.
 */
public interface MobileServiceApi {

    @GET("report/stoppage/summary")
    Single<ApiResult<ArrayList<StopSummaryItem>>> getStoppageSummary(
            @Query("user_id") int userId, @Query("from") String from, @Query("to") String to,
            @Query("vehicle_ids") String vehicleIds, @Query("action") String action,
            @Query("timezone") String timeZone);

    @GET("report/stoppage/detail")
    Single<ApiResult<ArrayList<StoppageDetailItem>>> getStoppageDetail(
            @Query("user_id") int userId, @Query("from") String from, @Query("to") String to,
            @Query("vehicle_id") String vehicleId, @Query("action") String action,
            @Query("timezone") String timeZone);

    /** Companies (type "company"), their branches (type "branch") or their vehicles (type "vehicle"). */
    @GET("filter/{type}")
    Single<ApiResult<ArrayList<JsonObject>>> getFilterItems(
            @retrofit2.http.Path("type") String type, @Query("user_id") int userId,
            @Query("company_ids") String companyIds, @Query("branch_ids") String branchIds);

    /** The jobs of the companies given ("0": every company), grouped by company. */
    @GET("filter/job")
    Single<ApiResult<ArrayList<JobFilterItem>>> getJobFilter(
            @Query("user_id") int userId, @Query("company_ids") String companyIds);

    /** The user's drivers, each with its branch. */
    @GET("filter/driver")
    Single<ApiResult<DriverFilterItem>> getDriverFilter(@Query("user_id") int userId);

    /** The parameters (readings) that a report can show. */
    @GET("filter/parameter")
    Single<ApiResult<ArrayList<DefaultItem>>> getParameters(@Query("user_id") int userId);

    // The add-object calls (AddObjectViewModel): a Call each, which the view model awaits in its
    // coroutine.

    @GET("object/gps-device-model")
    Call<ApiResult<ArrayList<DeviceTypeItem>>> getGPSDeviceModel(
            @Query("user_id") int userId, @Query("reseller_id") String resellerId,
            @Query("sub_reseller_id") String subResellerId);

    @GET("object/admin")
    Call<ApiResult<ArrayList<AdminItem>>> getAdmin2(@Query("user_id") int userId);

    @GET("object/reseller")
    Call<ApiResult<ArrayList<ResellerItem>>> getResellers2(
            @Query("user_id") int userId, @Query("admin_id") String adminId);

    @GET("object/sub-reseller")
    Call<ApiResult<ArrayList<SubResellerItem>>> getSubReseller(
            @Query("user_id") int userId, @Query("admin_id") String adminId,
            @Query("reseller_id") String resellerId);

    @GET("object/unit")
    Call<ApiResult<UnitItem>> getUnitData(@Query("user_id") int userId);

    @GET("object/company")
    Call<ApiResult<ArrayList<CompanyDataItem>>> getCompany2(
            @Query("user_id") int userId, @Query("reseller_id") String resellerId,
            @Query("sub_reseller_id") String subResellerId);

    @GET("object/branch")
    Call<ApiResult<ArrayList<BranchItem>>> getBranch(
            @Query("user_id") int userId, @Query("company_id") String companyId);

    @GET("object/device-timezone")
    Call<ApiResult<ArrayList<DeviceTimezoneItem>>> getTimeZoneData(@Query("user_id") int userId);

    @GET("object/mobigps-imei")
    Call<ApiResult<ApiRequest>> getMobiGpsImeiNo(@Query("user_id") int userId);

    @GET("object/sub-reseller-imei")
    Call<ApiResult<InventoryIMEIData>> getSubResellerImeiDevice(
            @Query("sub_reseller_id") String subResellerId);

    @GET("help/video")
    Call<ApiResult<ApiRequest>> getHelpVideo(
            @Query("user_id") int userId, @Query("module_id") int moduleId,
            @Query("screen_id") int screenId, @Query("access_token") String accessToken);

    @GET("object/port-specification")
    Call<ApiResult<ArrayList<PortSpecificationItem>>> getPortSpecification(
            @Query("user_id") int userId, @Query("device_type_id") String deviceTypeId);

    @POST("object/document-type")
    Call<ApiResult<ArrayList<DefaultItem>>> getDocumentType(@Body JsonObject request);

    @GET("object/gps-model-command-status")
    Call<ApiResult<StatusOfGPSModel>> getStatusOfGPSModelCommand(
            @Query("gps_device_model_id") String gpsDeviceModelId);

    @GET("object/detail")
    Call<ApiResult<AddEditObjectItem>> getObjectDetail(
            @Query("user_id") int userId, @Query("object_id") int objectId);

    @POST("object/save")
    Call<ApiResult<ApiRequest>> addEditObjectDetail(
            @Query("user_id") int userId, @Query("object_data") String objectData);

    @POST("object/fuel-sensor")
    Call<ApiResult<FuelSensorDropDownItem>> getSensorDetailData(@Body JsonObject request);

    @POST("object/validate-formula")
    Call<ApiResult<ApiRequest>> validateExpression(@Body JsonObject request);

    @GET("object/inventory-imei")
    Call<ApiResult<SignUpItem>> checkInventoryImeiAvailability(
            @Query("imei") long imeiNumber, @Query("sub_reseller_id") String subResellerId);
}
