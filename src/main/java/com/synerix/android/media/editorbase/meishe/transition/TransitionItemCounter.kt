/*
 * Counts the first image entry's frames plus the video entries, with a null list counting zero;
 * for example, 4 frames and 2 videos give 6.
 */
package com.synerix.android.media.editorbase.meishe.transition

internal class TransitionItemCounter(
    private val renderer: CustomVideoTransitionRender
) : Function0<Any> {
    override fun invoke(): Int {
        return (renderer.config.image?.firstOrNull()?.frameList?.size ?: 0) +
                (renderer.config.video?.size ?: 0)
    }
}
