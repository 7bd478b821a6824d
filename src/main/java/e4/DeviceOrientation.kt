package e4

import android.content.Context

/** The device's current orientation as Configuration gives it (1 portrait, 2 landscape). */
object DeviceOrientation {

    @JvmStatic
    fun getCurrentOrientation(context: Context): Int = context.resources.configuration.orientation

    /** getCurrentOrientation under the name the album screen calls. */
    @JvmStatic
    fun get(context: Context): Int = getCurrentOrientation(context)
}
