/*
 * Forwards each selected animation config to TextAnimationContainerView.updateTabIndicators for
 * the held view.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

internal final class ItemSelectedHandler(val view: TextAnimationContainerView) : Function1<AnimationConfig, Unit> {
    operator override fun invoke(config: AnimationConfig) {
        TextAnimationContainerView.updateTabIndicators(view, config)
    }
}
