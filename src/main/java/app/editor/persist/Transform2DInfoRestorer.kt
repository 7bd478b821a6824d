/*
 * Exposes ClipStore.loadTransform2DInfo as a singleton (MMKV, MediaInfo) function, passing both
 * arguments straight through.
 */
package app.editor.persist

import com.synerix.android.media.editorbase.base.MediaInfo
import com.tencent.mmkv.MMKV

internal object Transform2DInfoRestorer : Function2<MMKV, MediaInfo, Unit> {
    override fun invoke(mmkv: MMKV, info: MediaInfo) {
        ClipStore.loadTransform2DInfo(mmkv, info)
    }
}
