package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * A job on the live map's job tab: the job, the vehicle doing it, its schedule and run, its status
 * id (JobStatus' ordinal) and the points visited; jobs holds its runs by other vehicles, each a row
 * under it.
 */
class JobTrackingModel(
    @SerializedName("job_id") val jobId: Int = 0,
    @SerializedName("job_name") val jobName: String = "",
    @SerializedName("vehicle_id") val vehicleId: Int = 0,
    @SerializedName("vehicle_number") val vehicleNumber: String = "",
    @SerializedName("job_schedule_id") val jobScheduleId: Int = 0,
    @SerializedName("job_actual_id") val jobActualId: Int = 0,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("visited_point_ids") val visitedPointIds: String = "",
    @SerializedName("jobs") val jobs: ArrayList<JobTrackingModel> = ArrayList(),
)
