/*
 * Fills a Bundle with the given entrance and a "type" of "pip" when the PIP container's selected
 * clip exists and isPipFromAlbum, otherwise "sticker", including when nothing is selected.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

class PipStickerEventLogger(
    val controller: PipEffectViewController,
    val entrance: String
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", entrance)
        val selectedPipClipInfo = controller.pipTrackContainer.selectedPipClipInfo
        if (selectedPipClipInfo != null && selectedPipClipInfo.isPipFromAlbum()) {
            bundle.putString("type", "pip")
        } else {
            bundle.putString("type", "sticker")
        }
    }

}
