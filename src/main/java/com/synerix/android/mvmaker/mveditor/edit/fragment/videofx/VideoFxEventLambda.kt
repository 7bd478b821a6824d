/*
 * Fills an event Bundle for one fx: stores its vfxType under "type", then passes type, name and
 * the bundle to d_2.v.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.media.editorbase.base.VideoFxInfo
import kotlin.jvm.internal.Lambda

class VideoFxEventLambda(private val videoFx: VideoFxInfo) : Lambda<Unit>(1), (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", videoFx.vfxType)
        d_2.v(videoFx.vfxType, "_", videoFx.name, bundle, "id")
    }
}
