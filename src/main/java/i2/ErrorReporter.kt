package i2

import android.content.Context
import android.graphics.PointF
import app.kit.Reporter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Reports caught errors and starts coroutines for the code of this part (and a few small
 * helpers its callers named the same); the workings are in app.kit.Reporter.
 */
object ErrorReporter {

    /** True when the point lies inside the polygon of [points] (ray casting). */
    @JvmStatic fun isPointInside(x: Int, y: Int, points: List<PointF>?): Boolean {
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

    /** True for a rectangle's four corners. */
    @JvmStatic fun isValidVertices(vertices: List<PointF>?): Boolean = vertices != null && vertices.size == 4

    /** Starts [block] in [scope] on [context] (none when null); [mask] is the callers' default-argument mask. */
    @JvmStatic @JvmOverloads
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int = 0): Job = Reporter.launch(scope, context, block, mask)

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun report(t: Throwable?) = Reporter.report(t)

    /** Writes [message] under [tag] to the error log. */
    @JvmStatic fun report(tag: String?, message: String?) = Reporter.log(tag, message)

    /** Sends one request to the AI server and returns the reply's body (see AiHttp). */
    @JvmStatic fun request(url: java.net.URL, method: String, headers: Map<String, String>?, body: String?): String =
        com.synerix.android.mvmaker.mveditor.network.AiHttp.request(url, method, headers, body)
}
