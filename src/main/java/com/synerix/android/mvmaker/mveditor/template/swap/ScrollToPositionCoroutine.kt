package com.synerix.android.mvmaker.mveditor.template.swap

import kotlinx.coroutines.delay

/**
 * Delays 20 ms then smooth-scrolls the template list to the given position.
 */
suspend fun scrollToPosition(fragment: TemplateBottomFragment, position: Int) {
    // delay is cancellable, so cancelling the calling coroutine here skips the scroll.
    delay(20L)
    fragment.binding.list.smoothScrollToPosition(position)
}

/** scrollToPosition as a block to launch on the view's lifecycle (the category tap's far jump). */
class ScrollToTemplateCoroutine(
    private val fragment: TemplateBottomFragment,
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        scrollToPosition(fragment, position)
    }
}
