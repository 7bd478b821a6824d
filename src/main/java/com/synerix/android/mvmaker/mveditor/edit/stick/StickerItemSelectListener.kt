/*
 * Handles a sticker picked in one of the panel's lists and links the panel's expansion to
 * playback. When the track is full in Add mode, a pick is refused with a toast. Otherwise a fully
 * raised panel is lowered, and the pick is routed by list name. Emoji and custom picks go to the
 * view model's single sticker job, and recent picks go to a StickerLoadTask in the fragment's
 * lifecycle scope. Expanding or collapsing the panel writes Resume or Pause into the view model's
 * stateFlow.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.animation.OnExpandChangedListener
import com.synerix.android.mvmaker.mveditor.edit.stick.fragment.PlaybackState
import com.vidma.editor.R
import kotlinx.coroutines.launch
import listener.StickerItemListener
import app.util.CommonUtils
import app.sticker.StickerInfoBean as StickerInfo2

private const val TAG = "StickerFragmentV2"

open class StickerItemSelectListener(private val fragment: BaseStickerFragment) :
    OnExpandChangedListener, StickerItemListener {

    /** The editor's view model, as the panel that made this listener gives it. */
    open val viewModel: com.synerix.android.mvmaker.mveditor.edit.EditViewModel? = null

    /** The panel's pull-up handle. */
    open val animPanel: com.synerix.android.mvmaker.mveditor.edit.animation.StickerPanelController
        get() = fragment.animationViewModel

    override fun onItemSelected(infoBean: StickerInfo2, channelFrom: String) {
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val message = "method->onItemSelected infoBean: $infoBean channelFrom: $channelFrom"
            Log.i(TAG, message)
            if (CommonUtils.DEBUG) LogHelper.info(TAG, message)
        }
        // The full-track check stops only StickerMode.Add; in any other state a pick falls through
        // and is handled as usual.
        if (fragment.isTrackFull) {
            when (fragment.state) {
                StickerMode.Add -> {
                    fragment.context?.let {
                        val message =
                            fragment.context?.resources?.getString(R.string.vidma_track_full) ?: ""
                        Toast.makeText(it, message, Toast.LENGTH_LONG).show()
                    }
                    return
                }
                else -> Unit
            }
        }
        fragment.animationViewModel.value.let {
            // A panel whose height equals availableHeight is fully raised and is lowered before
            // the pick is handled; a partly raised panel is left as it is.
            if (it.panelView.layoutParams.height == it.availableHeight) {
                fragment.animationViewModel.value.toggleCollapse()
            }
        }
        when (channelFrom) {
            "EmojiStickerContainer" -> {
                // Emoji and custom picks take the same path: isAddDisabled becomes
                // startStickerJob's isEditMode and downloadTask becomes its listener, and any
                // still-active earlier job is cancelled there first.
                fragment.stickerViewModel.startStickerJob(
                    fragment.requireContext(),
                    infoBean,
                    fragment.isAddDisabled,
                    fragment.downloadTask
                )
            }

            "CustomStickerContainer" -> {
                fragment.stickerViewModel.startStickerJob(
                    fragment.requireContext(),
                    infoBean,
                    fragment.isAddDisabled,
                    fragment.downloadTask
                )
            }
            "RecentHistoryContainer" -> {
                val type = infoBean.stickerType
                // Recent picks run outside stickerJob, so cancelStickerJobIfNeeded does not stop
                // them; they are cancelled with the fragment's lifecycle. A channel name not
                // matched in this when does nothing.
                fragment.lifecycleScope.launch {
                    StickerLoadTask(fragment, type, infoBean)()
                }
            }
        }
    }

    /**
     * StateFlow keeps only distinct values, so repeated events with the same expansion state emit
     * once.
     */
    override fun onExpandChanged(isExpanded: Boolean) {
        if (isExpanded) {
            fragment.stickerViewModel.stateFlow.value = PlaybackState.Resume
        } else {
            fragment.stickerViewModel.stateFlow.value = PlaybackState.Pause
        }
    }
}
