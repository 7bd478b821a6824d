/*
 * A no-argument function object; each call returns TimelineUtils.create().
 */
package app.callbacks

import timeline.TimelineUtils

object DefaultResultFunction : () -> Any? {
    override fun invoke(): Any? =
        TimelineUtils.create()
}
