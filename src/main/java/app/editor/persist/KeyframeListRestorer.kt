/*
 * A (MMKV, MediaInfo) -> Unit object that passes both arguments unchanged to
 * ClipStore.loadKeyframes.
 */
package app.editor.persist

import com.synerix.android.media.editorbase.base.MediaInfo
import com.tencent.mmkv.MMKV

object KeyframeListRestorer : (MMKV, MediaInfo) -> Unit {
    override fun invoke(kv: MMKV, mediaInfo: MediaInfo) {
        ClipStore.loadKeyframes(kv, mediaInfo)
    }
}
