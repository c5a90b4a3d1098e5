/*
 * Lists the error codes of a HealthIssueItem passed in the Intent. Tapping an error opens
 * ErrorCodeDetailActivity and passes that error under the "errorDetail" extra, which that activity
 * reads.
 */
package welratec.trakzee.main.healthissue

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseActivity
import app.jobdetail.ErrorCodeAdapter
import app.viewbinding.ActivityErrorCodeListBinding
import com.bpntrack.bpntrackv2.R
import welratec.trakzee.models.Error
import welratec.trakzee.models.HealthIssueItem

class ErrorCodeListActivity :
    BaseActivity<ActivityErrorCodeListBinding>(ActivityErrorCodeListBinding::inflate) {

    private lateinit var item: HealthIssueItem
    /**
     * Starts empty, so the adapter gets an empty list when the Intent has no extras.
     */
    private var errors = arrayListOf<Error>()

    private fun init() {
        setupToolbar()
        setupViews()
        setToolbarTitle(getString(R.string.error_code))
        val errorCodeAdapter = ErrorCodeAdapter()
        binding.rvErrors.layoutManager = LinearLayoutManager(this)
        binding.rvErrors.adapter = errorCodeAdapter
        if (intent.extras != null) {
            item = intent.getSerializableExtra("healthIssue") as HealthIssueItem
            // Needs healthIssue and its errors to be non-null; otherwise the !! throws.
            errors = item.healthIssue?.errors!!
        }
        errorCodeAdapter.setData(errors)
        errorCodeAdapter.setOnItemClickListener { _, data ->
            startActivity(
                Intent(this, ErrorCodeDetailActivity::class.java).putExtra(
                    "errorDetail",
                    data
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

}
