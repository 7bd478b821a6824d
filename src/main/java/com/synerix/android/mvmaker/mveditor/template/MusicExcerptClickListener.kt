/*
 * On tap, when a music clip is selected, posts a TrimAudio event for it. With no clip, the tap
 * does nothing.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View

class MusicExcerptClickListener(
    private val fragment: TemplateEditFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val mediaInfo = fragment.mediaInfo
        if (mediaInfo != null) {
            fragment.viewModel.postEvent(
                TrimAudio(mediaInfo)
            )
            com.google.common.base.m_2.j0("ve_10_5_ss_editpage_music_excerpt_tap")
        }
    }
}
