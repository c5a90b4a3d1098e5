package welratec.trakzee.main

import android.os.Bundle
import app.ui.BaseActivity
import app.viewbinding.KycVerificationBinding
import com.bpntrack.bpntrackv2.R
import com.google.gson.JsonObject

/**
 * An object's KYC, in its plainest form: the identity, address and vehicle proof numbers entered
 * are uploaded for the vehicle and user handed (an edit when isEditMode), and the screen closes
 * with RESULT_OK.
 */
class KYCVerificationActivity : BaseActivity<KycVerificationBinding>({ KycVerificationBinding.inflate(it) }) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.kyc_verification)
        binding.btnUpload.setOnClickListener { upload() }
    }

    private fun upload() {
        val request = JsonObject().apply {
            addProperty("user_id", intent.getIntExtra("userId", 0))
            addProperty("vehicle_id", intent.getIntExtra("vehicle_id", 0))
            addProperty("kyc_status", intent.getIntExtra("kycStatus", 0))
            addProperty("is_edit", intent.getBooleanExtra("isEditMode", false))
            addProperty("identity_proof_number", binding.rdEtIdentityProofNumber.valueText?.trim())
            addProperty("address_proof_number", binding.rdEtAddressProofNumber.valueText?.trim())
            addProperty("vehicle_proof_number", binding.rdEtVehicleProofNumber.valueText?.trim())
        }
        submitForm { getApiService().saveKyc(request) }
    }
}
