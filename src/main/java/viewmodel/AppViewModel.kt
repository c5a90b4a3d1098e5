package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import welratec.trakzee.extra.AppPreferences

/** What a host activity's screens share: the geofence group filter. */
class AppViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: FilterRepository by lazy {
        val settings = AppPreferences.companion.getInstance(application)
        FilterRepository({
            app.api.ClientProvider.Companion(null).getInstance(settings.baseUrl, settings.userId, settings.selectedProjectId)
                .create(app.api.MobileServiceApi::class.java)
        }, settings.userId)
    }

    fun getFilterRepository(): FilterRepository = repository
}
