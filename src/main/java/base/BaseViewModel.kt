/*
 * Gives the fleet view models their settings, a REST interface and request bodies. Settings are
 * looked up on each access, the interface is built lazily from them, and apiRequest puts the user
 * id ahead of the caller's fields.
 */
package base

import androidx.lifecycle.ViewModel
import app.api.ClientProvider
import app.api.MobileServiceApi
import api.RequestParams
import com.google.gson.JsonObject
import welratec.trakzee.extra.AppPreferences
import welratec.trakzee.extra.VTSApplication

/**
 * A view model that talks to the fleet server: the app's settings, the REST interface on the
 * server they name, and the JSON body of a request built from its fields.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * A getter rather than a stored value: each access looks the preferences instance up again.
     */
    protected val settings: AppPreferences
        get() = AppPreferences.companion.getInstance(VTSApplication.getAppContext())

    /**
     * Built once per view model, on first use, from the server, user and project settings of that
     * moment; a later change reaches only view models created after it.
     */
    protected val api: MobileServiceApi by lazy {
        // In Kotlin ClientProvider.Companion names the nested class, not the Java static field; the
        // client it builds is static, so a Companion of its own gives the same one.
        ClientProvider.Companion(null).getInstance(settings.baseUrl, settings.userId, settings.selectedProjectId)
            .create(MobileServiceApi::class.java)
    }

    /** The shared request body: the user's id, then the fields given. */
    protected fun apiRequest(vararg fields: Pair<String, Any?>): JsonObject =
        buildRequest(Pair("user_id", settings.userId), *fields)

    /** A JSON object of the fields given, in order; a null value is left out. */
    protected fun buildRequest(vararg fields: Pair<String, Any?>): JsonObject = RequestParams.build(*fields)
}
