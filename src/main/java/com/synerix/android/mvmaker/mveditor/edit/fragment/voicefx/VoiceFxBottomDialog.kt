/*
 * A bottom sheet for picking a voice effect for a clip. It keeps the effect in place when it
 * opened and preselects the option whose id matches, then lists seven options in a recycler.
 * selectOption moves the highlight between rows, may start a reward animation for VIP options and,
 * when asked, sends buildVoiceFxInfo to the listener. Cancelling the sheet sends the opening
 * effect back instead. tryUnlockReward decides whether a locked pick has to go through a reward
 * first.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.ExpandAnimationBinding
import com.applovin.impl.sdk.DeferredAction
import com.synerix.android.media.editorbase.base.VoiceFxInfo
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.animation.ShowRewardTransition
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.reward.RewardManager
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.vidma.editor.R

class VoiceFxBottomDialog(
    info: VoiceFxInfo?,
    private val showApplyAll: Boolean,
    @JvmField val listener: VoiceFxListener,
) : BaseBottomFragmentDialog() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: ExpandAnimationBinding

    /**
     * The effect when the sheet opened; it is used for the first selection and returned on cancel.
     */
    @JvmField val originalInfo = info?.deepCopy()
    private val options = mutableListOf<VoiceFxType>()
    @JvmField var selectedOption: VoiceFxType = VoiceFxType.Original
    /** [listener] under the name the apply-to-all pill (ClickDispatcher kind 3) calls it by. */
    @JvmField val controller: VoiceFxListener = listener
    private val viewModel by activityViewModels<EditViewModel>()

    /**
     * This order is both the row order and the index that selectOption uses to refresh rows.
     */
    init {
        options.add(VoiceFxType.Original)
        options.add(VoiceFxType.Female)
        options.add(VoiceFxType.Male)
        options.add(VoiceFxType.Child)
        options.add(VoiceFxType.Electronic)
        options.add(VoiceFxType.Echo)
        options.add(VoiceFxType.Reverb)
    }

    /**
     * Back or an outside tap tells the listener to return to the opening effect.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener.onVoiceFxConfirm(originalInfo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.layout_voice_fx_bottom_panel,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isAnimationAllowed = true
        dismissListener = listener
        binding.ivArrow.setOnClickListener(VoiceFxClickListener(this, DEFAULT_FLAG))
        binding.ivIcon.setOnClickListener(VoiceFxClickListener(this, 1))
        binding.animationView.onExpandViewClickListener = MultiCallbackAdapter(this, 7)
        // Restore the effect that was applied before the dialog opened
        originalInfo?.let { info ->
            options.forEach {
                if (info.voiceId == it.id) {
                    selectedOption = it
                }
            }
        }
        val initialOption = getSelectedOption()
        // The apply-to-all pill is shown only when the caller asked for it.
        binding.animationView.isVisible = showApplyAll
        val adapter = MultiTypeListAdapter(this)
        binding.recyclerView.adapter = adapter
        // A fresh copy of the options is submitted, so the adapter never holds the dialog's own
        // list.
        adapter.submitList(options.toMutableList<Any>(), DeferredAction(14, initialOption, this))
    }

    override fun getTip() = "voice_change"

    /**
     * Unlike selectedOption, this gives null when there is no opening effect or no match, instead
     * of Original.
     */
    private fun getSelectedOption(): VoiceFxType? {
        return originalInfo?.let { info -> options.find { info.voiceId == it.id } }
    }

    /**
     * Original yields null, meaning no effect; any other option yields a new VoiceFxInfo. For
     * example, Echo gives voiceId "Audio Echo", name "Echo" (the constant's name, not the string
     * resource) and isVipResource true.
     */
    fun buildVoiceFxInfo(): VoiceFxInfo? {
        val info = if (selectedOption == VoiceFxType.Original) {
            null
        } else {
            VoiceFxInfo()
        }
        info?.voiceId = selectedOption.id
        info?.name = selectedOption.name
        info?.isVipResource = selectedOption.isVipResource
        return info
    }

    fun selectOption(option: VoiceFxType, withConfirm: Boolean) {
        // The reward animation plays only for VIP options while isAnimationAllowed is set, which
        // onViewCreated turns on.
        if (option.isVipResource && viewModel.isAnimationAllowed) {
            viewModel.startAnimation(
                ShowRewardTransition(
                    RewardParam.CREATOR.createParam(option, null)
                )
            )
        }
        // The old and new rows are both refreshed with a Unit payload; an option missing from the
        // list gets no refresh, no scroll and no confirm.
        val oldIndex = options.indexOf(selectedOption)
        if (oldIndex != -1) {
            binding.recyclerView.adapter?.notifyItemChanged(oldIndex, Unit)
        }
        selectedOption = option
        val newIndex = options.indexOf(option)
        if (newIndex != -1) {
            binding.recyclerView.adapter?.notifyItemChanged(newIndex, Unit)
            binding.recyclerView.smoothScrollToPosition(newIndex)
            if (withConfirm) {
                listener.onVoiceFxConfirm(buildVoiceFxInfo())
            }
        }
    }

    /** The effect picked now, as apply-to-all hands it on ([buildVoiceFxInfo]; null for Original). */
    fun getSelectedVoiceFx(): VoiceFxInfo? = buildVoiceFxInfo()

    /** Apply-to-all waits while the picked effect is locked: true when the reward is shown ([tryUnlockReward]), as confirm does. */
    fun isApplying(): Boolean = tryUnlockReward()

    /**
     * False for any free option; for a VIP option it is true only when the reward was shown and
     * AppSettings reports the reward unlocked.
     */
    fun tryUnlockReward(): Boolean {
        if (selectedOption.isVipResource) {
            val reward = RewardParam.CREATOR.createParam(selectedOption, null)
            // The defaults: entrance "edit_editpage", no repeated trial, no forced dialog.
            return RewardManager(requireActivity(), reward, null).tryShowReward("edit_editpage", false, false)
                    && AppSettings.isRewardUnlocked()
        }
        return false
    }
}
