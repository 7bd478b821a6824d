/*
 * Shows progress for a running speech recognition in a bottom dialog and lets the user cancel or
 * retry it. onViewCreated sizes the dialog, routes key events and percent taps toward exit, and
 * sends reset taps to the recognizer callback. It then starts a simulated percentage and the
 * recognize-state collection. Cancel requests from the shared SttLanguageViewModel go through
 * handleExit when a recognizer is set; otherwise the dialog closes directly.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.vidma.editor.R
import app.databinding.ProgressGroupBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.clickWithTrigger

class AutoTextProcessFragment : BaseBottomFragmentDialog() {

    companion object {
        const val DEFAULT_ID = 0
    }

    lateinit var binding: ProgressGroupBinding

    var processJob: Job? = null

    val viewModel: SttLanguageViewModel by viewModels(OwnerProducer(ProcessFragmentOwnerProducer(this)))

    /**
     * Invoked by the reset button, and whether it is set also decides how a cancel request is
     * handled.
     */
    var recognizer: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = DataBindingUtil.inflate<ProgressGroupBinding>(
            inflater,
            R.layout.fragment_auto_text_process,
            container,
            false
        )
        binding = root
        return root.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let {
            ViewUtils.setupBottomDialog(
                it,
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.auto_text_height)
            )
        }
        dialog?.setOnKeyListener(AutoTextProcessKeyListener(this))
        binding.percentText.setOnClickListener {
            handleExit()
        }
        binding.tvReset.clickWithTrigger {
            recognizer?.invoke()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // startProgress only launches its own job and returns, so the state collection starts
            // right after it in this coroutine.
            startProgress(0)
            startCollectingRecognizeState()
        }
        viewModel.cancelRequested.observe(this) {
            if (it) {
                if (recognizer != null) {
                    handleExit()
                } else {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    fun handleExit() {
        // Acts only while the fragment is added and visible. When the failure group is shown, it
        // closes at once. Otherwise it asks for confirmation through SttExitFragment, and the tag
        // lookup keeps repeated taps from stacking copies.
        if (isAdded && isVisible) {
            if (binding.gFail.visibility == View.VISIBLE) {
                dismissAllowingStateLoss()
            } else {
                if (parentFragmentManager.findFragmentByTag("SttExitFragment") == null) {
                    SttExitFragment().show(parentFragmentManager, "SttExitFragment")
                    com.google.common.base.m_2.j0("ve_3_31_stt_recognize_cancel_show")
                }
            }
        }
    }

    /**
     * Moves the percentage linearly from progress toward 99 over 200 seconds, one tick per second,
     * and cancels any earlier ticker first. For example, progress 40 after 100 s gives 40 + 100000
     * * 60 / 200000 = 70. Starting from 0, it reaches 99 near 198 s, where it is capped and the
     * loop stops.
     */
    fun startProgress(progress: Int) {
        val startTime = System.currentTimeMillis()
        // the progress runs over 200 seconds
        val duration = 200000
        val endTime = startTime + duration
        processJob?.cancel()
        processJob = viewLifecycleOwner.lifecycleScope.launch {
            var goOn = true
            while (goOn) {
                delay(1000)
                val nowTime = System.currentTimeMillis()
                if (nowTime > endTime) {
                    return@launch
                }
                var percent =
                    progress + ((nowTime - startTime) * (100 - progress) / duration).toInt()
                if (percent > 99) {
                    percent = 99
                    goOn = false
                }
                binding.percentText.text = "$percent%"
            }
        }
    }
}
