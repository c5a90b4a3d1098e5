/*
 * Flattens the searchable list of jobs into display rows. After each change to the jobs shown,
 * onShown rebuilds rows so every job is followed by its runs, and the binder indents a run four
 * times as far as its job. Clicks are mapped back by searching the lists: a job reports its place
 * among the shown jobs, and a run reports its place among its job's runs.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemJobListBinding
import enums.JobStatus
import welratec.trakzee.models.JobTrackingModel

/**
 * The live map's jobs: a row per job (name, vehicle number, status), each followed by its runs
 * (jobs) as indented rows. The search keeps the jobs whose name or vehicle number holds the text,
 * ignoring case.
 */
class JobListAdapter(private val activity: Context) :
    SearchableListAdapter<JobTrackingModel, JobListAdapter.Holder>({ job, text ->
        job.jobName.contains(text, ignoreCase = true) || job.vehicleNumber.contains(text, ignoreCase = true)
    }) {
    /** The rows laid out: each job shown with no run, then once with each of its runs. */
    private val rows = ArrayList<Pair<JobTrackingModel, JobTrackingModel?>>()
    private var onItemClick: ((Int, JobTrackingModel) -> Unit)? = null
    private var onChildClick: ((Int, JobTrackingModel, JobTrackingModel) -> Unit)? = null

    class Holder(val binding: ItemJobListBinding) : RecyclerView.ViewHolder(binding.root)

    /** Taps on a job row: its position among the jobs shown, and the job. */
    fun setOnItemClickListener(listener: (Int, JobTrackingModel) -> Unit) {
        onItemClick = listener
    }

    /** Taps on a run row: its position among its job's runs, the job, and the run. */
    fun setOnChildClickListener(listener: (Int, JobTrackingModel, JobTrackingModel) -> Unit) {
        onChildClick = listener
    }

    // Replaces the base redraw. Job A with runs a1 and a2, plus job B with none, gives the rows
    // (A,null), (A,a1), (A,a2), (B,null), four in all.
    override fun onShown() {
        rows.clear()
        for (job in getItems()) {
            rows.add(Pair(job, null))
            for (run in job.jobs) rows.add(Pair(job, run))
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemJobListBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (job, run) = rows[position]
        val row = run ?: job
        holder.binding.tvJobName.text = row.jobName
        holder.binding.tvVehicleNumber.text = row.vehicleNumber
        // Status is an ordinal into JobStatus; an out-of-range value shows an empty label instead
        // of failing.
        holder.binding.tvStatus.text = JobStatus.values().getOrNull(row.status)?.name ?: ""
        // Eight density-independent pixels converted to device pixels. At density 2 this is 16,
        // and run rows get 64 on the left.
        val pad = (8 * activity.resources.displayMetrics.density).toInt()
        holder.itemView.setPadding(if (run == null) pad else pad * 4, pad, pad, pad)
        holder.itemView.setOnClickListener {
            if (run == null) onItemClick?.invoke(getItems().indexOf(job), job)
            else onChildClick?.invoke(job.jobs.indexOf(run), job, run)
        }
    }
}
