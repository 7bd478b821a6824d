/*
 * Builds a RatioInfo from the fragment's current ratioInfo and marks it selected in the grid's
 * adapter. It does nothing when the binding or recycler is absent or the adapter is not a
 * RatioListAdapter.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import com.synerix.android.media.editorbase.extradata.RatioInfo
import com.synerix.android.mvmaker.mveditor.edit.view.RatioListAdapter

class RatioInfoUpdater(private val fragment: FrameFormatFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The block the fragment's lifecycle scope launches (the second argument is unused). */
    constructor(fragment: FrameFormatFragment, @Suppress("UNUSED_PARAMETER") unused: Any?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        val ratioInfo =
            RatioInfo(fragment.ratioInfo)
        val adapter = fragment.binding?.recyclerView?.adapter as? RatioListAdapter
        adapter?.updateSelection(ratioInfo)
    }
}
