/*
 * Handles a tap on a video card. Outside selection mode it builds a LaunchPlayerLambda with the
 * holder's fragment and runs it either directly or through a metadata step. In selection mode it
 * toggles the card's selection and notifies the home view model.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import app.common.ErrorReporter
import app.databinding.RoundedCardBinding3
import com.synerix.android.mvmaker.mveditor.bean.VideoItem

internal class VideoItemClickListener(val fragment: VideoListFragment, val holder: VideoViewHolder, val videoItem: VideoItem) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (!fragment.isSelecting) {
            val videoItem2 = videoItem
            val fragment = holder.fragment
            val launchPlayerLambda = LaunchPlayerLambda(videoItem2, fragment)
            // When both indices are nonzero, the player launches at once. If either one is 0,
            // VideoMetadataCoroutine runs on Dispatchers.IO and receives the launch lambda.
            if (videoItem2.selectedIndex != 0 && videoItem2.trackIndex != 0) {
                launchPlayerLambda.invoke()
            } else {
                ErrorReporter.launch(
                    kotlinx.coroutines.f0_2.i(fragment),
                    kotlinx.coroutines.Dispatchers.IO,
                    VideoMetadataCoroutine(videoItem2, launchPlayerLambda)
                )
            }
        } else {
            (holder.binding as RoundedCardBinding3).run {
                // The cover image's selected state and the item's isSelected flag are flipped
                // together so they stay in step.
                val select = !coverImage.isSelected
                coverImage.isSelected = select
                videoItem.isSelected = select
                fragment.homeViewModel.notifySelectionChanged()
            }
        }
    }
}
