package app.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

import welratec.trakzee.models.DefaultItem;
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
}
