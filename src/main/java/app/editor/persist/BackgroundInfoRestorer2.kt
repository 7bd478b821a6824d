/*
 * Exposes ClipStore.loadBackgroundInfo as a singleton (MMKV, MediaInfo) function, forwarding both
 * arguments unchanged.
 */
package app.editor.persist

import com.synerix.android.media.editorbase.base.MediaInfo
import com.tencent.mmkv.MMKV

internal object BackgroundInfoRestorer2 : Function2<MMKV, MediaInfo, Unit> {
    override fun invoke(mmkv: MMKV, info: MediaInfo) {
        ClipStore.loadBackgroundInfo(mmkv, info)
    }
}
