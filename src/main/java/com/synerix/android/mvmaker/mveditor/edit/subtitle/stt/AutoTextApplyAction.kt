/*
 * A no-argument callback that, when invoked, starts automatic text generation on the fragment for
 * the media selection and project it captured, and does nothing more.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import kotlin.jvm.internal.Lambda

class AutoTextApplyAction(
    private val fragment: AutoTextFragment,
    private val selectMediaInfos: List<MediaInfo>,
    private val project: MediaEditProject
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.runAutoText(selectMediaInfos, project)
    }
}
