/*
 * A LinkedList whose add and clear work on the wrapped proxy list, not on its own storage. Queued
 * items leave the proxy only when runPending posts them, all together, to a Handler on the given
 * looper. Below API 31, clone triggers that and returns a fresh empty list. From API 31, clone
 * copies the proxy, and reading size triggers runPending instead.
 */
package app.finish

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.DispatchRunnable
import app.helper.ClipEffectHelper
import java.util.LinkedList

class MainThreadLinkedList(private val proxy: LinkedList<Any>,looper: Looper) : LinkedList<Any>(), Cloneable {

    /**
     * Every batch that runPending posts goes through this Handler, so the work runs on the looper
     * passed to the constructor.
     */
    private val sHandler = Handler(looper)

    // Always reports empty, whatever the proxy holds.
    override fun isEmpty(): Boolean {
        return true
    }

    override fun clone(): Any {
        return if (Build.VERSION.SDK_INT<31){
            runPending()
            return LinkedList<Any>()
        }else proxy.clone()!!
    }

    override fun add(element: Any): Boolean {
        return proxy.add(element)
    }

    /**
     * Returns at once when the proxy is empty. Otherwise it copies the proxy and clears it before
     * posting, so each item is handed over once and later adds start a new batch.
     */
    fun runPending() {
        if (proxy.size == INITIAL_SIZE) {
            return
        }

        val listToSchedule = proxy.clone() as LinkedList<Runnable>
        proxy.clear()
        sHandler.post(DispatchRunnable(listToSchedule, 21))
    }

    // From API 31 on, pending work is handed to the handler under the shared lock and no size is reported.
    override val size: Int
        get() {
            val lock = ClipEffectHelper.lock
            return if (Build.VERSION.SDK_INT >= 31 && lock != null) {
                synchronized(lock) {
                    runPending()
                    ClipEffectHelper.onFlushed()
                    0
                }
            } else {
                proxy.size
            }
        }

    override fun clear() {
        proxy.clear()
    }

    companion object {
        const val INITIAL_SIZE = 0
    }
}
