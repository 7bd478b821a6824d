/*
 * Reacts to a new animation list for one tab type. It stores the list in the view model, refreshes
 * that page of the view pager, and then picks which tab to show from the current caption's
 * animation config. A loop list with a loop animation present jumps to tab 2. Otherwise, an in
 * animation selects tab 0 and an out animation selects tab 1. With neither, position 0 is selected
 * without switching tabs. Every path ends with applyAnimationReward.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

import android.util.Log
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationItem

internal final class AnimationListObserver(val view: TextAnimationContainerView, val type: Int) :
    Function1<List<AnimationItem>, Unit> {
    operator override fun invoke(animations: List<AnimationItem>) {
        if (CommonUtils.isLevelEnabled(4)) {
            val message = "method->initObserver [animations size = " +
                    animations.size +
                    "] type: " +
                    type
            Log.i("TextAnimationContainerView", message)
            if (CommonUtils.isFileLogEnabled) {
                LogHelper.i("TextAnimationContainerView", message)
            }
        }
        view.animeViewModel.updateAnimations(type, animations)
        val adapter = view.animViewBinding.viewPager.adapter
        // The pager page index is the type itself, so only this type's page is rebound, not the
        // whole pager.
        adapter?.notifyItemRangeChanged(type, 1)
        var position = 0
        val viewModel = view.animeViewModel

        // Tab 2 holds the loop animations
        if (type == 2 && viewModel.hasLoopAnimation()) {
            view.animViewBinding.tabLayout.selectTab(view.animViewBinding.tabLayout.getTabAt(2), true)
            view.applyAnimationReward()
            return
        }
        if (!viewModel.currentConfig().inAnimation.isNullOrBlank()) {
            view.selectPosition(position)
            view.animViewBinding.tabLayout.selectTab(view.animViewBinding.tabLayout.getTabAt(position), true)
        } else {
            if (!viewModel.currentConfig().outAnimation.isNullOrBlank()) {
                view.animViewBinding.tabLayout.selectTab(view.animViewBinding.tabLayout.getTabAt(1), true)
            } else {
                if (viewModel.currentConfig().inAnimation.isNullOrBlank()) {
                    view.selectPosition(position)
                }
            }
        }
        view.applyAnimationReward()
    }
}
