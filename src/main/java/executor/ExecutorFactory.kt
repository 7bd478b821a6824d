package executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Executors whose threads carry the creating class's name (for thread dumps and logs). */
object ExecutorFactory {
    /** One worker thread named name. */
    @JvmStatic
    fun create(name: String): ExecutorService = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, name) }
}
