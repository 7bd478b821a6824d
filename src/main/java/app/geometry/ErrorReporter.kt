package app.geometry

import android.graphics.PointF

/**
 * Reports caught errors and starts coroutines for the code of this part (and a few small
 * helpers its callers named the same); the workings are in app.kit.Reporter.
 */
object ErrorReporter {

    @JvmStatic fun isNotEmpty(vertices: List<PointF>?): Boolean = !vertices.isNullOrEmpty()

    /** True when the point lies inside the polygon of [points] (ray casting). */
    @JvmStatic fun isPointInPolygon(x: Int, y: Int, points: List<PointF>?): Boolean {
        if (points == null || points.size < 3) return false
        var inside = false
        var j = points.size - 1
        for (i in points.indices) {
            val pi = points[i]
            val pj = points[j]
            if ((pi.y > y) != (pj.y > y) && x < (pj.x - pi.x) * (y - pi.y) / (pj.y - pi.y) + pi.x) inside = !inside
            j = i
        }
        return inside
    }
}
