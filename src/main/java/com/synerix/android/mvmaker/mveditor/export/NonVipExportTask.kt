package com.synerix.android.mvmaker.mveditor.export

import kotlinx.coroutines.CoroutineScope

/**
 * Launched (when started) after a finished export of a non-premium user when no rating dialog was
 * shown: offers the export purchase promotion, as after the rating dialog ([IapPromoteCoroutine]).
 * The last argument is the compiled coroutine's continuation slot, always null here.
 */
class NonVipExportTask(
    private val fragment: CompileProjectFragment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        IapPromoteCoroutine(fragment).invoke(scope)
    }
}
