package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import backoff.RetryRunnable
import backoff.RetryScheduler
import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class TaskFailureListener(@JvmField val value: Any?, @JvmField val kind: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> {
                // Kind 0 only clears the caller's success flag.
                val ret = value as Ref.BooleanRef
                ret.element = false
            }
            else -> {
                val scheduler = value as RetryScheduler
                // The pending retry is cancelled first, so at most one retry is queued.
                scheduler.cancelPending()
                // Retry after 30 seconds first, then double the delay up to 960 seconds
                scheduler.retryDelaySeconds = if (scheduler.retryDelaySeconds == -1L) 30L else if (scheduler.retryDelaySeconds * 2L < 960L) scheduler.retryDelaySeconds * 2L else 960L
                scheduler.pendingFuture = scheduler.executor.schedule(RetryRunnable(scheduler, 1), scheduler.retryDelaySeconds, TimeUnit.SECONDS)
            }
        }
    }
}
