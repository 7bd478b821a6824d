/*
 * Flags a video effect as invalid when either UI time point is negative; INVALID_TIME_FILTER is
 * one shared instance.
 */
package com.synerix.android.media.editorbase.meishe

import com.synerix.android.media.editorbase.base.VideoFxInfo

class InvalidVideoFxFilter: Function1<VideoFxInfo,Boolean> {
    override fun invoke(data: VideoFxInfo): Boolean {
        return data.uiInPointMs < 0 || data.uiOutPointMs < 0
    }

    companion object{
        val INVALID_TIME_FILTER = InvalidVideoFxFilter()
    }

}
