/*
 * Fills an analytics bundle for moving a video effect. It puts visibleDurationMs divided by 1000,
 * formatted by j_2.m, under "time", and "move" under "option".
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.os.Bundle
import com.synerix.android.media.editorbase.base.VideoFxInfo
import app.shared.j_2

internal class VideoFxMoveEventParams(
    private val clipInfo: VideoFxInfo,
) : Function1<Bundle, Unit> {
    override fun invoke(params: Bundle) {
        params.putString("time", j_2.m(clipInfo.visibleDurationMs / 1000))
        params.putString("option", "move")
    }
}
