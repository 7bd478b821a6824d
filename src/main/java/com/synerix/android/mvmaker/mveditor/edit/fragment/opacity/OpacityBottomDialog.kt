/*
 * A bottom-sheet dialog that edits an opacity held as a fraction, shown both as seek bar progress
 * and as an integer percent label. The value lives in `opacity`, seeded from initialOpacity. The
 * start and end buttons, the expand control and the seek bar each get a listener built around the
 * dialog itself, so they reach `opacity`, `binding` and `callback` through it. dismissListener is
 * first set to an adapter in onCreate and then replaced by callback once the view exists.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.opacity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.vidma.editor.R
import app.databinding.ExpandPanelBinding
import edit.opacity.OpacityButtonClickListener
import edit.opacity.OpacityCallback
import app.seekbar.SeekBarChangeHandler

class OpacityBottomDialog(
    @JvmField val initialOpacity: Float,
    val expandVisible: Boolean,
    @JvmField val callback: OpacityCallback
) : BaseBottomFragmentDialog() {

    /**
     * Null until onCreateView inflates the layout; every use goes through safe calls, so calls
     * made before then do nothing.
     */
    var binding: ExpandPanelBinding? = null
    /**
     * A fraction: 0.45 shows as progress 45 and label "45%".
     */
    @JvmField var opacity = initialOpacity
    /** [callback] under the name the apply-to-all pill (ClickDispatcher kind 3) calls it by. */
    @JvmField val controller: OpacityCallback = callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds only until onViewCreated reassigns dismissListener to callback.
        dismissListener = MultiCallbackAdapter(this, 7)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_opacity_bottom_panel,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissListener = callback
        binding?.ivEnd?.setOnClickListener(OpacityButtonClickListener(this, 0))
        binding?.ivStart?.setOnClickListener(OpacityButtonClickListener(this, 1))
        binding?.expandView?.setOnExpandViewClickListener(MultiCallbackAdapter(this, 3))
        binding?.expandView?.isVisible = expandVisible
        // Truncated, not rounded: 0.457 gives 45. Set before the seek listener is attached below,
        // so this initial progress is not reported to SeekBarChangeHandler.
        binding?.seekBar?.progress = (opacity * 100).toInt()
        updateOpacityText()
        binding?.seekBar?.setOnSeekBarChangeListener(SeekBarChangeHandler(this, 5))
    }

    fun updateOpacityText() {
        // Truncates the same way as the seek bar, so 0.999 reads "99%".
        binding?.tvValue?.text = "${(opacity * 100).toInt()}%"
    }

    companion object {
        const val DEFAULT_ZERO = 0
        const val DIALOG_STATE = DEFAULT_ZERO
    }
}
