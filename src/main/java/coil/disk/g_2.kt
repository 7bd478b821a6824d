/*
 * Passes each call straight to the wrapped delegate, with three exceptions: g returns the
 * delegate's listing as a new sorted list, i rebuilds v_2 from the same fields when d is non-null,
 * and k first creates missing ancestors of the target through the delegate's c.
 */
package coil.disk

import nj.e0_2
import nj.g0_2
import nj.l_2
import nj.s_2
import nj.t_2
import nj.x_2
import yc.v_2

/** A [l_2] which forwards calls to another [l_2]. */
class g_2(
    delegate: t_2,
) : l_2() {

    val delegate: l_2 = delegate

    override fun a(file: x_2): e0_2 {
        return delegate.a(file)
    }

    override fun b(source: x_2, target: x_2) {
        return delegate.b(source, target)
    }

    override fun c(dir: x_2) {
        return delegate.c(dir)
    }

    override fun d(path: x_2) {
        return delegate.d(path)
    }

    override fun g(dir: x_2): List<x_2> {
        val result = mutableListOf<x_2>()
        result.addAll(delegate.g(dir))
        // Sorting uses the natural order of x_2, so the result does not depend on the order the
        // delegate returns.
        java.util.Collections.sort(result)
        return result
    }

    override fun i(path: x_2): v_2? {
        val metadata = delegate.i(path) ?: return null
        val symlinkTarget = metadata.d ?: return metadata
        return v_2(metadata.b, metadata.c, symlinkTarget, metadata.e, metadata.f, metadata.g, metadata.h, metadata.i)
    }

    override fun j(file: x_2): s_2 {
        return delegate.j(file)
    }

    override fun k(file: x_2): e0_2 {
        // Create the missing parent directories, outermost first.
        file.b()?.let { parent ->
            val mkdirs = ArrayDeque<x_2>()

            var dir: x_2? = parent
            // Walks up through b() until f reports true or no parent remains; addFirst keeps the
            // outermost missing one at the front for the c calls below.
            while (dir != null && !f(dir)) {
                mkdirs.addFirst(dir)
                dir = dir.b()
            }

            mkdirs.forEach { delegate.c(it) }
        }

        return delegate.k(file)
    }

    override fun l(file: x_2): g0_2 {
        return delegate.l(file)
    }

    fun describe(): String {
        return "${g_2::class.simpleName}($delegate)"
    }

    override fun toString(): String = describe()
}
