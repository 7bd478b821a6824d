package resutil

import android.content.Context
import java.io.Reader

/**
 * Reports caught errors and starts coroutines for the code of this part (and a few small
 * helpers its callers named the same); the workings are in app.kit.Reporter.
 */
object ErrorReporter {

    /** The whole text of a raw resource (UTF-8). */
    @JvmStatic fun readRawText(resId: Int, context: Context): String = context.resources.openRawResource(resId).bufferedReader().use { it.readText() }

    /** Everything [reader] still has, as one text; the reader is closed. */
    @JvmStatic fun readText(reader: Reader): String = reader.use { it.readText() }
}
