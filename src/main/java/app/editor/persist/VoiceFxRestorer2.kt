/*
 * Forwards the MMKV store and MediaInfo to ClipStore.loadVoiceFxInfo through the Function2
 * interface.
 */
package app.editor.persist

import com.synerix.android.media.editorbase.base.MediaInfo
import com.tencent.mmkv.MMKV

internal object VoiceFxRestorer2 : Function2<MMKV, MediaInfo, Unit> {
    override fun invoke(mmkv: MMKV, info: MediaInfo) {
        ClipStore.loadVoiceFxInfo(mmkv, info)
    }
}
