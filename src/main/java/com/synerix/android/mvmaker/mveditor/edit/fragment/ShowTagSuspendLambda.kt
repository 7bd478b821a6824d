package com.synerix.android.mvmaker.mveditor.edit.fragment

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows a panel's tip ([tag], e.g. "filter") over its view once the panel is started, as
 * BaseBottomFragmentDialog does when it opens (ad.TimelineUtils.showTag). Nothing is shown while
 * the panel has no view. The continuation is the compiled callers' and is not used.
 */
class ShowTagSuspendLambda(
    private val fragment: Fragment,
    private val tag: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val view = fragment.view ?: return
        ad.TimelineUtils.showTag(view, tag)
    }
}
