/*
 * Coroutine body that collects the edit view model's cancelFlow with a HistoryActionCollector
 * bound to the owner, suspending while collection runs.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import kotlinx.coroutines.CoroutineScope

internal class HistoryCollectLambda(
    private val owner: LiveWindowViewController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.editViewModel().cancelFlow.collect(HistoryActionCollector(
            owner,
            1
        ))
    }
}
