package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import welratec.trakzee.extra.Utility

/** The job list answer of the live map: the jobs of the vehicles shown. */
class JobLiveTrackingItems(
    @SerializedName("job_list") val jobList: ArrayList<JobTrackingModel> = ArrayList(),
) {
    /** How many jobs have this status (a JobStatus name); "TOTAL" counts every job. */
    fun getJobCountByStatus(status: String): Int =
        if (status == "TOTAL") jobList.size else jobList.count { it.status == Utility.getJobStatusId(status) }
}
