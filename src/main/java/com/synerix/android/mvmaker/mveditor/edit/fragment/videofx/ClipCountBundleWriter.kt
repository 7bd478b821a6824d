/*
 * Writes the fragment's timeline editor animated sticker count into a bundle, as a string under
 * "num".
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.os.Bundle

class ClipCountBundleWriter(
    private val fragment: VideoFxBottomPanelFragment,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("num", fragment.timelineEditor.animatedStickerCount.toString())
    }
}
