/*
 * Tests a keyframe, giving true only when its timeUs is below zero.
 */
package app.filters

import com.synerix.android.media.editorbase.base.KeyframeInfo

object NegativeKeyframeFilter: (KeyframeInfo) -> Boolean {
    override fun invoke(info: KeyframeInfo): Boolean {
        return info.timeUs < 0
    }
}
