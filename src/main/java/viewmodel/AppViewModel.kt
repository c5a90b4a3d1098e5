/*
 * Hands out a single FilterRepository, built on first request with the user id at that moment.
 */
package viewmodel

import base.BaseViewModel

/** What a host activity's screens share: the geofence group filter. */
class AppViewModel : BaseViewModel() {

    private val repository: FilterRepository by lazy { FilterRepository(api, settings.userId) }

    fun getFilterRepository(): FilterRepository = repository
}
