package com.synerix.android.mvmaker.mveditor.home.ai

import aitask.AiTaskState

/**
 * The AI process screen's observer of its task state (processState holds any value): a task
 * state is handed to ResultStateHandler, anything else counts as no state.
 */
class ProcessStateHandler(host: AiProcessActivity) : (Any?) -> Unit {
    private val handler = ResultStateHandler(host)

    override fun invoke(state: Any?) = handler(state as? AiTaskState)
}
