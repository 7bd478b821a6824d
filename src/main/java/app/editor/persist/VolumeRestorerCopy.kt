/*
 * Does the same as VolumeRestorer: it passes both arguments to ClipStore.loadVolumeInfo and adds
 * nothing.
 */
package app.editor.persist

import com.synerix.android.media.editorbase.base.MediaInfo
import com.tencent.mmkv.MMKV

object VolumeRestorerCopy: (MMKV, MediaInfo) -> Unit {
    override fun invoke(kv: MMKV, mediaInfo: MediaInfo) {
        ClipStore.loadVolumeInfo(kv, mediaInfo)
    }
}
