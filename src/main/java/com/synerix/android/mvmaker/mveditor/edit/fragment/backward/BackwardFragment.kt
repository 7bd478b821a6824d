/*
 * Shows a bottom dialog that reverses one clip and reports progress as a percentage. onViewCreated
 * starts two coroutines in lifecycleScope. The first runs the conversion and handles its result.
 * The second redraws the percentage from the events flow, and does so only while the fragment is
 * resumed. The close button reports a cancel to the callback and then dismisses the dialog.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.backward

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.controller.ReverseCallbackWrapper
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.vidma.editor.R
import app.databinding.ProgressItemBinding as DialogFragmentBackwardBinding
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.util.CommonUtils

class BackwardFragment(
    val mediaInfo: MediaInfo,
    @JvmField val callback: ReverseCallbackWrapper
) : BaseBottomFragmentDialog() {

    lateinit var binding: DialogFragmentBackwardBinding

    /**
     * Carries only progress updates from the conversion to the UI. With replay 1 and DROP_OLDEST,
     * emit never suspends, and the newest percentage is replayed to the collector each time it
     * restarts on resume.
     */
    @JvmField val events = MutableSharedFlow<Any>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_backward, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        if (CommonUtils.isLoggable(Log.INFO)) {
            Log.i("BackwardFragment", "method->onPause")
            if (CommonUtils.logToFile) {
                LogHelper.info("BackwardFragment", "method->onPause")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (CommonUtils.isLoggable(Log.INFO)) {
            Log.i("BackwardFragment", "method->onStop")
            if (CommonUtils.logToFile) {
                LogHelper.info("BackwardFragment", "method->onStop")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissListener = callback

        binding.iconView.setOnClickListener {
            callback.onCancel()
            // The close button (ivClose) closes the panel, which ends the conversion: the flow's
            // collector stops and the convertor is cancelled and released.
            dismissAllowingStateLoss()
        }

        // Converts milliseconds to microseconds for the convertor's range. For example, 2500 ms
        // becomes 2,500,000, so the range runs from 0 to the clip's end.
        val videoDurationUs = 1000 * mediaInfo.durationMs
        // The conversion keeps running while the fragment is paused. It stops only when
        // lifecycleScope is cancelled, which closes the flow and frees the convertor.
        lifecycleScope.launch {
            convertMediaCoroutine(mediaInfo, videoDurationUs)
        }

        lifecycleScope.launch {
            lifecycleResumedCoroutine()
        }
    }
}
