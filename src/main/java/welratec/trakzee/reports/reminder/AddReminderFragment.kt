/*
 * Shares ReminderViewModel with its activity and reacts to three streams: the type list, the rule
 * being edited and the save result. The type list and the rule can arrive in either order, so both
 * call selectType. Loading is shown and hidden on the host BaseActivity, and a successful save
 * finishes the host with RESULT_OK.
 */
package welratec.trakzee.reports.reminder

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.BaseActivity
import com.bpntrack.bpntrackv2.R
import data.Resource
import util.ErrorDialogHelper
import viewbinding.FragmentAddReminderBinding
import viewmodel.ReminderViewModel
import welratec.trakzee.models.DefaultItem

/**
 * The reminder editor's form, in its plainest form: the reminder type (in type order), the name,
 * every how many days it falls due and whether to notify; save sends the rule and closes the editor.
 */
class AddReminderFragment : Fragment() {

    private val viewModel by activityViewModels<ReminderViewModel>()
    /**
     * Held only while the view exists, and cleared in onDestroyView so the fragment does not keep
     * the old views.
     */
    private var binding: FragmentAddReminderBinding? = null
    /**
     * Empty until the types load; save refuses to send while it is empty.
     */
    private var types: List<DefaultItem> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AddReminderBindingInflater(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val form = binding ?: return
        val host = requireActivity() as BaseActivity<*>
        viewModel.reminderTypes.observe(viewLifecycleOwner) {
            host.hideLoading()
            when (it) {
                is Resource.Success -> {
                    types = it.data.sortedWith(TypeIdComparator)
                    // Spinner position i shows types[i].name, so the sorted list is the one save
                    // indexes into.
                    form.spType.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, types.map { type -> type.name })
                    selectType()
                }
                is Resource.Error -> ErrorDialogHelper.handleError(it, host)
                else -> {}
            }
        }
        viewModel.reminderItem.observe(viewLifecycleOwner) {
            host.hideLoading()
            form.etReminderName.setText(it.reminderName)
            form.etIntervalDays.setText(it.intervalDays)
            // The box follows the view model's flag, not a field of the rule.
            form.cbNotify.isChecked = viewModel.isNotify
            selectType()
        }
        // This listener also fires when filling in the rule changes the box, writing back the
        // value just read.
        form.cbNotify.setOnCheckedChangeListener { _, checked -> viewModel.setNotify(checked) }
        form.btnSave.setOnClickListener {
            val name = form.etReminderName.text.toString().trim()
            // A missing type list also shows the reminder name prompt.
            if (types.isEmpty() || name.isEmpty()) {
                Toast.makeText(requireContext(), R.string.please_enter_reminder_name, Toast.LENGTH_SHORT).show()
            } else {
                host.showLoading()
                // The interval is sent as trimmed text, even when empty.
                viewModel.saveReminder(types[form.spType.selectedItemPosition].id, name, form.etIntervalDays.text.toString().trim())
            }
        }
        viewModel.saveResult.observe(viewLifecycleOwner) {
            host.hideLoading()
            when (it) {
                is Resource.Success -> {
                    host.setResult(Activity.RESULT_OK)
                    host.finish()
                }
                is Resource.Error -> ErrorDialogHelper.handleError(it, host)
                else -> {}
            }
        }
    }

    /** Shows the rule's type in the type list. */
    private fun selectType() {
        val typeId = viewModel.reminderItem.value?.typeId ?: return
        // An id not found in the list leaves the current selection.
        val position = types.indexOfFirst { it.id == typeId }
        if (position >= 0) {
            binding?.spType?.setSelection(position)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
