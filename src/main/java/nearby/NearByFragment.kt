/*
 * Shows a vehicle's nearby places. The fragment reads the tooltip from its arguments, shows
 * loading, and asks NearByViewModel, which calls the server in viewModelScope and posts a Resource
 * to places. The fragment observes that LiveData: it fills the text card list on success, shows
 * the message on error, and shows the empty text whenever the list has no cards.
 */
package nearby

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.jobdetail.TextCardAdapter
import app.ui.BaseBindingFragment
import app.viewbinding.FragmentNearByBinding
import base.BaseViewModel
import data.Resource
import data.toResource
import kotlinx.coroutines.launch
import welratec.trakzee.models.NearByPlace
import welratec.trakzee.models.TooltipBean

/** The places near the tooltip's vehicle that the server gives, a card each. */
class NearByFragment : BaseBindingFragment<FragmentNearByBinding>(FragmentNearByBinding::inflate) {

    private val viewModel: NearByViewModel by viewModels()

    override fun getScreenName() = "Find nearby"

    override fun onViewReady(rootView: View, bundle: Bundle?) {
        // A missing or differently typed argument gives null. The title is then left unchanged,
        // but the request still goes out with null ids and coordinates.
        val tooltip = arguments?.getSerializable("toolTipModel") as? TooltipBean
        tooltip?.let { setToolbarTitle(it.vehicleNumber) }
        val adapter = TextCardAdapter<NearByPlace>({ it.name }, { it.address + "\n" + it.distance })
        binding.rvPlaces.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPlaces.adapter = adapter
        // Observed with the view's lifecycle, so a recreated view gets a fresh observer and the
        // latest value. Loading hides on any result, and after an error the earlier cards stay.
        viewModel.places.observe(viewLifecycleOwner) {
            hideLoading()
            if (it is Resource.Success) {
                adapter.setData(it.data)
            } else if (it is Resource.Error) {
                showMessage(it.message)
            }
            binding.tvNoData.isVisible = adapter.itemCount == 0
        }
        showLoading()
        viewModel.getPlaces(tooltip)
    }
}

/** Asks the server for the places near a vehicle. */
class NearByViewModel : BaseViewModel() {

    val places = MutableLiveData<Resource<ArrayList<NearByPlace>>>()

    fun getPlaces(tooltip: TooltipBean?) {
        viewModelScope.launch {
            places.value = try {
                api.getNearByPlaces(apiRequest(Pair("vehicle_id", tooltip?.vehicleId),
                    Pair("lat", tooltip?.lat), Pair("lon", tooltip?.lon))).toResource()
            } catch (e: Exception) {
                Resource.Error(e)
            }
        }
    }
}
