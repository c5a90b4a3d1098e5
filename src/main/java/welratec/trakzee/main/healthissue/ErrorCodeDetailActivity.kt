/*
 * Shows one Error received as a Serializable extra: its title in the toolbar, its subtitle, and
 * then one of two layouts. A non-null dtcDescription shows a single DTC description list and hides
 * the symptoms and causes section. Otherwise, the symptoms and possible causes go into two
 * separate ErrorDetailTextAdapter lists. onCreate calls init once, which sets up the toolbar and
 * views before filling them.
 */
package welratec.trakzee.main.healthissue

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseActivity
import app.jobdetail.DtcDescriptionAdapter
import app.jobdetail.ErrorDetailTextAdapter
import app.viewbinding.ActivityErrorCodeDetailBinding
import welratec.trakzee.models.Error

class ErrorCodeDetailActivity :
    BaseActivity<ActivityErrorCodeDetailBinding>(ActivityErrorCodeDetailBinding::inflate) {

    private fun init() {
        setupToolbar()
        setupViews()
        // With no extras, the screen keeps only the toolbar and views set up above, and nothing is
        // filled in.
        if (intent.extras != null) {
            val errorDetail = intent.getSerializableExtra("errorDetail") as Error
            setToolbarTitle(errorDetail.title)
            binding.tvSubtitle.text = errorDetail.subtitle
            val dtcDescription = errorDetail.dtcDescription
            if (dtcDescription != null) {
                binding.llSymptomsAndCauses.isVisible = false
                binding.llDtcDescriptions.isVisible = true
                val dtcDescriptionAdapter = DtcDescriptionAdapter()
                binding.rvDtcDescriptions.layoutManager = LinearLayoutManager(this)
                binding.rvDtcDescriptions.adapter = dtcDescriptionAdapter
                dtcDescriptionAdapter.setData(dtcDescription)
            } else {
                binding.llSymptomsAndCauses.isVisible = true
                binding.llDtcDescriptions.isVisible = false
                binding.rvSymptoms.layoutManager = LinearLayoutManager(this)
                binding.rvPossibleCauses.layoutManager = LinearLayoutManager(this)
                val symptomAdapter = ErrorDetailTextAdapter(this)
                binding.rvSymptoms.adapter = symptomAdapter
                val possibleCausesAdapter = ErrorDetailTextAdapter(this)
                binding.rvPossibleCauses.adapter = possibleCausesAdapter
                // A null symptoms or causes list leaves that adapter empty instead of failing.
                errorDetail.symptoms?.let { symptomAdapter.setData(it) }
                errorDetail.possibleCauses?.let { possibleCausesAdapter.setData(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

}
