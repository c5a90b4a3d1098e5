/*
 * Hosts the payment flow in a navigation graph whose start screen depends on
 * sessionHelper.paymentType. Type 1 opens the postpaid fragment and type 2 the prepaid one; any
 * other value closes the screen. While a payment is pending, back presses are held and the user
 * must choose between exiting the app or logging out. Logout first calls the API, and only a
 * "SUCCESS" result clears the cache, session, Firebase installation, network client and database
 * before routing to the login or server-connect screen.
 */
package welratec.trakzee.main.payment

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.BaseActivity
import app.ui.apiService
import app.ui.sessionHelper
import welratec.trakzee.databinding.ActivityPaymentBinding
import app.api.ClientProvider
import app.api.ItemsResult
import com.bpntrack.bpntrackv2.R
import com.google.firebase.installations.FirebaseInstallations
import dialog.DialogHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import payment.PaymentViewModel
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.main.ServerConnectActivity
import session.SessionCleaner
import prefs.PreferenceCleaner

class PaymentActivity : BaseActivity<ActivityPaymentBinding>(ActivityPaymentBinding::inflate) {
    private lateinit var mPaymentViewModel: PaymentViewModel

    /**
     * When isLoginActivity is true, only the session is cleared and LoginActivity opens. When it
     * is false, preferences and all session data are wiped as well, and ServerConnectActivity
     * opens. The dialog below passes true.
     */
    private fun callLogout(isLoginActivity: Boolean) {
        if (isInternetAvailable()) {
            showLoading(true)
            apiService.logout(
                sessionHelper.userId,
                sessionHelper.projectId,
                "VTS",
                "Logout",
                "0",
                "Overview",
                sessionHelper.deviceToken,
                0
            )
                .enqueue(object : Callback<ItemsResult> {
                    // On a network failure, only the loader and an error are shown. No local data
                    // is cleared, so the user stays logged in.
                    override fun onFailure(call: Call<ItemsResult>, t: Throwable) {
                        showLoading(false)
                        showError()
                    }

                    override fun onResponse(
                        call: Call<ItemsResult>,
                        response: Response<ItemsResult>
                    ) {
                        showLoading(false)
                        Log.e("Logout", "${response.body()}")
                        try {
                            if (response.body() != null) {
                                // Any result other than "SUCCESS" leaves all local state intact
                                // and asks the user to try again. A null body shows the generic
                                // error instead.
                                if (response.body()?.result == "SUCCESS") {
                                    VTSApplication.cache.clear()
                                    deleteFirebaseInstallationAsync()

                                    val lang = Resources.getSystem().configuration.locale.language
                                    SessionCleaner(this@PaymentActivity).clear()
                                    clearParkingAndGeoFenceData()
                                    // Both resets run, so the next login builds its API client
                                    // from scratch.
                                    ClientProvider.Companion(null).resetClient()
                                    ClientProvider.Companion(null).reset()

                                    val targetClass = if (isLoginActivity) {
                                        sessionHelper.clearSession()
                                        LoginActivity::class.java
                                    } else {
                                        PreferenceCleaner(this@PaymentActivity).clear()
                                        sessionHelper.clearAll()
                                        ServerConnectActivity::class.java
                                    }

                                    // The target screen opens before this activity finishes, so
                                    // the task moves on to it.
                                    openActivity(targetClass, true)

                                    // This is a fresh IO scope that is not tied to the activity's
                                    // lifecycle, so the table wipe keeps running after finish().
                                    CoroutineScope(Dispatchers.IO).launch {
                                        database.clearAllTables()
                                    }

                                    finish()
                                } else {
                                    showToast(getString(R.string.try_again))
                                }
                            } else {
                                showError()
                            }
                        } catch (e: Exception) {
                            // Exceptions during cleanup are printed and swallowed, and the
                            // analytics event below still fires.
                            e.printStackTrace()
                        }
                        // Logged after every response, whether the result is success, failure or a
                        // null body.
                        logEvent("settings_profile", "settings_logout")
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    private fun clearParkingAndGeoFenceData() {
        CoroutineScope(Dispatchers.IO).launch {
            database.clearAllTables()
        }
    }

    /**
     * Fire-and-forget: deletion runs on the io scheduler, and its Boolean result is ignored.
     */
    private fun deleteFirebaseInstallationAsync() {
        Single.fromCallable {
            deleteInstallationTask(this)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun deleteInstallationTask(activity: PaymentActivity): Boolean {
        return activity.deleteInstallation()
    }

    /**
     * delete() starts an asynchronous Firebase task. This catch covers only exceptions thrown
     * while starting it, and the method returns true either way.
     */
    private fun deleteInstallation(): Boolean {
        try {
            FirebaseInstallations.getInstance().delete()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("e", "e", e)
        }
        return true
    }

    /**
     * onConfirm starts the logout. onCancel calls finishAffinity, which closes every activity in
     * this task instead of logging out. Dialog errors are printed and ignored.
     */
    private fun showExitOrLogoutDialog(title: String, message: String, isLoginActivity: Boolean) {
        try {
            DialogHelper.showAlertDialog(
                this,
                title,
                message,
                getString(R.string.log_out),
                getString(R.string.exit),
                object : DialogHelper.DualButtonCallback {
                    override fun onCancel() {
                        finishAffinity()
                    }

                    override fun onConfirm() {
                        callLogout(isLoginActivity)
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // If navigation or another component registered an enabled callback, it handles back
        // first.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else {
            // With a payment pending, the user cannot just leave. They must pick exit or logout,
            // and the logout goes to LoginActivity.
            if (sessionHelper.isPaymentPending) {
                showExitOrLogoutDialog(
                    getString(R.string.alert),
                    "You want to exit or logout ?",
                    true
                )
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        mPaymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        // paymentType 1 loads per-vehicle payment data too; every type loads admin data.
        if (sessionHelper.paymentType == 1) {
            mPaymentViewModel.loadPaymentVehicle()
        }
        mPaymentViewModel.loadAdminData()
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.payment_navigation) as NavHostFragment
        val navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.xml.payment_navigation)


        // 0 acts as a sentinel for an unknown payment type, because no real destination id is
        // expected to be 0.
        val startDestination = when (sessionHelper.paymentType) {
            1 -> R.id.addPaymentPostPaidFragment
            2 -> R.id.addPaymentPrepaidFragment
            else -> 0
        }
        if (startDestination != 0) {
            graph.setStartDestination(startDestination)
        } else {
            // For an unknown type the screen shows a toast and finishes. The graph is still
            // assigned below with the start destination from its XML.
            showToast(getString(R.string.oops_something_wrong))
            finish()
        }

        navController.graph = graph
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar Up button goes through onBackPressed, so it triggers the same
            // pending-payment dialog.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
