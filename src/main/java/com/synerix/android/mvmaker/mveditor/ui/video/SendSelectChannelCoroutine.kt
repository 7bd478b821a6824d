/*
 * Sends the select flag into AlbumViewModel's selectChannel and suspends until the channel accepts
 * it.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

internal class SendSelectChannelCoroutine(val owner: AlbumViewModel, val select: Boolean) {
    suspend operator fun invoke() {
        owner.selectChannel.send(select)
    }
}
