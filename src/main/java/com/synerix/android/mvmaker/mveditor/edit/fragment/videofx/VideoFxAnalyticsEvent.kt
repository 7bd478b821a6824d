/*
 * Fills a Bundle with the effect's vfxType under "type", then passes type, name and the bundle to
 * d_2.v.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.media.editorbase.base.VideoFxInfo

internal class VideoFxAnalyticsEvent(private val videoFx: VideoFxInfo) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type",videoFx.vfxType)
        d_2.v(videoFx.vfxType, "_", videoFx.name, bundle, "id")
    }
}
