/*
 * Fills an analytics bundle for a video effect: vfxType goes under "type", and vfxType, an
 * underscore, the name, the bundle and the key "id" are passed to d_2.v.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.media.editorbase.base.VideoFxInfo

class VideoFxEventParams(private val videoFx: VideoFxInfo) : Function1<Bundle, Unit> {
    override fun invoke(params: Bundle) {
        params.putString("type", videoFx.vfxType)
        d_2.v(videoFx.vfxType, "_", videoFx.name, params, "id")
    }
}
