/*
 * A factory whose kind decides what each invoke builds: kinds 0 and 1 give a DelayThread with
 * different names, 2 gives the result of b8.c_2.d, 3 gives a main-looper Handler, and any other
 * kind gives a new LogThreadFactory. The companion keeps one provider for each kind from 0 to 4.
 */
package com.synerix.android.lib.log

import android.os.Handler
import android.os.Looper
import com.synerix.android.lib.log.LogSchedulers.defaultScheduler

class ExecutorProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> DelayThread("delay_thread")
        1 -> DelayThread("log_thread")
        // Throws ClassCastException if defaultScheduler's value is not a LogThreadFactory.
        2 -> b8.c_2.d(
            5,
            defaultScheduler.value as LogThreadFactory,
            "\u200bcom.synerix.android.lib.log.ThreadHelp\$executors\$2"
        )

        3 -> Handler(Looper.getMainLooper())
        else -> LogThreadFactory()
    }

    companion object {
        @JvmField val delayThread = ExecutorProvider(0)
        @JvmField val logThread = ExecutorProvider(1)
        @JvmField val executors = ExecutorProvider(2)
        @JvmField val mainHandler = ExecutorProvider(3)
        @JvmField val fallback = ExecutorProvider(4)
    }
}
