package crash

import app.kit.Reporter

/** Hands a caught error on to the program's error reporting (app.kit.Reporter). */
object CrashReporter {
    @JvmStatic
    fun report(t: Throwable?) = Reporter.report(t)
}
