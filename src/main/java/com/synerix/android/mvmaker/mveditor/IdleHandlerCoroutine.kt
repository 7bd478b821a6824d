/*
 * Adds an AdLoadIdleHandler to the calling thread's message queue when invoked as a coroutine
 * block, so it runs when that queue goes idle.
 */
package com.synerix.android.mvmaker.mveditor

import android.content.Context
import android.os.Looper
import kotlinx.coroutines.CoroutineScope

class IdleHandlerCoroutine(private val appContext: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Looper.myQueue().addIdleHandler(AdLoadIdleHandler(appContext, 0))
    }
}
