/*
 * Reads the playback settings once, when the view model is made, by parsing the JSON of the
 * playBackSettings preference with Gson, and publishes them in settings. saveSettings changes that
 * same object, writes it back as JSON, and publishes it again together with a Success state.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import data.Resource
import welratec.trakzee.extra.AppPreferences
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.PlaybackSettingItem

/**
 * The playback settings of the playBackSettings preference: published once read, and written back
 * by saveSettings, whose state tells the settings dialog that they are stored.
 */
class PlaybackSettingsViewModel : ViewModel() {

    private val prefs: AppPreferences
        get() = AppPreferences.companion.getInstance(VTSApplication.getAppContext())

    /**
     * If the stored text parses to null, settings stays null and saveSettings returns at once
     * without writing anything.
     */
    private val _settings = MutableLiveData(Gson().fromJson(prefs.playBackSettings, PlaybackSettingItem::class.java))
    val settings: LiveData<PlaybackSettingItem> = _settings

    private val _state = MutableLiveData<Resource<PlaybackSettingItem>>()
    val state: LiveData<Resource<PlaybackSettingItem>> = _state

    /** Stores the settings shown; the load layer stays on only where the load event row is shown. */
    fun saveSettings(loadEventVisible: Boolean) {
        val item = _settings.value ?: return
        // This line can only turn the load layer off: showLoad true with loadEventVisible false
        // stores false, while a showLoad of false stays false whatever the row.
        item.showLoad = item.showLoad && loadEventVisible
        prefs.setPlayBackSettings(Gson().toJson(item))
        _settings.value = item
        _state.value = Resource.Success(item)
    }
}
