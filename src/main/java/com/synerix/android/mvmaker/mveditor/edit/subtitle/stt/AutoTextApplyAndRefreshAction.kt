/*
 * A no-argument callback that starts automatic text generation for the captured media and project
 * and then shows the process fragment for those same inputs.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import kotlin.jvm.internal.Lambda

class AutoTextApplyAndRefreshAction(
    private val fragment: AutoTextFragment,
    selectMediaInfos: List<MediaInfo>,
    private val project: MediaEditProject
) : Lambda<Unit>(0), () -> Unit {

    private val selectMediaInfos: List<MediaInfo> = selectMediaInfos

    override fun invoke() {
        // Generation is started before the process screen is shown, and both calls receive the
        // identical list and project.
        fragment.runAutoText(selectMediaInfos, project)
        fragment.showProcessFragment(selectMediaInfos, project)
    }
}
