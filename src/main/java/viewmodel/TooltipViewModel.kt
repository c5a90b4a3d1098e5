/*
 * Holds a widget list that the editor's screens change in place, plus a snapshot of each widget's
 * tick and position taken when the list is handed in. hasChanges compares the live list with that
 * snapshot. saveWidgets sends the ticked ids and posts the outcome to saveResult.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiRequest
import base.BaseViewModel
import base.await
import data.Resource
import data.toResource
import kotlinx.coroutines.launch
import welratec.trakzee.models.TooltipWidgetRightsItem

/** The tooltip's widgets while they are edited (shared by the editor's screens), and their save to the server. */
class TooltipViewModel : BaseViewModel() {

    val widgetList = ArrayList<TooltipWidgetRightsItem>()

    private var savedState: Map<String, Pair<Boolean, Int>> = emptyMap()

    private val result = MutableLiveData<Resource<ApiRequest>>()

    val saveResult: LiveData<Resource<ApiRequest>>
        get() = result

    fun setWidgets(widgets: List<TooltipWidgetRightsItem>) {
        widgetList.clear()
        widgetList.addAll(widgets)
        savedState = state()
    }

    /**
     * Keyed by id. Moving widget a from index 0 to 1 changes its pair and makes hasChanges true,
     * while unticking and ticking it again leaves the pair as saved.
     */
    private fun state() = widgetList.associate { it.id to Pair(it.isCheck, it.index) }

    /** Whether a widget was chosen, dropped or moved since the list was handed in. */
    fun hasChanges(): Boolean = state() != savedState

    /** Sends the chosen widgets' ids, in the order shown. */
    fun saveWidgets() {
        // With widgets a, b and c where b is unticked, this sends "a,c"; with none ticked it sends
        // an empty string.
        val chosen = widgetList.filter { it.isCheck }.joinToString(",") { it.id }
        viewModelScope.launch {
            result.value = try {
                api.saveTooltipWidgets(apiRequest(Pair("widget_ids", chosen))).await().toResource()
            } catch (e: Exception) {
                Resource.Error(e)
            }
        }
    }
}
