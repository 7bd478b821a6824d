package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import com.synerix.android.media.editorbase.extradata.RatioInfo
import com.synerix.android.mvmaker.mveditor.edit.view.RatioListAdapter

class RatioInfoUpdater(private val fragment: FrameFormatFragment) {
    suspend fun invokeSuspend() {
        val ratioInfo =
            RatioInfo(fragment.ratioInfo)
        // Does nothing when the view or a RatioListAdapter is absent.
        val adapter = fragment.binding?.recyclerView?.adapter as? RatioListAdapter
        adapter?.updateSelection(ratioInfo)
    }
}
