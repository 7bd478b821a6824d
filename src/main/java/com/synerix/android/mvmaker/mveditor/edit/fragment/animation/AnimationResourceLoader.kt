package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler

// Loads the in, out and combo animations, tags each with its source and publishes them
suspend fun AnimationFragment.loadAnimationResources(from: String) {
    // Loads run in order, and each list is published before the next load starts.
    val inResList = ResourceDbHandler.loadVideoAnimations("in")
    inResList.forEach {
        // Every item gets the given source before it is published.
        it.value = from
    }
    viewModel.inAnimations.i(inResList)

    val outResList = ResourceDbHandler.loadVideoAnimations("out")
    outResList.forEach {
        it.value = from
    }
    viewModel.outAnimations.i(outResList)

    val comboResList = ResourceDbHandler.loadVideoAnimations("combo")
    comboResList.forEach {
        it.value = from
    }
    viewModel.loopAnimations.i(comboResList)
}
