/*
 * Wraps ClipStore.loadAnimationInfo as a singleton (MMKV, MediaInfo) function object, so it can be
 * passed as a restore step.
 */
package app.editor.persist

import com.synerix.android.media.editorbase.base.MediaInfo
import com.tencent.mmkv.MMKV

internal object AnimationInfoRestorer : Function2<MMKV, MediaInfo, Unit> {
    override fun invoke(mmkv: MMKV, info: MediaInfo) {
        ClipStore.loadAnimationInfo(mmkv, info)
    }
}
