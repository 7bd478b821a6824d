package task

import app.sticker2.CustomSticker
import com.synerix.android.mvmaker.mveditor.edit.stick.BaseStickerFragment
import recent.RecentStickerViewModel
import stickerpanel.StickerListener

/**
 * The sticker panel's link to whoever opened it. The panel's sticker jobs (downloads, the history
 * lookup) report the sticker they made ready here; it is recorded as recently used and handed on
 * to the pip controller (the panel's StickerAddListener) and to a StickerListener set by other
 * hosts (the cover editor). cancel() runs when the panel's view goes: the hosts are told the
 * panel closed.
 */
class DownloadTask(private val fragment: BaseStickerFragment) : StickerListener {

    override fun onStickerConfirm(sticker: CustomSticker?, channelFrom: String, timestampMs: Long) {
        if (sticker != null) {
            RecentStickerViewModel.record(sticker)
        }
        fragment.listener?.onStickerAdd(sticker, channelFrom, timestampMs)
        fragment.stickerListener?.onStickerConfirm(sticker, channelFrom, timestampMs)
    }

    override fun onStickerCancel() {
        fragment.listener?.onPanelClosed()
        fragment.stickerListener?.onStickerCancel()
    }

    /** The panel is closing: the hosts are told so. */
    fun cancel() = onStickerCancel()
}
