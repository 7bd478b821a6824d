/*
 * Stores the given width in the video item's selectedIndex and the height in its trackIndex, then
 * runs the playback action.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import functions.Block0

suspend fun applyVideoSize(videoItem: VideoItem, width: Int, height: Int, playbackAction: Block0) {
    videoItem.selectedIndex = width
    videoItem.trackIndex = height
    playbackAction()
}
