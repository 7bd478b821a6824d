/*
 * Fills an analytics bundle for trimming a video effect. It puts visibleDurationMs divided by
 * 1000, formatted by j_2.m, under "time", and "trim" under "option". It matches
 * VideoFxMoveEventParams except for the option value.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.os.Bundle
import com.synerix.android.media.editorbase.base.VideoFxInfo
import app.shared.j_2

class VideoFxTrimEventParams(private val videoFx: VideoFxInfo) : Function1<Bundle, Unit> {
    override fun invoke(params: Bundle) {
        params.putString("time", j_2.m(videoFx.visibleDurationMs / 1000))
        params.putString("option", "trim")
    }
}
