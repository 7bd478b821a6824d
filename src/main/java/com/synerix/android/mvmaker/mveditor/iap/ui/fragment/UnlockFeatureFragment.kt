/*
 * Fills the unlock confirmation panel in one of two styles chosen by the "pro_type" argument.
 * "music" selects the music Pro images, a custom text color, a bolded product name and music
 * button backgrounds. Any other value, or no arguments, selects the VIP images and plain text.
 * onCreateView inflates the layout into binding. onViewCreated then styles it, sets a gradient
 * background, sizes clUnlock to a share of the screen width and hands tvFirst's touches to a
 * SwipeBackTouchListener.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.vidma.editor.R
import app.databinding.DualPanelBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.TimelineUtils

class UnlockFeatureFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DualPanelBinding

    /**
     * Recomputed from arguments in every onViewCreated, so the false default only holds before the
     * view exists.
     */
    @JvmField
    var isMusicPro = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_iap_unlock_feature,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.google.common.base.m_2.j0("vip_upgrade_show")
        isMusicPro = arguments?.getString("pro_type") == "music"

        // The drawable is built on the IO dispatcher and assigned back on the main thread. That
        // can only happen after onViewCreated returns, so the background is set after the rest of
        // the views.
        lifecycleScope.launch {
            val drawable = withContext(Dispatchers.IO) {
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.TRANSPARENT, Color.BLACK)
                )
            }
            binding.root.background = drawable
        }

        if (isMusicPro) {
            ViewUtils.loadImage(binding.ivVipPicCard, R.drawable.musicpro_pic_card)
            binding.ivMiddle.setImageResource(R.drawable.musicpro_pic_title)
            val musicProHint = getString(R.string.vidma_music_pro)
            val hintStr = SpannableString(buildString {
                append(getString(R.string.vidma_fantastic))
                append('\n')
                append(getString(R.string.vidma_iap_unblock_music_pro, musicProHint))
                append('\n')
                append(getString(R.string.vidma_explore_privileges, musicProHint))
            })
            TimelineUtils.spanTextStyle(hintStr, StyleSpan(Typeface.BOLD), musicProHint)
            // Only the first occurrence of the name is bolded here. If it starts at index 10 and
            // is 9 characters long, the span covers 10 up to 19, excluding 19.
            val start = hintStr.indexOf(musicProHint)
            hintStr.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                musicProHint.length + start,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // parseColor reads #AARRGGBB, so the leading FF makes the text fully opaque.
            val color = Color.parseColor("#FF94FFF9")
            binding.tvSecond.apply {
                setTextColor(color)
                text = hintStr
            }
            binding.tvFirst.setBackgroundResource(R.drawable.bg_music_pro_btn)
            binding.clUnlock.setBackgroundResource(R.drawable.vipup_music_btn_line)
            binding.ivBottom.setImageResource(R.drawable.musicpro_btn_unlocked)
        } else {
            ViewUtils.loadImage(binding.ivVipPicCard, R.drawable.vipup_pic_card)
            binding.ivMiddle.setImageResource(R.drawable.vipup_pic_title)
            val hint = buildString {
                append(getString(R.string.vidma_fantastic))
                append('\n')
                append(getString(R.string.vidma_unlock_vip))
                append('\n')
                append(getString(R.string.vidma_exclusive_privileges))
            }
            binding.tvSecond.text = hint
            binding.ivBottom.setImageResource(R.drawable.vipup_btn_unlocked)
        }
        // On a tablet 2000 px wide the panel becomes 1200 px; on a phone 1080 px wide, (0.78 *
        // 1080).toInt() gives 842.
        val width = TimelineUtils.getScreenWidth()
        binding.clUnlock.updateLayoutParams {
            val ratio = if (resources.getBoolean(R.bool.is_tablet)) {
                0.6
            } else {
                0.78
            }
            this.width = (ratio * width).toInt()
        }
        // With splitting off, every pointer of a multi-touch gesture goes to the child that got
        // the first one.
        binding.clRight.isMotionEventSplittingEnabled = false
        val listener = SwipeBackTouchListener(this)
        binding.tvFirst.setOnTouchListener(listener)
    }

}
