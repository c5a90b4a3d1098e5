/*
 * Keeps the reminder editor's state in LiveData and plain flags. Each request runs in its own
 * viewModelScope coroutine, and its outcome lands in the matching LiveData, with any exception
 * turned into Resource.Error. isEditMode and isNotify steer fetchReminderDetail and saveReminder,
 * so the screen must set them before those calls.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.google.gson.JsonObject
import data.Resource
import data.toResource
import kotlinx.coroutines.launch
import welratec.trakzee.models.AcknowledgeDetail
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.MelnoRaItem
import welratec.trakzee.extra.DateFormatter
import java.util.Calendar
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.VehicleData

/**
 * The reminder editor's state and requests: the rule being edited, the reminder types to choose
 * from, and the saving of the rule.
 */
class ReminderViewModel : BaseViewModel() {

    /**
     * Set by the screen before fetchReminderDetail, which replaces it with the stored rule in edit
     * mode.
     */
    val reminderItem = MutableLiveData<ReminderOverviewItem>()
    val reminderTypes = MutableLiveData<Resource<ArrayList<DefaultItem>>>()
    val saveResult = MutableLiveData<Resource<JsonObject>>()
    val acknowledgeDetail = MutableLiveData<Resource<AcknowledgeDetail>>()
    val acknowledgeResult = MutableLiveData<Resource<JsonObject>>()

    /**
     * Writable only through setEditMode, setNotify and setObjectList.
     */
    var isEditMode = false
        private set
    var isNotify = false
        private set
    var objects: ArrayList<VehicleData> = ArrayList()
        private set

    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
    }

    fun setNotify(notify: Boolean) {
        isNotify = notify
    }

    fun setObjectList(list: ArrayList<VehicleData>) {
        objects = list
    }

    fun fetchReminderTypes() {
        viewModelScope.launch {
            reminderTypes.value = try {
                api.getReminderTypes(settings.userId).toResource()
            } catch (e: Exception) {
                Resource.Error(e)
            }
        }
    }

    /** The stored rule, in edit mode; a new rule stays as it is. */
    fun fetchReminderDetail() {
        // With no rule set, nothing happens and no request is made.
        val item = reminderItem.value ?: return
        if (!isEditMode) {
            // Setting the same value still notifies observers, so a new rule reaches the form the
            // same way a fetched one does.
            reminderItem.value = item
            return
        }
        viewModelScope.launch {
            try {
                val result = api.getReminderDetail(settings.userId, item.reminderId)
                // A failed reply, or one without data, keeps the rule already held, as does an
                // exception below, so the form is never cleared.
                reminderItem.value = if (result.isSuccess() && result.data != null) result.data else item
            } catch (e: Exception) {
                reminderItem.value = item
            }
        }
    }

    /** Sends the rule: a new one (id 0) or the edited one under its id. */
    fun saveReminder(typeId: Int, name: String, intervalDays: String) {
        // Built before launch, so it uses isEditMode, isNotify and the rule id as they are at the
        // call. A new rule, or edit mode with no rule held, sends reminder_id 0; editing rule 42
        // sends 42.
        val request = apiRequest(
            Pair("reminder_id", if (isEditMode) reminderItem.value?.reminderId ?: 0 else 0),
            Pair("type_id", typeId),
            Pair("reminder_name", name),
            Pair("interval_days", intervalDays),
            Pair("notify", isNotify)
        )
        viewModelScope.launch {
            saveResult.value = try {
                api.saveReminder(request).toResource()
            } catch (e: Exception) {
                Resource.Error(e)
            }
        }
    }

    /** The reminder's vehicle's odometer and engine hours on a date (in the user's date format). */
    fun fetchAcknowledgeDetail(item: MelnoRaItem, date: String) {
        viewModelScope.launch {
            acknowledgeDetail.value = try {
                api.getAcknowledgeDetail(settings.userId, item.reminderId, item.vehicleId, date).toResource()
            } catch (e: Exception) {
                Resource.Error(e)
            }
        }
    }

    /** Acknowledges the reminder on the calendar's day, with the odometer and engine hours then. */
    fun acknowledgeReminder(item: MelnoRaItem, calendar: Calendar) {
        // The date is written in settings.dateFormat. odometer and engine_hour are item.distance
        // and item.hour as the caller holds them.
        val request = apiRequest(
            Pair("reminder_id", item.reminderId),
            Pair("vehicle_id", item.vehicleId),
            Pair("acknowledge_date", DateFormatter.formatDate(settings.dateFormat, calendar.timeInMillis)),
            Pair("odometer", item.distance),
            Pair("engine_hour", item.hour)
        )
        viewModelScope.launch {
            acknowledgeResult.value = try {
                api.acknowledgeReminder(request).toResource()
            } catch (e: Exception) {
                Resource.Error(e)
            }
        }
    }
}
