/*
 * Handles clicks in the animation panel. The action code fixed at construction chooses confirm
 * (0), cancel (1), or, for any other code, removing the clicked view from the panel container.
 * Confirm may first go through a reward flow. It then compares the view model's current selection
 * with parameters built from the fragment's media info. For each of in, out and combo that
 * differs, it makes two calls that carry the selected animation's name and a category taken from
 * the fragment type. Finally it marks the fragment applied, notifies its listener and dismisses
 * it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import ad.TimelineUtils
import android.view.View
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.reward.RewardManager
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator
import com.google.common.base.m_2

class AnimationTabClickListener(
    private val fragment: AnimationFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Confirm: may ask for a reward first, then reports the changed animations and closes
            0 -> {
                // The reward gate applies only when the result is not yet saved and the selection
                // needs a reward. A null reward info skips the gate and goes straight on to
                // confirming.
                if (!fragment.isSaved && fragment.viewModel.needsReward()) {
                    val rewardInfo = fragment.getRewardInfo()
                    if (rewardInfo != null) {
                        val requireActivity = fragment.requireActivity()
                        val rewardManager =
                            RewardManager(
                                requireActivity,
                                RewardParamCreator.createParam(rewardInfo, null),
                                CallbackDispatcher(fragment, 0)
                            )
                        // When a reward is shown and the setting requires one, the click returns
                        // before anything is applied, reported or dismissed. If no reward is
                        // shown, or one is not required, confirming goes on as normal.
                        val flag = rewardManager.tryShowReward()
                        if (flag && AppSettings.isRewardRequired()) {
                            return
                        }
                    }
                }
                val oldValue = fragment.viewModel.currentSelection()
                val mediaInfo = fragment.mediaInfo
                if (mediaInfo != null) {
                    val animationInfo = mediaInfo.animationInfo
                    if (animationInfo != null) {
                        // Builds the comparison baseline from the media's stored animation info,
                        // scaled by the selection's clip duration.
                        val animations =
                            animationParamOf(animationInfo, oldValue.clipDuration)
                        var inChangeEventId = ""
                        var outChangeName = ""
                        var comboChangeId = ""
                        val inChanged: Boolean
                        // A slot counts as changed when either its id or its duration differs.
                        // Keeping the same in animation but moving its duration from 500 to 800
                        // still counts as a change.
                        if (oldValue.inId == animations.inId && oldValue.inDuration == animations.inDuration) {
                            inChanged = false
                        } else {
                            val inAnimation = fragment.viewModel.selectedAnimation(0)
                            // If no animation is selected for the slot, the id becomes "in_null",
                            // because Kotlin writes null as text in string concatenation.
                            inChangeEventId = "in_" + inAnimation?.name
                            inChanged = true
                        }

                        val outChanged: Boolean
                        if (oldValue.outId == animations.outId && oldValue.outDuration == animations.outDuration) {
                            outChanged = false
                        } else {
                            val outAnimation = fragment.viewModel.selectedAnimation(1)
                            outChangeName = "out_" + outAnimation?.name
                            outChanged = true
                        }

                        val comboChanged: Boolean
                        if (oldValue.comboId == animations.comboId && oldValue.comboDuration == animations.comboDuration) {
                            comboChanged = false
                        } else {
                            val comboAnimation = fragment.viewModel.selectedAnimation(2)
                            comboChangeId = "combo_" + comboAnimation?.name
                            comboChanged = true
                        }

                        // Every read of this value follows an assignment in the same branch, so
                        // the starting "pip" is never what gets passed on.
                        var high = "pip"
                        if (inChanged) {
                            val inChangeEventName: String
                            val type0 = fragment.type
                            // video_animation maps to video, pip_animation maps to pip, and any
                            // other type value maps to sticker. The out and combo branches below
                            // use the same mapping.
                            if (type0 == "video_animation") {
                                inChangeEventName = "ve_3_27_video_animation_in_change"
                                high = "video"
                            } else if (type0 == "pip_animation") {
                                inChangeEventName = "ve_9_20_pip_animation_in_change"
                                high = "pip"
                            } else {
                                inChangeEventName = "ve_7_9_sticker_animation_in_change"
                                high = "sticker"
                            }
                            // Each changed slot makes two calls: one under the type-specific name
                            // carrying the slot id, and one under the shared res_add name that
                            // also carries the category.
                            m_2.l0(inChangeEventName, InIdBundleSetter(inChangeEventId))
                            m_2.l0(
                                "ve_3_27_animation_res_add",
                                InEventBundleSetter(inChangeEventId, high)
                            )
                        }

                        if (outChanged) {
                            val outChangeId: String
                            val outAnimationType = fragment.type
                            if (outAnimationType == "video_animation") {
                                outChangeId = "ve_3_27_video_animation_out_change"
                                high = "video"
                            } else if (outAnimationType == "pip_animation") {
                                outChangeId = "ve_9_20_pip_animation_out_change"
                                high = "pip"
                            } else {
                                outChangeId = "ve_7_9_sticker_animation_out_change"
                                high = "sticker"
                            }
                            m_2.l0(outChangeId, OutIdBundleSetter(outChangeName))
                            m_2.l0(
                                "ve_3_27_animation_res_add",
                                OutEventBundleSetter(outChangeName, high)
                            )
                        }

                        if (comboChanged) {
                            val comboChangeName: String
                            val comboAnimationType = fragment.type
                            if (comboAnimationType == "video_animation") {
                                comboChangeName = "ve_3_27_video_animation_combo_change"
                                high = "video"
                            } else if (comboAnimationType == "pip_animation") {
                                comboChangeName = "ve_9_20_pip_animation_combo_change"
                                high = "pip"
                            } else {
                                comboChangeName = "ve_7_9_sticker_animation_combo_change"
                                high = "sticker"
                            }
                            m_2.l0(comboChangeName, ComboIdBundleSetter(comboChangeId))
                            m_2.l0(
                                "ve_3_27_animation_res_add",
                                ComboEventBundleSetter(comboChangeId, high)
                            )
                        }
                    }
                }
                // This is also reached when the media info or its animation info is null, so
                // confirm still closes, just without any change calls. The flag is set before
                // onConfirm, so the listener already sees it as true.
                fragment.isApplied = true
                val listener = fragment.listener
                if (listener != null) {
                    listener.onConfirm()
                }
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, instead of throwing.
                fragment.dismissAllowingStateLoss()
            }
            1 -> {
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                val outlineContainer = fragment.binding.clPanel
                outlineContainer.removeView(view)
            }
        }
    }
}
