/*
 * Builds the memory cache from the builder's context. It picks the weak cache kind from the flags
 * in q2.c_2 and sizes the strong cache as a share of the app's memory class, then returns both
 * wrapped in q2.g_2.
 */
package coil

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat

class f_2(private val builder: i_2) : () -> q2.g_2 {
    override fun invoke(): q2.g_2 {
        val context = builder.a
        val memoryCacheInfo = q2.c_2(context)

        // Create the weak memory cache.
        val weakMemoryCache: q2.n_2 = if (memoryCacheInfo.d) q2.l_2() else q2.b_2()

        // Create the strong memory cache.
        val strongMemoryCache: q2.m_2 = when (memoryCacheInfo.c) {
            true -> {
                val percent = memoryCacheInfo.b
                // Size in bytes is percent × memory class in MB × 1024 × 1024, so 0.25 with a 256
                // MB class gives 67108864. A result beyond Int range is clamped to Int.MAX_VALUE
                // by toInt.
                val maxSize = if (percent > 0.0) {
                    // Falls back to 256 MB when the memory class can't be read.
                    var memoryClassMb = 256
                    try {
                        val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                        // Apps with the large heap flag are sized from largeMemoryClass.
                        memoryClassMb = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                            manager.largeMemoryClass
                        } else {
                            manager.memoryClass
                        }
                    } catch (e: Exception) {
                    }
                    val megabyte = 1024.0
                    (percent * memoryClassMb * megabyte * megabyte).toInt()
                } else {
                    0
                }
                when {
                    maxSize > 0 -> q2.j_2(maxSize, weakMemoryCache)
                    else -> q2.a_2(weakMemoryCache)
                }
            }
            else -> q2.a_2(weakMemoryCache)
        }

        return q2.g_2(strongMemoryCache, weakMemoryCache)
    }
}
