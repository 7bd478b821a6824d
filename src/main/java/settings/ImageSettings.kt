package settings

import android.app.ActivityManager
import android.content.Context

/** How images are decoded for display. */
object ImageSettings {
    /**
     * Full ARGB_8888 bitmaps, except on a device the system counts as low on memory (there they
     * decode as RGB_565, half the bytes).
     */
    @JvmStatic
    val highQualityBitmap: Boolean by lazy {
        val manager = coil.request.p_2.c().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        manager?.isLowRamDevice != true
    }
}
