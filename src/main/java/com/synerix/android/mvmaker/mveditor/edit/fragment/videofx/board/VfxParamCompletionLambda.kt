/*
 * Whatever value it receives, calls the fragment's onFirstCallback, if set, with the captured
 * VFXParam; the value is not passed on.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import com.synerix.android.media.editorbase.base.VFXParam

class VfxParamCompletionLambda(
    private val fragment: VideoFxAdjustFragment,
    private val vfxParam: VFXParam
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        fragment.onFirstCallback?.invoke(vfxParam)
    }
}
