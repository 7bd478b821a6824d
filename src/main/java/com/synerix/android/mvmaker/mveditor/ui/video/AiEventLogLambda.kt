/*
 * Builds a log message naming the given HomeAction, only when invoked.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.mvmaker.mveditor.home.HomeAction

class AiEventLogLambda(private val event: HomeAction) : () -> String {
    override fun invoke(): String = "handleAIEvent un deal: $event"
}
