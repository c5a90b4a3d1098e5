/*
 * Builds its layout in code, with a Done button above a multiple-choice list, and refills the list
 * whenever the view model's paymentVehicle turns to Success. Done matches the ticked positions
 * against the same vehicles list and writes their ids and a count label into a
 * PaymentVehicleSelect. It then stores that selection in the view model and pops back.
 */
package welratec.trakzee.main.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.bpntrack.bpntrackv2.R
import data.Resource
import payment.PaymentViewModel
import welratec.trakzee.models.PaymentVehicleSelect
import welratec.trakzee.models.SpinnerItem

/**
 * The vehicles that a payment can cover (the payment view model's paymentVehicle), to tick; Done
 * hands the ticked ones to the form as the view model's vehicleSelect and goes back to it.
 */
class PaymentVehicleFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so the form that opened this screen sees the same vehicleSelect
        // after the pop.
        val viewModel = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val done = Button(requireContext()).apply { id = R.id.vehicleDone; setText(R.string.done) }
        val list = ListView(requireContext()).apply { id = R.id.vehicleList; choiceMode = ListView.CHOICE_MODE_MULTIPLE }
        root.addView(done)
        // Height 0 with weight 1 lets the list take all the space left under the button.
        root.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        requireActivity().title = getString(R.string.select_vehicles)
        // Kept in step with the adapter, so position i of the list is vehicles[i]. Before the
        // first Success it is empty, and Done then stores an empty selection.
        var vehicles: List<SpinnerItem> = emptyList()
        viewModel.paymentVehicle.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success) {
                vehicles = resource.data.vehicles
                list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_multiple_choice, vehicles.map { it.spinnerText })
            }
        }
        done.setOnClickListener {
            val ticked = vehicles.filterIndexed { index, _ -> list.isItemChecked(index) }
            val durations = (viewModel.paymentInfo.value as? Resource.Success)?.data?.duration
            // An existing selection is reused and keeps its duration. Otherwise the duration comes
            // from durationId, then from the first offered duration's spinnerId, then 0: a first
            // spinnerId of "3" gives 3, while a non-numeric one gives 0.
            val select = viewModel.vehicleSelect.value ?: PaymentVehicleSelect(
                durationId = viewModel.durationId.value ?: durations?.firstOrNull()?.spinnerId?.toIntOrNull() ?: 0)
            // Ticked vehicles with ids 12 and 15 give "12,15"; none ticked gives an empty string.
            select.vehicleId = ticked.joinToString(",") { it.spinnerId }
            select.totalNoVehicle = getString(R.string.vehicles_selected, ticked.size)
            viewModel.vehicleSelect.value = select
            NavHostFragment.findNavController(this).popBackStack()
        }
        return root
    }
}
