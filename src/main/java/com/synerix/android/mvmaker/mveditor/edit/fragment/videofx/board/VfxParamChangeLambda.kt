/*
 * On each float it receives, calls the fragment's onFirstCallback, if set, with the captured
 * VFXParam; the float is not forwarded.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import com.synerix.android.media.editorbase.base.VFXParam

class VfxParamChangeLambda(
    private val fragment: VideoFxAdjustFragment,
    private val vfxParam: VFXParam
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        fragment.onFirstCallback?.invoke(vfxParam)
    }
}
