/*
 * Fills an event bundle with fixed values that mark the local-music entrance and the video type.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle

object MusicLocalEntryLogger : Function1<Bundle, kotlin.Unit> {
    public override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", "music_local")
        bundle.putString("type", "video")
    }
}
