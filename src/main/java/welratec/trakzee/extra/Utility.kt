package welratec.trakzee.extra

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import enums.JobStatus

/** Helpers of the live map: the vehicle rights' dialogs, job status ids, permissions and headings. */
object Utility {

    /** Tells that the vehicle's subscription expired on expireDate; it is not opened. */
    @JvmStatic
    fun showExpiryDialog(activity: Activity, title: String, vehicleNumber: String, expireDate: String) {
        AlertDialog.Builder(activity).setTitle(title).setMessage("$vehicleNumber\n$expireDate")
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /** Tells that the vehicle is suspended; it is not opened. */
    @JvmStatic
    fun showSuspendDialog(activity: Activity, title: String, vehicleNumber: String) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(vehicleNumber)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /** The status id of a JobStatus name (its ordinal); -1 for another name. */
    @JvmStatic
    fun getJobStatusId(status: String): Int = JobStatus.values().firstOrNull { it.name == status }?.ordinal ?: -1

    /** Whether every one of the permissions is granted. */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** The initial heading (degrees from north, -180 to 180) from one place to another. */
    @JvmStatic
    fun getBearing(from: LatLng?, to: LatLng): Double {
        val lat1 = Math.toRadians(from!!.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLon = Math.toRadians(to.longitude - from.longitude)
        val y = Math.sin(dLon) * Math.cos(lat2)
        val x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon)
        return Math.toDegrees(Math.atan2(y, x))
    }
}
