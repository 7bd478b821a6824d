/*
 * Reads one MMKV string, parses it with GsonHelper and assigns the result, keeping the clip's
 * current transitionInfo whenever nothing usable is stored.
 */
package app.editor.persist

import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.TransitionInfo
import com.tencent.mmkv.MMKV

/** Restores a clip's saved transition from the JSON stored under its uuid. */
internal object TransitionRestorer : Function2<MMKV, MediaInfo, Unit> {
    override fun invoke(mmkv: MMKV, info: MediaInfo) {
        val toInfo = info
        // The key is per clip, so uuid "a1" reads "transition_info_a1"; an absent key yields null.
        val json = mmkv.getString("transition_info_${toInfo.uuid}", null)
        if (!json.isNullOrBlank()) {
            // A missing or blank string skips parsing, and a null parse result is ignored too.
            val transInfo = GsonHelper.fromJson(TransitionInfo::class.java, json) as TransitionInfo?
            if (transInfo != null) {
                toInfo.transitionInfo = transInfo
            }
        }
    }
}
