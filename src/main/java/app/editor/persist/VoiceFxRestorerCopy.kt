/*
 * Does the same as VoiceFxRestorer: it passes both arguments to ClipStore.loadVoiceFxInfo and adds
 * nothing.
 */
package app.editor.persist

import com.synerix.android.media.editorbase.base.MediaInfo
import com.tencent.mmkv.MMKV

object VoiceFxRestorerCopy: (MMKV, MediaInfo) -> Unit {
    override fun invoke(kv: MMKV, mediaInfo: MediaInfo) {
        ClipStore.loadVoiceFxInfo(kv, mediaInfo)
    }
}
