/*
 * Shows each progress update as a whole percentage. The end and failure of the conversion are
 * handled by convertMediaCoroutine.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.backward

internal suspend fun BackwardFragment.eventCollectCoroutine() {
    events.collect {
        when (it) {
            is BackwardConvertCallback.Event.OnReach100 -> {

            }

            BackwardConvertCallback.Event.OnReachFail -> {

            }

            is BackwardConvertCallback.Event.OnReachUpdate -> {
                // toInt truncates, so a progress of 0.426 shows as 42%.
                binding.textView.text = "${(it.progress * 100).toInt()}%"
            }

            else -> {

            }
        }
    }
}
