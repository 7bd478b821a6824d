package prefs

import java.util.concurrent.atomic.AtomicBoolean

/** Process-wide flags the editor sets while it runs. */
object AppPreferences {
    /** Set once building wave data ran out of memory. */
    @JvmField
    val lowMemory = AtomicBoolean(false)
}
