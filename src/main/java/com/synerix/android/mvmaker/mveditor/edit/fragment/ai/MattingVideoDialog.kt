/*
 * A progress dialog that does no work of its own. It shows its progress view, closes when its icon
 * is tapped, and logs pause and stop when logging is enabled.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.ai

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.vidma.editor.R
import app.databinding.ProgressImageBinding
import logging.LogConfig

class MattingVideoDialog : BaseBottomFragmentDialog() {

    lateinit var binding: ProgressImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated into a local that then fills the lateinit property, which must be set before
        // onViewCreated reads it.
        val binding = DataBindingUtil.inflate<ProgressImageBinding>(
            inflater,
            R.layout.dialog_fragment_download,
            container,
            false
        )
        this.binding = binding
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Logged only when LogConfig allows level 4, and also written to the log file when
        // writeToFile is on.
        if (LogConfig.isLoggable(4)) {
            Log.i("MattingVideoDialog", "method->onPause")
            if (LogConfig.writeToFile) {
                LogHelper.write("MattingVideoDialog", "method->onPause")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (LogConfig.isLoggable(4)) {
            Log.i("MattingVideoDialog", "method->onStop")
            if (LogConfig.writeToFile) {
                LogHelper.write("MattingVideoDialog", "method->onStop")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inherited dismissListener is cleared, so no listener set earlier stays attached to
        // this dialog.
        dismissListener = null
        binding.icon.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.progress.isVisible = true
    }

    companion object {

        private const val DEFAULT_STATE2 = 0

    }

}
