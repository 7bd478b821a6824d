package report

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LifecycleOwner
import app.kit.Reporter

/**
 * Reports caught errors and starts coroutines for the code of this part (and a few small
 * helpers its callers named the same); the workings are in app.kit.Reporter.
 */
object ErrorReporter {

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun record(t: Throwable?) = Reporter.report(t)

    /** Writes [message] under [tag] to the error log. */
    @JvmStatic fun record(tag: String?, message: String?) = Reporter.log(tag, message)

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun recordException(t: Throwable?) = Reporter.report(t)

    /** Runs [block] each time [owner] reaches [state]; it is cancelled when the owner drops below. */
    @JvmStatic suspend fun repeatOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) = Reporter.repeatOnLifecycle(owner.lifecycle, state, block)
    @JvmStatic suspend fun repeatOnLifecycle(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) = Reporter.repeatOnLifecycle(lifecycle, state, block)

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun report(t: Throwable?) = Reporter.report(t)

    /** Writes [message] under [tag] to the error log. */
    @JvmStatic fun report(tag: String?, message: String?) = Reporter.log(tag, message)

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun reportE(t: Throwable?) = Reporter.report(t)

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun reportError(t: Throwable?) = Reporter.report(t)

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun reportException(t: Throwable?) = Reporter.report(t)

    /** Sends one request to the AI server and returns the reply's body (see AiHttp). */
    @JvmStatic fun executeRequest(url: java.net.URL, method: String, headers: Map<String, String>?, body: String?): String =
        com.synerix.android.mvmaker.mveditor.network.AiHttp.request(url, method, headers, body)

    /** A downloaded universal template as a project (see UniversalTemplateConverter). */
    @JvmStatic fun convertToProject(bean: com.synerix.android.mvmaker.mveditor.template.UniversalTemplateBean): com.synerix.android.mvmaker.mveditor.bean.HistoryProject =
        com.synerix.android.mvmaker.mveditor.template.UniversalTemplateConverter.convertToProject(bean)
}
