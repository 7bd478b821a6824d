/*
 * Coroutine block that emits a MainEditState built from isEdit on the home view model's
 * editStateFlow. The extra constructor and both invoke forms all end in run.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.ui.main.MainEditState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class CollectEditStateContinuation(
    private val viewModel: HomeViewModel,
    private val isEdit: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /** The form a launch takes as its block. */
    constructor(viewModel: HomeViewModel, isEdit: Boolean, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(viewModel, isEdit)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend operator fun invoke() = run()

    suspend fun run() {
        viewModel.editStateFlow.emit(MainEditState(isEdit))
        // Only when isEdit is false are both view-model flags set to false; entering edit mode
        // leaves them unchanged.
        if (!isEdit) {
            viewModel.setFlagA(false)
            viewModel.setFlagB(false)
        }
    }
}
