/*
 * Shows a dialog that offers to unlock a pro feature by watching a rewarded ad, and reports the
 * outcome to a RewardCallback listener. onViewCreated reads a RewardParam from the arguments,
 * builds highlighted prompt text chosen by the param's type, and may set up a discount tag with a
 * countdown. onClick handles the three buttons. If the ad cannot be shown, a waiting activity
 * opens through a lazily registered result launcher, and a RESULT_OK result switches the dialog to
 * its success state through showRewardSuccess. onDestroy unregisters the launcher only if it was
 * ever created.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.ad.RewardAdAgent
import com.synerix.android.mvmaker.mveditor.AdLoadIdleHandler
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TimelineClickHandler
import com.synerix.android.mvmaker.mveditor.specialevent.CountdownTimer
import com.synerix.android.mvmaker.mveditor.specialevent.startCountdown
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionPhase
import com.bumptech.glide.c_2
import com.google.common.base.m_2
import com.vidma.editor.R
import com.synerix.android.mvmaker.mveditor.reward.FragmentRewardProFeatureBinding
import kotlin.text.p_2
import kotlinx.coroutines.launch
import logging.LogUtils
import app.util.CommonUtils

class RewardProFeatureDialog : DialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Type 0 is the value that selects the 24-hour unlock text in onViewCreated and
         * showRewardSuccess.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * Registering on the activity's registry rather than the fragment's means the registration is
     * not tied to the fragment lifecycle, so onDestroy must unregister it by hand. The lazy
     * wrapper registers only when a launch is first needed.
     */
    private val rewardWaitLauncherDelegate = lazy {
        requireActivity().activityResultRegistry.register(
            "reward_waiting",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                showRewardSuccess()
            }
        }
    }
    /**
     * Reading this property forces registration, so onDestroy checks the delegate instead of
     * touching this.
     */
    private val rewardWaitLauncher by rewardWaitLauncherDelegate
    /**
     * Set only from the "pro_feature" argument. If it is absent, onViewCreated dismisses before
     * any click listener is bound, so onClick never sees it uninitialised.
     */
    lateinit var rewardParam: RewardParam
    lateinit var binding: FragmentRewardProFeatureBinding
    /**
     * Cleared in showRewardSuccess, so a later cancel after a successful reward no longer reports
     * onLocked.
     */
    @JvmField var listener: RewardCallback? = null
    val callback: RewardCallback?
        get() = listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Touching outside does not close the dialog, but back still cancels it, which reaches
            // onCancel and reports onLocked.
            setCanceledOnTouchOutside(false)
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A window feature must be requested before content is set, which is why it is done
            // here, before the fragment attaches its view.
            this.window?.requestFeature(Window.FEATURE_NO_TITLE)
            this.window?.setWindowAnimations(R.style.fade_through_anim)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_reward_pro_feature,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<RewardParam>("pro_feature")?.let {
            rewardParam = it
        }
        if (!::rewardParam.isInitialized) {
            LogUtils.log("RewardProFeature") { "rewardParam is null" }
            // The state-loss variant avoids an IllegalStateException if this runs after the host
            // has saved its state.
            dismissAllowingStateLoss()
            return
        }

        binding.flWatchAds.setOnClickListener(this)
        binding.ivCancel.setOnClickListener(this)
        binding.flUnblock.setOnClickListener(this)
        binding.ivGift.setImageResource(R.drawable.ads_gift)

        // Declared var because the else branch appends the resource suffix, and the same final
        // string is then searched for to place the colour span.
        var blackTool = c_2.T(requireContext(), rewardParam)
        val color = Color.parseColor("#FF7E62F6")
        val colorSpan = ForegroundColorSpan(color)
        // Type 2 uses one-time text, type 0 uses hours text with a fixed "24", and every other
        // value uses the forever text.
        val spannableString = when (rewardParam.type) {
            2 -> {
                SpannableString(getString(R.string.vidma_watch_ad_unlock_1_time, blackTool))
            }

            0 -> {
                SpannableString(
                    getString(
                        R.string.vidma_watch_ad_unlock_hours,
                        blackTool,
                        "24"
                    )
                )
            }

            else -> {
                // The highlighted part also covers the resource suffix.
                blackTool = blackTool + " - " + rewardParam.resourceId?.let { p_2.e2('_', it, it) }
                SpannableString(
                    getString(
                        R.string.vidma_watch_ad_unlock_forever,
                        blackTool
                    )
                )
            }
        }
        // Case-sensitive search for the first occurrence. For example, if blackTool has length 6
        // and is found at index 10, the span covers characters 10 to 16.
        val start = spannableString.indexOf(blackTool, 0, false)
        // INCLUSIVE_EXCLUSIVE means text inserted at the start of the span takes the colour, but
        // text inserted at its end does not.
        spannableString.setSpan(
            colorSpan,
            start,
            start + blackTool.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvContent.text = spannableString
        if (resources.getBoolean(R.bool.is_tablet)) {
            // The size is converted from dp to pixels and applied in the PX unit, so these three
            // views ignore the user's font scale on tablets.
            val textSize = CommonUtils.dpToPx(16f).toFloat()
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            binding.tvSubContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            binding.tvAction.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        // The discount tag is only shown to non-VIP users during a promotion.
        binding.includeTag.root.apply {
            if (AppSettings.isVip() ||
                PromotionEvents.getState() != PromotionPhase.NewUser &&
                PromotionEvents.getState() != PromotionPhase.LoyalUser
            ) {
                visibility = View.GONE
            } else {
                val context = binding.includeTag.tagImage
                (context as AppCompatImageView).setImageResource(R.drawable.pop_tag_image_30off)

                val countdownTimer = CountdownTimer(
                    binding.includeTag.root as ConstraintLayout, true
                )

                // The fragment's lifecycleScope cancels the countdown when the fragment is
                // destroyed. Both callbacks hide the tag.
                lifecycleScope.launch {
                    countdownTimer.startCountdown(
                        {
                            visibility = View.GONE
                        },
                        {
                            visibility = View.GONE
                        }
                    )
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.flWatchAds -> {
                val key = rewardParam.key
                val watchEventBundle = PopupWatchEventBundle(key)
                m_2.l0("ve_ads_incentive_watch", watchEventBundle)
                // The success action gets this dialog and the key. onDismiss2 is reported whether
                // or not the ad was shown.
                val success = RewardAdAgent.showRewardAd(
                    requireActivity(),
                    RewardProFeatureSuccessAction(this, key)
                )
                listener?.onDismiss2()
                if (!success) {
                    val failEventBundle = PopupEventBundle(key)
                    m_2.l0("ve_ads_incentive_load_fail", failEventBundle)
                    val applicationContext = requireActivity().applicationContext
                    // The handler is queued on the current thread's message queue and runs only
                    // when that queue goes idle, so it does not delay the waiting screen's launch.
                    Looper.myQueue().addIdleHandler(AdLoadIdleHandler(applicationContext, 4))
                    // Uses the lazy launcher, so registration happens here on first failure. Its
                    // RESULT_OK callback leads to showRewardSuccess.
                    TransitionCallback.launchRewardWaiting(
                        rewardWaitLauncher,
                        requireActivity(),
                        rewardParam,
                        "popup"
                    )
                }
            }

            R.id.ivCancel -> {
                listener?.onLocked()
                dismissAllowingStateLoss()
            }

            R.id.flUnblock -> {
                listener?.onShow()
                dismissAllowingStateLoss()
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips the unregister when no launch ever happened, so destroying the dialog never
        // registers a launcher only to drop it.
        if (rewardWaitLauncherDelegate.isInitialized()) {
            rewardWaitLauncher.unregister()
        }
    }

    /**
     * Fires for back presses or a programmatic cancel. The cancel button calls onLocked itself
     * before dismissing.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onLocked()
    }

    fun showRewardSuccess() {
        listener?.onPurchased()
        // Dropping the listener after onPurchased stops any later cancel from also reporting
        // onLocked.
        listener = null
        // A missing argument counts as false, so the success view is shown by default.
        if (arguments?.getBoolean("hide_success_dialog") == true) {
            dismissAllowingStateLoss()
        } else {
            var blackTool = c_2.T(requireContext(), rewardParam)
            val color = Color.parseColor("#FF7E62F6")
            val colorSpan = ForegroundColorSpan(color)
            // Same type mapping and span logic as onViewCreated, but with the "unlocked" strings.
            val spannableString = when (rewardParam.type) {
                2 -> {
                    SpannableString(getString(R.string.vidma_unlocked_1_time, blackTool))
                }

                0 -> {
                    SpannableString(
                        getString(
                            R.string.vidma_unlocked_hours,
                            blackTool,
                            "24"
                        )
                    )
                }

                else -> {
                    blackTool = blackTool + " - " + rewardParam.resourceId?.let { p_2.e2('_', it, it) }
                    SpannableString(
                        getString(
                            R.string.vidma_unlocked_forever,
                            blackTool
                        )
                    )
                }
            }
            val start = spannableString.indexOf(blackTool, 0, false)
            spannableString.setSpan(
                colorSpan,
                start,
                start + blackTool.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvContent.text = spannableString
            binding.tvSubTips.visibility = View.VISIBLE
            binding.tvAction.text = getString(R.string.vidma_ok)
            binding.tvAction.setCompoundDrawables(null, null, null, null)
            // In the success state only the watch button is left, now labelled OK with its icon
            // removed.
            binding.flUnblock.visibility = View.GONE
            binding.includeTag.root.visibility = View.GONE
            // Centre the button horizontally in the parent.
            binding.flWatchAds.layoutParams = (binding.flWatchAds.layoutParams as ConstraintLayout.LayoutParams).apply {
                // ConstraintLayout uses 0 as the parent id here, so both edges attach to the
                // parent. A 36dp margin is applied on each side.
                startToStart = 0
                endToEnd = 0
                marginStart = CommonUtils.dpToPx(36f)
                marginEnd = CommonUtils.dpToPx(36f)
            }

            // Replaces this dialog as the click target, so a further tap on the button no longer
            // shows another ad.
            binding.flWatchAds.setOnClickListener(TimelineClickHandler(this, 10))

            // INVISIBLE rather than GONE keeps the cancel icon's space, so views constrained to it
            // keep their places.
            binding.ivCancel.visibility = View.INVISIBLE

        }
    }
}
