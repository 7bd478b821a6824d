/*
 * Records a move option together with the current fx's visible duration.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.os.Bundle
import com.synerix.android.media.editorbase.base.VideoFxInfo

internal class MoveEventBundleFiller(private val curVfxInfo: VideoFxInfo) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // Integer division truncates to whole seconds before j_2.m, so 2999 ms becomes 2.
        bundle.putString("time", app.shared.j_2.m(curVfxInfo.visibleDurationMs / 1000))
        bundle.putString("option", "move")
    }
}
