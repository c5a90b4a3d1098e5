package welratec.trakzee.main

import android.os.Bundle
import app.ui.BaseActivity
import app.viewbinding.ActivityJobDetailWasteBinding
import com.bpntrack.bpntrackv2.R

/**
 * A job of the live map's job tab, in its plainest form: one "label: value" line for each extra it
 * is handed (job_id, status_id, visited_point_ids, and from a vehicle's row job_schedule_id,
 * job_actual_id and vehicleId).
 */
class JobDetailWasteActivity :
    BaseActivity<ActivityJobDetailWasteBinding>(ActivityJobDetailWasteBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.job_detail)
        showBackButton()
        val extras = intent.extras ?: Bundle()
        binding.tvDetail.text = listOf(
            "job_id" to R.string.job_id,
            "status_id" to R.string.status_id,
            "visited_point_ids" to R.string.visited_point_ids,
            "job_schedule_id" to R.string.job_schedule_id,
            "job_actual_id" to R.string.job_actual_id,
            "vehicleId" to R.string.vehicle_id,
        ).filter { extras.containsKey(it.first) }
            .joinToString("\n") { "${getString(it.second)}: ${extras.get(it.first)}" }
    }
}
