/*
 * Drives two LiveData streams of AddObjectViewModel: getObjectDetail fills the name and IMEI for
 * an existing object, and addEditObject reports the save. Save first adds any document number to
 * the view model's pending documents and writes them on the IO dispatcher, and only then posts the
 * object JSON. The form's editable flag decides which of Save and Edit shows and whether back asks
 * before leaving.
 */
package welratec.trakzee.reports.addobject

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import app.viewbinding.ActivityAddObjectDetailBinding
import com.bpntrack.bpntrackv2.R
import com.google.gson.JsonObject
import data.Resource
import dialog.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.roomdatabase.DocumentEntity
import welratec.trakzee.viewmodel.AddObjectViewModel

/**
 * The add/edit object screen, in its plainest form: the object's name, IMEI and a document number.
 * A new object (vehicle_id 0) opens with the form open; an existing one opens locked, filled from
 * object/detail, Edit opening it, and back while editing asks to discard. Save keeps the pending
 * documents in the device's document table, sends the object and closes the screen with RESULT_OK.
 */
class AddObjectDetailActivity : BaseActivity<ActivityAddObjectDetailBinding>(BindingInflater) {

    val viewModel: AddObjectViewModel by lazy { ViewModelProvider(this)[AddObjectViewModel::class.java] }

    private var vehicleId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.master_object)
        // The extra is read whatever its type: 12 or "12" both give 12, and a missing or
        // non-numeric value gives 0, which means a new object.
        vehicleId = intent.extras?.get("vehicle_id")?.toString()?.toIntOrNull() ?: 0
        binding.layoutContent.layoutForm.setIsEditable(vehicleId == 0)
        // Sets the buttons to match the lock just applied; every lock change needs this call.
        onEditModeChanged()
        binding.btnEdit.setOnClickListener {
            binding.layoutContent.layoutForm.setIsEditable(true)
            onEditModeChanged()
        }
        binding.btnSave.setOnClickListener { save() }
        // Observed before the fetch starts; each result, good or bad, hides the loading shown for
        // it.
        viewModel.getObjectDetail().observe(this) { result ->
            hideLoading()
            if (result is Resource.Success) {
                binding.layoutContent.etObjectName.setValueText(result.data.objectName)
                binding.layoutContent.etImeiNo.setValueText(result.data.imeiNo)
            } else if (result is Resource.Error) {
                showError()
            }
        }
        if (vehicleId != 0) {
            showLoading()
            viewModel.fetchObjectDetail(vehicleId)
        }
        viewModel.addEditObject.observe(this) { result ->
            hideLoading()
            if (result is Resource.Success) {
                setResult(RESULT_OK)
                finish()
            } else if (result is Resource.Error) {
                showError()
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A new object leaves at once, even with typed text; only an existing one being
                // edited asks first.
                if (vehicleId != 0 && binding.layoutContent.layoutForm.isEditable) {
                    DialogHelper.showAlertDialog(
                        this@AddObjectDetailActivity, getString(R.string.discard_changes),
                        getString(R.string.add_object_discard_changes_label), getString(R.string.yes),
                        getString(R.string.no), ActionCallback(this@AddObjectDetailActivity)
                    )
                } else {
                    finish()
                }
            }
        })
    }

    /** Save shows while the form is open, Edit while it is locked. */
    fun onEditModeChanged() {
        // Read from the form itself, so it stays right after either lock change.
        val editable = binding.layoutContent.layoutForm.isEditable
        binding.btnSave.visibility = if (editable) View.VISIBLE else View.GONE
        binding.btnEdit.visibility = if (editable) View.GONE else View.VISIBLE
    }

    private fun save() {
        val form = binding.layoutContent
        val number = form.etDocumentNumber.valueText.trim()
        if (number.isNotEmpty()) {
            // An empty document number adds nothing; each save with a number appends another
            // entry.
            viewModel.state.documents += DocumentEntity(vehicleId = vehicleId, documentNumber = number)
        }
        val objectData = JsonObject().apply {
            addProperty("vehicle_id", vehicleId)
            addProperty("object_name", form.etObjectName.valueText.trim())
            addProperty("imei_no", form.etImeiNo.valueText.trim())
        }
        // The addEditObject observer hides this loading when the result arrives.
        showLoading()
        lifecycleScope.launch {
            // Documents are written before the object is sent, so a failed send still leaves them
            // in the table.
            withContext(Dispatchers.IO) { DocumentsCoroutine(this@AddObjectDetailActivity).invoke(this) }
            viewModel.addEditObjectData(objectData.toString())
        }
    }
}
