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
