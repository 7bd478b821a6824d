package com.synerix.android.mvmaker.mveditor.specialevent

import kotlinx.coroutines.CoroutineScope

/**
 * 在协程中执行 MusicPreviewFragment 的结果返回逻辑
 */
class ViewModelInitLambda(private val fragment: MusicPreviewFragment) : suspend CoroutineScope.() -> Unit {
    /**
     * This suspends until returnMediaResult completes; the scope receiver is not used.
     */
    override suspend fun invoke(receiver: CoroutineScope) {
        fragment.returnMediaResult()
    }

    /** The form the compiled Java caller (AudioFlowCollector) makes: the last argument is its completion, unused. */
    constructor(fragment: MusicPreviewFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)
}
