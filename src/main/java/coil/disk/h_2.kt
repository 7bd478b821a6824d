/*
 * Under the cache's lock, it does nothing unless n is true and o is false. Otherwise it calls s,
 * setting p on IOException, and once k reaches 2000 it calls w, setting q and resetting l if that
 * throws.
 */
package coil.disk

import app.reflect.d0_2
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import nj.e_2

class h_2(private val cache: j_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        synchronized(cache) {
            if (!cache.n || cache.o) return

            try { cache.s() } catch (e: IOException) { cache.p = true }

            try {
                if (cache.k >= 2000) {
                    cache.w()
                }
            } catch (e: IOException) {
                cache.q = true
                cache.l = d0_2.k(e_2())
            }
        }
    }
}
