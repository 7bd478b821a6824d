/*
 * Builds a ConstraintLayout panel for subtitle text style. It inflates its layout into itself,
 * configures a seek bar and registers itself as click listener on six buttons. A click edits the
 * StyleAlignParam held in styleState in place. It then refreshes the button states through
 * applyAlignSelection or applyStyleToggles and passes the state to listener. Clicks change nothing
 * until the caller sets styleState. Until then, only the listener call runs, and it receives null.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.style

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.TrimControlBinding
import app.seekbar.SeekBarChangeHandler
import app.style.StyleAlignParam
import style.StyleChangeListener
import util.ClipEffectHelper

class TextAlignContainerView(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0), View.OnClickListener {

    @JvmField val binding: TrimControlBinding
    val sizeValueView: TextView

    var listener: StyleChangeListener? = null
    var styleState: StyleAlignParam? = null

    init {
        m_2.j0("ve_6_5_text_stylepage_show")
        // With attachToRoot true, the inflated views become children of this view. The result is
        // then cast to TrimControlBinding, which throws if the layout's binding is another type.
        val inflated = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(getContext()), R.layout.text_align_item_view, this, true)
        binding = inflated as TrimControlBinding
        val idSizeTv = R.id.sizeValueTextView
        // requireViewById throws if the inflated layout lacks this id.
        sizeValueView = requireViewById(idSizeTv)
        val padding = ClipEffectHelper.dpToPx(20f)
        setPadding(padding, 0, padding, ClipEffectHelper.dpToPx(30f))
        // The seek bar spans 0 to 200, and its changes go to SeekBarChangeHandler built with this
        // view.
        binding.seekBar.setMax(200)
        binding.seekBar.setOnSeekBarChangeListener(SeekBarChangeHandler(this, 7))
        binding.ivPrev.setOnClickListener(this)
        binding.ivPlay.setOnClickListener(this)
        binding.ivNext.setOnClickListener(this)
        binding.ivUndo.setOnClickListener(this)
        binding.ivMute.setOnClickListener(this)
        binding.ivCover.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.alignLeftImageView -> {
                // Each branch is skipped while styleState is null. Otherwise it mutates the shared
                // object, so every holder of that object sees the change.
                styleState?.let {
                    it.align = "LEFT"
                    applyAlignSelection(it)
                }
            }
            R.id.alignCenterImageView -> {
                styleState?.let {
                    it.align = "CENTER"
                    applyAlignSelection(it)
                }
            }
            R.id.alignRightImageView -> {
                styleState?.let {
                    it.align = "RIGHT"
                    applyAlignSelection(it)
                }
            }
            R.id.boldStyleIv -> {
                styleState?.let {
                    // These flags toggle, so a second tap restores the previous value.
                    it.isBold = !it.isBold
                    applyStyleToggles(it)
                }
            }
            R.id.italicStyleIv -> {
                styleState?.let {
                    it.isItalic = !it.isItalic
                    applyStyleToggles(it)
                }
            }
            R.id.underStyleIv -> {
                styleState?.let {
                    it.underline = !it.underline
                    applyStyleToggles(it)
                }
            }
        }

        // Fires for any non-null view, even one whose id matched no branch, and passes styleState
        // even when it is null.
        if (view != null) {
            listener?.onTextStyleChanged(styleState)
        }
    }

    /**
     * Selects exactly one of three buttons: LEFT selects ivPrev, CENTER selects ivPlay and RIGHT
     * selects ivNext. Any other align string throws IllegalArgumentException, so align must hold
     * one of these three values before this is called.
     */
    fun applyAlignSelection(styleParam: StyleAlignParam) {
        val binPrev = binding.ivPrev
        val binPlay = binding.ivPlay
        val binNext = binding.ivNext
        when (styleParam.align) {
            "LEFT" -> {
                binPrev.setSelected(true)
                binPlay.setSelected(false)
                binNext.setSelected(false)
            }
            "CENTER" -> {
                binPrev.setSelected(false)
                binPlay.setSelected(true)
                binNext.setSelected(false)
            }
            "RIGHT" -> {
                binPrev.setSelected(false)
                binPlay.setSelected(false)
                binNext.setSelected(true)
            }
            else -> {
                throw IllegalArgumentException("error align type")
            }
        }
    }

    /**
     * Bold maps to ivUndo and italic maps to ivMute. Each is disabled and drawn at half opacity
     * when canBold or canItalic is false, while its selected state still mirrors the flag. ivCover
     * only mirrors underline and gets no enabled or alpha handling.
     */
    fun applyStyleToggles(styleParam: StyleAlignParam) {
        binding.ivUndo.setEnabled(styleParam.canBold)
        binding.ivUndo.setSelected(styleParam.isBold)
        if (styleParam.canBold) {
            binding.ivUndo.setAlpha(1.0f)
        } else {
            binding.ivUndo.setAlpha(0.5f)
        }
        val binMute = binding.ivMute
        binMute.setEnabled(styleParam.canItalic)
        binding.ivMute.setSelected(styleParam.isItalic)
        if (styleParam.canItalic) {
            binding.ivMute.setAlpha(1.0f)
        } else {
            binding.ivMute.setAlpha(0.5f)
        }
        binding.ivCover.setSelected(styleParam.underline)
    }
}
