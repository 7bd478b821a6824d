/*
 * A (MMKV, MediaInfo) -> Unit object that passes both arguments unchanged to
 * ClipStore.loadBackgroundInfo.
 */
package app.editor.persist

import com.synerix.android.media.editorbase.base.MediaInfo
import com.tencent.mmkv.MMKV

object BackgroundInfoRestorer: (MMKV, MediaInfo) -> Unit {
    override fun invoke(kv: MMKV, mediaInfo: MediaInfo) {
        ClipStore.loadBackgroundInfo(kv, mediaInfo)
    }

}
