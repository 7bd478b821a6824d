/*
 * Maps an AI processing state onto one list item's views. A processing state shows the loading
 * image and patience texts and hides retry. A failed state shows the failure image and error tip
 * and shows retry.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import aistate.AiProcessFailed
import aistate.AiProcessState
import aistate.AiProcessing
import android.view.View
import com.synerix.android.mvmaker.mveditor.util.loadImage
import com.vidma.editor.R
import app.databinding.MusicItemBinding

class AiItemStateUpdater(
    private val itemBinding: MusicItemBinding,
) : (Any?) -> Unit {
    /**
     * Any other value, null included, leaves the views unchanged, so earlier content stays on
     * screen.
     */
    override fun invoke(state: Any?) {
        if (state is AiProcessing) {
            itemBinding.ivProcessing.loadImage(R.drawable.ic_ai_loading)
            itemBinding.gradientTitle.setText(R.string.vidma_be_patient)
            itemBinding.subtitleText.setText(R.string.vidma_ai_working_hard)
            itemBinding.flRetry.visibility = View.GONE
        } else if (state is AiProcessFailed) {
            itemBinding.ivProcessing.loadImage(R.drawable.img_save_failed)
            itemBinding.gradientTitle.setText(R.string.vidma_ai_creation_failed)
            itemBinding.subtitleText.setText(R.string.vidma_ai_creation_error_tip)
            itemBinding.flRetry.visibility = View.VISIBLE
        }
    }
}
