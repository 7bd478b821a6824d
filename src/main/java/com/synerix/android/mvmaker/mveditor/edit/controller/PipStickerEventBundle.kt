/*
 * Fills an analytics bundle. "type" is "pip" only when the selected clip reports isPipFromAlbum as
 * true, and "sticker" otherwise, including when nothing is selected. "entrance" is copied from the
 * constructor.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

class PipStickerEventBundle(
    private val owner: PipEffectViewController,
    private val entrance: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        if (owner.pipTrackContainer.getSelectedPipClipInfo()?.isPipFromAlbum() == true) {
            bundle.putString("type", "pip")
        } else {
            bundle.putString("type", "sticker")
        }
        bundle.putString("entrance", entrance)
    }
}
