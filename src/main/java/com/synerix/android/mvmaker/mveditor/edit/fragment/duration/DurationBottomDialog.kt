/*
 * Bottom sheet for picking a clip duration. Five presets and a ruler set the working value through
 * setDuration, which marks the matching preset and, unless the ruler made the change, posts the
 * value to the ruler. Confirm applies the value through the listener only when it differs from
 * initialDuration; back only dismisses.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.duration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.mveditor.edit.controller.MediaInfoDialogListener
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback
import com.vidma.editor.R
import app.databinding.LayoutDurationBottomPanelBindingImpl as DurationBaseBinding

class DurationBottomDialog(
    val initialDuration: Long,
    val isApplyAll: Boolean,
    val listener: MediaInfoDialogListener?
) : BaseBottomFragmentDialog() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Working value: it starts at initialDuration, is capped at 180,000,000 when the view is
     * created, and is what confirm compares and applies.
     */
    @JvmField var duration = initialDuration
    lateinit var binding: DurationBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_duration_bottom_panel,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissListener = listener

        // Example: with initialDuration 3,000,000, tapping the 3,000,000 preset leaves duration
        // equal, so takeIf yields null and confirm only dismisses. A null listener also skips the
        // update.
        binding.confirmButton.setOnClickListener {
            // The picked length goes on the clip as one undo step; the back button leaves it.
            listener?.takeIf { duration != initialDuration }?.let {
                it.controller.extendImageDuration(duration, it.mediaInfo)
                com.google.common.base.m_2.H0(com.synerix.android.mvmaker.mveditor.edit.undo.UndoType.VideoDurationChange, it.mediaInfo)
            }
            dismissAllowingStateLoss()
        }
        binding.backButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.startView.setOnClickListener {
            setDuration(500_000L, false)
        }
        binding.endView.setOnClickListener {
            setDuration(1000_000L, false)
        }
        binding.hintView.setOnClickListener {
            setDuration(3000_000L, false)
        }
        binding.labelView.setOnClickListener {
            setDuration(5000_000L, false)
        }
        binding.trimView.setOnClickListener {
            setDuration(10000_000L, false)
        }
        binding.tvApplyAll.setOnExpandViewClickListener(MultiCallbackAdapter(this, 2))
        binding.rulerView.setOnResultListener(MultiFragmentCallback(this, 3))

        // Clamp to the longest selectable duration.
        if (duration > 180000000) {
            duration = 180000000
        }
        // For example, 200,000,000 becomes 180,000,000 and no preset is selected. Because
        // isByRuler is false, the value is also posted to the ruler.
        setDuration(duration, false)
        binding.tvApplyAll.isVisible = isApplyAll
    }

    /**
     * The selection flags compare exactly, so at most one preset is selected, and a ruler value
     * such as 2,000,000 clears all five. With isByRuler true the post is skipped, so a
     * ruler-driven change is not sent back to the ruler.
     */
    fun setDuration(us: Long, isByRuler: Boolean) {
        duration = us
        binding.endView.isSelected = duration == 1000_000L
        binding.hintView.isSelected = duration == 3000_000L
        binding.labelView.isSelected = duration == 5000_000L
        binding.trimView.isSelected = duration == 10000_000L
        binding.startView.isSelected = duration == 500_000L
        if (!isByRuler) {
            binding.rulerView.post(com.applovin.impl.DeferredTimeAction(this, us, 2))
        }
    }
}
