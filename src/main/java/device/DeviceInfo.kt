package device

import android.app.ActivityManager
import android.content.Context
import com.bumptech.glide.MediaUtils
import config.GlideTransformHolder

/**
 * What MediaUtils' matting checks ask about this device: the memory and core counts that App
 * reads at start (config.GlideTransformHolder), and whether Android counts it as a low-RAM device.
 */
object DeviceInfo {
    @JvmStatic
    val isBigMemory: Boolean
        get() = GlideTransformHolder.isBigMemory

    @JvmStatic
    val multiCpus: Boolean
        get() = GlideTransformHolder.hasMultipleCpus

    @JvmStatic
    val isLowEnd: Boolean
        get() {
            val manager = MediaUtils.application?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            return manager?.isLowRamDevice ?: false
        }
}
