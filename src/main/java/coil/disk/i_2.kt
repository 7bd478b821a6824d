/*
 * IOException handler that ignores the exception and only sets the cache's m flag.
 */
package coil.disk

import java.io.IOException

class i_2(private val cache: j_2) : (IOException) -> Unit {

    override fun invoke(e: IOException) {
        cache.m = true
    }
}
