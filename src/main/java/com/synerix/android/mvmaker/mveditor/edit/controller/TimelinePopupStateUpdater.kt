/*
 * Applies timeline popup and menu state for a new EditMode in two passes over binding6, then
 * refreshes the menu. The first pass dims the toolbar icons and label and toggles the down view.
 * The second picks a branch by the mode's ordinal to show or hide llPopup, run a START or END
 * transition, size sPopupMenu and tint trackList. EditViewControllerManager2.updateMenuForMode
 * runs last for every mode, including ordinals that no branch handles.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.view.View
import androidx.lifecycle.Lifecycle
import com.synerix.android.mvmaker.mveditor.edit.animation.EventTransitionSimple
import com.vidma.editor.R
import compat.ColorCompat
import app.timeline.EditMode

class TimelinePopupStateUpdater(
    private val manager: EditViewControllerManager2
) : Function1<EditMode, Unit> {

    override fun invoke(mode: EditMode) {
        // True for every mode except Idle and AudioPendingMode; identity comparison works because
        // enum constants are singletons.
        val isAlpha = mode !== EditMode.Idle && mode !== EditMode.AudioPendingMode

        manager.binding6.run {
            val alphaTl = if (isAlpha) 0.2f else 1f
            timeLineContainer.run {
                binding.iconFive.alpha = alphaTl
                binding.iconFour.alpha = alphaTl
                binding.iconTwo.alpha = alphaTl
                binding.iconThree.alpha = alphaTl
                // The label rests at 0.6 rather than 1, so dimming takes it from 0.6 to 0.2.
                binding.labelOne.alpha = if (isAlpha) 0.2f else 0.6f
            }
            // Shown for AudioPendingMode too, even though that mode leaves the icons undimmed.
            down.visibility = if (mode !== EditMode.Idle) View.VISIBLE else View.GONE
        }

        val activity = manager.activity

        manager.binding6.run {
            // Branches follow the declaration order of EditMode
            when (mode.ordinal) {
                6 -> {
                    val isAnimMenu = llPopup.getTag(R.id.tag_anim_menu) as? Boolean
                    // A missing or non-Boolean tag casts to null, so with a resumed activity the
                    // START transition runs; the popup is hidden only for an explicit false tag or
                    // a lifecycle below RESUMED.
                    if (isAnimMenu != null && !isAnimMenu ||
                        !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                    ) {
                        llPopup.visibility = View.INVISIBLE
                    } else {
                        manager.editModel.applyAnimation(EventTransitionSimple.START)
                    }
                    // Unlike the other branches, this one also hides the mask in ctaBinding and
                    // clears the shot handler's current target.
                    manager.ctaBinding.vAddMask.visibility = View.GONE
                    manager.getShotViewHandler().setCurrentTarget(null)
                    // Reassigning layoutParams, not just mutating them, makes the view request a
                    // new layout with the new height.
                    sPopupMenu.layoutParams = sPopupMenu.layoutParams.apply {
                        height = activity.resources.getDimensionPixelSize(R.dimen.dp_16)
                    }
                    trackList.setBackgroundColor(ColorCompat.getColor(activity, R.color.color_151515))
                }

                // These two ordinals only hide the popup and recolor the track list; the split,
                // delete, duplicate icons and mask keep their previous state.
                5, 1 -> {
                    llPopup.visibility = View.INVISIBLE
                    trackList.setBackgroundColor(ColorCompat.getColor(activity, R.color.color_222222))
                }

                // The tag comes from the main track's selected view; with no selection the chain
                // yields null, so the END transition runs rather than showing the popup.
                0 -> {
                    val isAnimMenu = timeLineContainer.childrenBinding.trackContainer.childrenBinding.trackContent
                        .childrenBinding.mainTrackView.currentSelectedView?.getTag(R.id.tag_anim_menu) as? Boolean
                    if (isAnimMenu != null && !isAnimMenu) {
                        llPopup.visibility = View.VISIBLE
                    } else {
                        // These branches use the binding's nullable viewModel, so the transition
                        // is skipped when it is null, whereas the first branch calls
                        // manager.editModel.
                        viewModel?.applyAnimation(EventTransitionSimple.END)
                    }
                    ivPopupSplitMove.visibility = View.VISIBLE
                    ivPopupDelete.visibility = View.VISIBLE
                    ivPopupDuplicate.visibility = View.VISIBLE
                    timeLineContainer.childrenBinding.vAddMask.visibility = View.VISIBLE
                    sPopupMenu.layoutParams = sPopupMenu.layoutParams.apply {
                        height = root.resources.getDimensionPixelSize(R.dimen.dp_16)
                    }
                    trackList.setBackgroundColor(ColorCompat.getColor(root.context, R.color.color_222222))
                }

                2 -> {
                    // Same as the branch above, but the tag is read from the side track's selected
                    // view.
                    val isAnimMenu = timeLineContainer.childrenBinding.trackContainer.childrenBinding.trackContent
                        .childrenBinding.sideTrackView.currentSelectedView?.getTag(R.id.tag_anim_menu) as? Boolean
                    if (isAnimMenu != null && !isAnimMenu) {
                        llPopup.visibility = View.VISIBLE
                    } else {
                        viewModel?.applyAnimation(EventTransitionSimple.END)
                    }
                    ivPopupSplitMove.visibility = View.VISIBLE
                    ivPopupDelete.visibility = View.VISIBLE
                    ivPopupDuplicate.visibility = View.VISIBLE
                    timeLineContainer.childrenBinding.vAddMask.visibility = View.VISIBLE
                    sPopupMenu.layoutParams = sPopupMenu.layoutParams.apply {
                        height = root.resources.getDimensionPixelSize(R.dimen.dp_16)
                    }
                    trackList.setBackgroundColor(ColorCompat.getColor(root.context, R.color.color_222222))
                }

                3 -> {
                    // The tag is read from llPopup itself, and the mask is hidden instead of
                    // shown.
                    val isAnimMenu = llPopup.getTag(R.id.tag_anim_menu) as? Boolean
                    if (isAnimMenu != null && !isAnimMenu) {
                        llPopup.visibility = View.VISIBLE
                    } else {
                        viewModel?.applyAnimation(EventTransitionSimple.END)
                    }
                    ivPopupSplitMove.visibility = View.VISIBLE
                    ivPopupDelete.visibility = View.VISIBLE
                    ivPopupDuplicate.visibility = View.VISIBLE
                    timeLineContainer.childrenBinding.vAddMask.visibility = View.GONE
                    sPopupMenu.layoutParams = sPopupMenu.layoutParams.apply {
                        height = root.resources.getDimensionPixelSize(R.dimen.dp_16)
                    }
                    trackList.setBackgroundColor(ColorCompat.getColor(root.context, R.color.color_222222))
                }

                4 -> {
                    // No tag check here: the END transition always runs, and the popup menu gets
                    // the dp_44 height instead of dp_16.
                    viewModel?.applyAnimation(EventTransitionSimple.END)
                    ivPopupSplitMove.visibility = View.VISIBLE
                    ivPopupDelete.visibility = View.VISIBLE
                    ivPopupDuplicate.visibility = View.VISIBLE
                    timeLineContainer.childrenBinding.vAddMask.visibility = View.VISIBLE
                    sPopupMenu.layoutParams = sPopupMenu.layoutParams.apply {
                        height = root.resources.getDimensionPixelSize(R.dimen.dp_44)
                    }
                    trackList.setBackgroundColor(ColorCompat.getColor(root.context, R.color.color_222222))
                }

                else -> {}
            }
        }

        // Runs after both passes for every mode, including ordinals that fall into the empty else
        // branch.
        EditViewControllerManager2.updateMenuForMode(manager)
    }
}
