/*
 * Wraps one emit of an edit event into the view model's shared flow as a suspendable task.
 */
package com.synerix.android.mvmaker.mveditor.template

/**
 * 任务：发送事件
 */
internal class EmitEventTask(
    private val viewModel: TemplateViewModel,
    private val event: EditEvent
) {
    suspend fun run() {
        // Suspends until every current collector has taken the event; with no collectors it
        // returns and the event is lost.
        viewModel.eventChannel.emit(event)
    }
}
