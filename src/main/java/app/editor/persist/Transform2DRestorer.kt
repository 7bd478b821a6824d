/*
 * A (MMKV, MediaInfo) -> Unit object that passes both arguments unchanged to
 * ClipStore.loadTransform2DInfo.
 */
package app.editor.persist

import com.synerix.android.media.editorbase.base.MediaInfo
import com.tencent.mmkv.MMKV

object Transform2DRestorer: (MMKV, MediaInfo) -> Unit {
    override fun invoke(kv: MMKV, mediaInfo: MediaInfo) {
        ClipStore.loadTransform2DInfo(kv, mediaInfo)
    }
}
