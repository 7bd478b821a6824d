/*
 * Sets a cartoon effect's intensity to the value fixed at construction and pushes the effect to
 * the pip clip or, with no pip clip, to the main timeline. The argument is only cast to ArrayList,
 * which throws for any other type. Unlike CartoonParamListener, no preview event is posted.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.synerix.android.media.editorbase.base.CartoonInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject

internal class CartoonValueListener(
    private val cartoonInfo: CartoonInfo,
    private val currentValue: Float,
    private val pipClip: MediaInfo?,
    private val fragment: VideoFxBottomPanelFragment,
    private val videoFx: VideoFxInfo
) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        p1 as ArrayList<*>
        cartoonInfo.intensity = currentValue
        if (pipClip != null) {
            fragment.timelineEditor.updatePipVideoFx(pipClip, videoFx, true)
        } else {
            MediaEditProject.updateVideoFx(
                fragment.timelineEditor, videoFx
            )
        }
    }
}
