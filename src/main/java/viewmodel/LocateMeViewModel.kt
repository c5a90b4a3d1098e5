/*
 * Keeps one flag in LiveData; callers both set and observe it through the instance getEnable
 * returns.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Whether the live map is to show the user's own place (set true by a "locate me" action). */
class LocateMeViewModel : ViewModel() {
    private val enable = MutableLiveData<Boolean>()

    fun getEnable(): MutableLiveData<Boolean> = enable
}
