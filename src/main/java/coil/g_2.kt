/*
 * Returns the one disk cache held in coil.util.o_2.b. The first call creates it under a lock on
 * o_2.a, with fixed limits, the IO dispatcher and an image_cache directory.
 */
package coil

import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback
import kotlinx.coroutines.Dispatchers

class g_2(private val builder: i_2) : () -> coil.disk.n_2 {
    override fun invoke(): coil.disk.n_2 {
        val context = builder.a
        // The disk cache is created once and shared.
        return synchronized(coil.util.o_2.a) {
            var cache = coil.util.o_2.b
            if (cache == null) {
                val cacheBuilder = coil.disk.a_2()
                cacheBuilder.b = nj.l_2.a
                cacheBuilder.c = 0.02
                cacheBuilder.d = 10485760L
                cacheBuilder.e = 262144000L
                cacheBuilder.f = Dispatchers.IO
                val directory = coil.util.j_2.d(context).resolve("image_cache")
                cacheBuilder.a = TransitionCallback.toDirectory(directory)
                cache = cacheBuilder.a()
                coil.util.o_2.b = cache
            }
            cache
        }
    }
}
