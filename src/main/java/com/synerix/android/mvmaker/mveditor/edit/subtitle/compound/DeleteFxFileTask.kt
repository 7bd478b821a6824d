package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * 将文件路径发送到 viewModel 的 vfxFlow
 */
class DeleteFxFileTask(private val viewModel: CompoundVfxViewModel, private val filePath: String) :
    (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {

    /** The form the Java callers start as a coroutine body (launch(scope, ..., task)). */
    constructor(viewModel: CompoundVfxViewModel, filePath: String, completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, filePath)

    /** Run as a coroutine body: hands the path on (delete). */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { delete() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * Only hands the path to vfxFlow; no file is touched here.
     */
    suspend fun delete() {
        viewModel.vfxFlow.tryEmit(this.filePath)
    }

}
