/*
 * Binds the player to the binding's surface view, then turns the first entry of imageResIds into a
 * media item and sets it on the player.
 */
package com.synerix.android.mvmaker.mveditor.ui.vip

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.g0_2

fun IntroduceFragmentV2.setupPlayer() {
    // playVideo is set even when no URI resolves below.
    playVideo = true
    val currentPlayer = player
    val playerBinding = binding
    val playerCore = currentPlayer as g0_2
    playerCore.L(playerBinding.surfaceView)
    // imageResIds must be non-empty, or this lookup throws.
    val index = imageResIds[0]
    val uri: Uri? = getResourceUri(index.toInt())
    // With a null URI, no media item is set and l.a, B and e are never called.
    if (uri != null) {
        val mediaItem = MediaItem.Builder()
        mediaItem.setUri(uri)
        playerCore.setMediaItem(mediaItem.build())
        playerCore.l.a(this)
        playerCore.B()
        playerCore.e()
    }
}
