package common

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Checks the home screen makes on its context before it asks for or loads something. */
object ContextChecks {

    /** Whether the app holds the runtime permission. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Whether the activity is still alive, so a refresh it starts has a screen to land on. */
    @JvmStatic
    fun canRefresh(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
