package extensions

import kotlinx.coroutines.delay

/** Suspends for the given milliseconds before the caller tries again. */
suspend fun waitFor(millis: Long) {
    delay(millis)
}
