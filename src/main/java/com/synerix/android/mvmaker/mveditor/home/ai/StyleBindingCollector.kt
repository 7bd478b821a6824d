/*
 * Runs CollectStyleFlowCoroutine for an item binding whenever the view lifecycle is RESUMED,
 * cancels it on pause, and suspends until that lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.SearchBinding3

suspend fun AiLabFragment.collectStyleBinding(itemBinding: SearchBinding3) {
    viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
        CollectStyleFlowCoroutine(this@collectStyleBinding, itemBinding)
    )
}
