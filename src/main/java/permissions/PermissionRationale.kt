package permissions

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Whether the system still lets the screen explain a refused permission and ask again. */
object PermissionRationale {
    @JvmStatic
    fun shouldShow(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
