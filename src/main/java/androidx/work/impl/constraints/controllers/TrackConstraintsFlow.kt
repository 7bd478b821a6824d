package androidx.work.impl.constraints.controllers

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import trackers.TAG

/**
 * Registers a listener on the tracker of [controller] that sends every new state to this
 * producer, and unregisters it once the producer is closed.
 */
internal suspend fun <T> ProducerScope<T>.trackConstraintsFlow(controller: ConstraintController<T>) {
    // Emits each change from the tracker into this producer.
    val listener = object : ConstraintListener<T> {
        override fun onConstraintChanged(newValue: T) {
            // trySend never suspends; when the channel is full or closed the value is dropped
            // rather than blocking the tracker's caller.
            trySend(newValue)
        }
    }
    val tracker = controller.tracker
    tracker.apply {
        // The lock covers both the listener set and state, so the first-listener start and the
        // initial read cannot interleave with another registration.
        synchronized(lock) {
            if (listeners.add(listener)) { // Register listener
                if (listeners.size == 1) { // First listener to be register, start tracking
                    state = readState()
                    Logger.get().a(TAG, "${this::class.java.simpleName}: initial state = $state")
                    startTracking()
                }
                // Every newly added listener gets the current state at once, even when tracking
                // was already running.
                listener.onConstraintChanged(state)
            }
        }
    }
    awaitClose { // Called at the end of the stream.
        // Tracking stops only when the last listener is removed; a listener that was never added
        // changes nothing.
        synchronized(tracker.lock) {
            // Remove the listener and if all listeners are removed, stop tracking.
            if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                tracker.stopTracking()
            }
        }
    }
}
