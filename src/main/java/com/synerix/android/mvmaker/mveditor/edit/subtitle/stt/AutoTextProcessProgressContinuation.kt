package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

/**
 * Shows progress on the bar and as text, e.g. 42 gives "42%".
 */
internal fun AutoTextProcessFragment.updateProgress(progress: Int) {
    binding.progressBar.progress = progress
    val percent = "$progress%"
    binding.sizeText.text = percent
}
