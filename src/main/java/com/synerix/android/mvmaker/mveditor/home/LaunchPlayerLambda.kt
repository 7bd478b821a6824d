/*
 * Previews a video item in MediaPlayerActivityV2 by packing its selected index, track index,
 * thumbnail and duration into a PreviewMediaWrapper sent as an intent extra. Nothing happens
 * unless the wrapper reports valid and the fragment is attached to an activity. Before launching,
 * it installs a VideoImportAction for this item as the fragment's settings action.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.content.Intent
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.export.preview.v2.MediaPlayerActivityV2
import com.synerix.android.mvmaker.mveditor.export.preview.v2.PreviewMediaWrapper

internal class LaunchPlayerLambda(
    private val videoItem: VideoItem,
    private val fragment: VideoListFragment,
) : () -> Unit {
    override fun invoke() {
        val wrapper = PreviewMediaWrapper(
            videoItem.selectedIndex,
            videoItem.trackIndex,
            videoItem.thumb,
            videoItem.durationMs
        )
        val host = fragment.activity
        if (wrapper.isValid && host != null) {
            // onSettingsAction is set before the launch. If settingsLauncher is null it is still set,
            // but nothing launches.
            fragment.onSettingsAction = VideoImportAction(videoItem, fragment)
            val intent = Intent(host, MediaPlayerActivityV2::class.java)
                .putExtra("media_edit_wrapper_params", wrapper)
            fragment.settingsLauncher?.launch(intent)
        }
    }
}
