/*
 * Shows a prompt asking the user to follow a social media account to unlock a reward. The
 * RewardParam comes from the "pro_feature" argument and selects the title, icon and remote texts
 * for the target. When isPendingReturnCheck is true at stop, onStop records the time and onStart
 * later checks it. If more than 5000 ms have passed by then, the reward is recorded, onPurchased
 * fires and the texts switch to a success message. Cancelling fires onLocked instead, and both
 * flags survive recreation through the saved instance state.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.common.base.m_2
import com.vidma.editor.R
import androidx.core.content.ContextCompat as ContextDrawables
import app.databinding.TitleBinding2
import logging.logError

class RewardSocialMediaDialog : DialogFragment() {
    /**
     * Assigned in onViewCreated; without the argument the dialog dismisses itself before any
     * listener is attached.
     */
    lateinit var rewardParam: RewardParam
    /**
     * Gets at most one outcome: onPurchased on a successful return or onLocked on cancel, since
     * each path nulls it afterwards.
     */
    @JvmField var pendingCallback: RewardCallback? = null
    /**
     * Armed for a single stop: onStop consumes it and turns it into isRunOnBack plus
     * stopTimestamp.
     */
    @JvmField var isPendingReturnCheck: Boolean = false
    var isRunOnBack: Boolean = false
    @JvmField var isClaimed: Boolean = false
    /**
     * -1 means no stop was recorded; onStart acts only on a positive value.
     */
    var stopTimestamp: Long = -1L
    lateinit var binding: TitleBinding2
    /**
     * Evaluated once, on first access in onViewCreated; a null result leaves socialMediaText null,
     * which dismisses the dialog.
     */
    private val remoteSocialMedias: RemoteSocialMedias? by lazy {
        Slot8()
    }

    override fun onCancel(dialog: DialogInterface) {
        this.pendingCallback?.onLocked()
        this.pendingCallback = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside taps no longer dismiss, but a back press still cancels and reaches onCancel.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.requestFeature(1)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_reward_social_media, container, false
        )
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the pending-return state across recreation while the user is in the other app;
        // onViewStateRestored reads these keys back before onStart runs.
        outState.putLong("save_timestamp", stopTimestamp)
        outState.putBoolean("is_run_on_back", isRunOnBack)
    }

    override fun onStart() {
        super.onStart()
        if (isRunOnBack) {
            if (stopTimestamp > 0) {
                // Cleared before the elapsed-time test, so each stop gets one check: stop at 10000
                // and start at 14000 gives 4000, no claim, and later starts do nothing.
                isRunOnBack = false
                // Back from the social media app after long enough: count the follow as done
                if (System.currentTimeMillis() - stopTimestamp > 5000L) {
                    // With no view the claim is only logged, and it is not retried because
                    // isRunOnBack is already false.
                    if (!this::binding.isInitialized) {
                        logError("RewardSocialMediaDialog") { "binding is not initialized" }
                    } else {
                        isClaimed = true
                        // Recorded before the callback so the reward is stored even if the
                        // callback's code throws.
                        RewardPrefs.recordReward(rewardParam)
                        pendingCallback?.onPurchased()
                        pendingCallback = null
                        binding.tvTitle.setText(getString(R.string.vidma_congrats_to_follow_youtube))
                        binding.tvAuthor.setText(getString(R.string.vidma_action_receive))
                        binding.tvAuthor.setCompoundDrawables(null, null, null, null)
                        m_2.l0("ve_1_14_social_media_follow_popup_succ", RewardSocialMediaEventBundle(this))
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (isPendingReturnCheck) {
            isPendingReturnCheck = false
            isRunOnBack = true
            stopTimestamp = System.currentTimeMillis()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<RewardParam>("pro_feature")?.let {
            rewardParam = it
        }
        if (!this::rewardParam.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        var iconRes: Int? = null
        var socialMediaText: SocialMediaText? = null
        // The first matching predicate wins, and there is no else, so a param matching none leaves
        // iconRes null.
        when {
            rewardParam.isYouTubeTarget() -> {
                binding.tvTitle.setText(R.string.vidma_follow_youtube_account)
                binding.tvAuthor.setText(R.string.vidma_follow_to_unlock)
                iconRes = R.drawable.template_preview_btn_youtube
                socialMediaText = remoteSocialMedias?.youtubeBean
            }

            rewardParam.isInstagramTarget() -> {
                binding.tvTitle.setText(R.string.vidma_follow_instagram_account)
                binding.tvAuthor.setText(R.string.vidma_follow_instagram_to_unlock)
                iconRes = R.drawable.template_preview_btn_ig
                socialMediaText = remoteSocialMedias?.instagramBean
            }

            rewardParam.isTikTokTarget() -> {
                binding.tvTitle.setText(R.string.vidma_follow_tiktok_account)
                binding.tvAuthor.setText(R.string.vidma_follow_tiktok_to_unlock)
                iconRes = R.drawable.template_preview_btn_tt
                socialMediaText = remoteSocialMedias?.tiktokBean
            }
            rewardParam.isDiscordTarget() -> {
                binding.tvTitle.setText(R.string.vidma_follow_discord_account)
                binding.tvAuthor.setText(R.string.vidma_follow_discord_to_unlock)
                iconRes = R.drawable.template_preview_btn_discord
                socialMediaText = remoteSocialMedias?.discordBean
            }
        }
        // Unlike the missing-argument case there is no return, so the click listeners below are
        // still attached.
        if (iconRes == null || socialMediaText == null) {
            dismissAllowingStateLoss()
        } else {
            val drawable = ContextDrawables.getDrawable(requireContext(), iconRes)
            if (drawable != null) {
                // setCompoundDrawablesRelative draws with the bounds already set, so they are
                // given the drawable's intrinsic size here.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            }
            binding.tvAuthor.setCompoundDrawablesRelative(drawable, null, null, null)
            // Remote texts replace the layout's texts only when non-null and non-blank; otherwise
            // the layout text stays.
            socialMediaText.fxTitleText?.let {
                if (it.isNotBlank()) {
                    binding.tvDesc.text = it
                }
            }
            socialMediaText.fxDetailText?.let {
                if (it.isNotBlank()) {
                    binding.tvEnd.text = it
                }
            }
            socialMediaText.templateTitleText?.let {
                if (it.isNotBlank()) {
                    binding.tvStart.text = it
                }
            }
            socialMediaText.templateDetailText?.let {
                if (it.isNotBlank()) {
                    binding.tvName.text = it
                }
            }
        }
        // Both clicks go to one listener class, told apart by the codes 0 and 1.
        binding.ivType.setOnClickListener(RewardSocialMediaClickListener(this, 0))
        binding.flContainer.setOnClickListener(RewardSocialMediaClickListener(this, 1))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores the timestamp only when positive, leaving -1 otherwise, while isRunOnBack is
        // always overwritten, falling back to false without a bundle.
        savedInstanceState?.getLong("save_timestamp", -1L)?.let {
            if (it > 0L) {
                stopTimestamp = it
            }
        }
        isRunOnBack = savedInstanceState?.getBoolean("is_run_on_back", false) ?: false
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
