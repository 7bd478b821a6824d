package app.model

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

/**
 * Reports caught errors and starts coroutines for the code of this part (and a few small
 * helpers its callers named the same); the workings are in app.kit.Reporter.
 */
object ErrorReporter {

    /** The id a work item is known by (its id and generation). */
    @JvmStatic fun describe(spec: WorkSpec): WorkGenerationalId = spec.generationalId()
}
