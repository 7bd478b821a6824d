/*
 * Shows a confirmation after a reward unlock, using the RewardParam passed as "pro_feature". It
 * builds a message chosen by the param's type and colours the inserted name. It reuses the
 * pro-feature layout by hiding its unblock and banner parts, relabelling tvPrice as OK and
 * centring flWatchAds. Clicks go to RewardSuccessClickListener with codes 0 and 1.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.c_2
import com.vidma.editor.R
import com.synerix.android.mvmaker.mveditor.reward.FragmentRewardProFeatureBinding as SubscribeBannerBinding
import logging.logError
import util.dpToPx

class RewardSuccessDialog : DialogFragment() {
    lateinit var rewardParam: RewardParam
    lateinit var binding: SubscribeBannerBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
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
            R.layout.fragment_reward_pro_feature, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<RewardParam>("pro_feature")?.let {
            rewardParam = it
        }
        // A missing argument is logged and the dialog closes before any view is changed.
        if (!this::rewardParam.isInitialized) {
            logError("RewardSuccessDialog") { "rewardParam is null" }
            dismissAllowingStateLoss()
            return
        }

        val target = c_2.T(requireContext(), rewardParam)

        var text: SpannableString
        // Holds the exact substring to colour; it starts as target and is widened in the last
        // branch.
        var point = target
        // Type 2 uses the one-time string and type 0 the hours string with "24", and every other
        // type uses the forever string with a resourceId suffix.
        if (rewardParam.type == 2) {
            text = SpannableString(
                getString(
                    R.string.vidma_unlocked_1_time,
                    target
                )
            )
        } else if (rewardParam.type == 0) {
            val hourDes = "24"
            text = SpannableString(
                getString(
                    R.string.vidma_unlocked_hours,
                    target, hourDes
                )
            )
        } else {
            val resourceId = rewardParam.resourceId
            // A null resourceId puts the literal text "null" into point, which the message then
            // contains.
            point =
                "$target - ${resourceId?.let { kotlin.text.p_2.e2('_', it, it) }}"
            text = SpannableString(
                getString(
                    R.string.vidma_unlocked_forever,
                    point
                )
            )
        }

        // Finds the name inside the formatted text, for example point "Blur" at index 9 gives a
        // span of 9 to 13; indexOf returns -1 if point is not there verbatim, and setSpan then
        // rejects the negative start.
        val start = text.indexOf(point)
        val end = start + point.length
        val what = ForegroundColorSpan(Color.parseColor("#FF7E62F6"))
        // INCLUSIVE_EXCLUSIVE would extend the colour to text inserted at the start but not at the
        // end.
        text.setSpan(what, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvMonthly.setText(text)

        binding.tvSubTips.visibility = View.VISIBLE
        binding.tvPrice.setText(getString(R.string.vidma_ok))
        binding.tvPrice.setCompoundDrawables(null, null, null, null)
        binding.flUnblock.visibility = View.GONE
        binding.layoutBanner.root.visibility = View.GONE
        // The cast assumes a ConstraintLayout parent; constraining both sides to the parent
        // centres the button with 36 dp margins, and reassigning layoutParams triggers a new
        // layout.
        binding.flWatchAds.layoutParams = (binding.flWatchAds.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = 36f.dpToPx
            marginEnd = 36f.dpToPx
        }


        binding.flWatchAds.setOnClickListener(RewardSuccessClickListener(this, 0))
        binding.ivCancel.setOnClickListener(RewardSuccessClickListener(this, 1))
        // INVISIBLE rather than GONE keeps the icon's space, so views constrained to it keep their
        // places.
        binding.ivCancel.visibility = View.INVISIBLE
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
