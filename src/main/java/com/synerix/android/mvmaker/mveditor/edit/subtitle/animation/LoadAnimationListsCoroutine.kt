/*
 * Loads caption animations for the in, out and loop categories from the resource database, one
 * after another. After each load, it calls i on the matching view-model holder with that list.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler

internal suspend fun loadAnimationListsCoroutine(view: TextAnimationContainerView) {
    val in1 = ResourceDbHandler.loadCaptionAnimations("in")
    view.animeViewModel.inAnimations.i(in1)
    val out2 = ResourceDbHandler.loadCaptionAnimations("out")
    view.animeViewModel.outAnimations.i(out2)
    val loop3 = ResourceDbHandler.loadCaptionAnimations("loop")
    view.animeViewModel.loopAnimations.i(loop3)
}
