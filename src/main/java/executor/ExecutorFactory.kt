package executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Executors whose threads carry the creating class's name (for thread dumps and logs). */
object ExecutorFactory {
    /** One worker thread named name. */
    @JvmStatic
    fun create(name: String): ExecutorService = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, name) }

    /** One worker thread made by [factory]; [name] is the creating field's name (kept for logs). */
    @JvmStatic
    fun newExecutor(factory: java.util.concurrent.ThreadFactory, name: String): ExecutorService =
        Executors.newSingleThreadExecutor(factory)
}
