/*
 * Sets the bundle's "type" to "pip" when the track's selected pip clip comes from the album.
 * Otherwise, including when nothing is selected, it sets "sticker".
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.os.Bundle

class PipStickerEventType(private val trackView: TrackView) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        if (trackView.binding.pipTrackContainer.selectedPipClipInfo?.isPipFromAlbum() == true) {
            bundle.putString("type", "pip")
        } else {
            bundle.putString("type", "sticker")
        }
    }
}
