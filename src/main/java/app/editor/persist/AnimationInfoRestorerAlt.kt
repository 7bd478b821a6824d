/*
 * Delegates to ClipStore.loadAnimationInfo just as AnimationInfoRestorer does, usable wherever a
 * (MMKV, MediaInfo) function is expected.
 */
package app.editor.persist

import com.synerix.android.media.editorbase.base.MediaInfo
import com.tencent.mmkv.MMKV

internal object AnimationInfoRestorerAlt : Function2<MMKV, MediaInfo, Unit> {
    override fun invoke(mmkv: MMKV, info: MediaInfo) {
        ClipStore.loadAnimationInfo(mmkv, info)
    }
}
