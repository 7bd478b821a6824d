/*
 * Casts an untyped callback value to a MediaInfo list and submits it to the VidmaMediaItemAdapter.
 * A null or non-List value makes the cast throw.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

class MediaListCallbackAction(private val thisApply:VidmaMediaItemAdapter): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST") val mediaInfos = p1 as List<MediaInfo>
        thisApply.submitList(mediaInfos)
    }


}
