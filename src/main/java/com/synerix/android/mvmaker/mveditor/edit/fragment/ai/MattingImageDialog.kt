/*
 * Removes the background from one image clip while a progress dialog is shown. onViewCreated
 * starts two coroutines in the lifecycle scope. The first checks that a conversion path can be
 * made and then runs convertMedia; the second collects resultFlow. convertMedia emits Loading,
 * builds the mask on the IO dispatcher and ends with Success or Failed. The collector hands a mask
 * to the controller or shows a toast, then closes the dialog.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.ai

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import coil.request.p_2
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.ai.ImageMattingHelper
import com.synerix.android.mvmaker.mveditor.edit.controller.module.matting.MattingDialogListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.ProgressItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogConfig
import app.result.Failed
import app.result.Loading
import app.result.Result
import app.result.Success

class MattingImageDialog(
    private val mediaInfo: MediaInfo,
    private val mattingController: MattingDialogListener
) : BaseBottomFragmentDialog() {

    companion object {
        private const val DEFAULT_REQUEST = 0
    }

    /**
     * Replays the latest result, so the collector still sees it if it subscribes after an emit;
     * DROP_OLDEST keeps tryEmit from failing on a full buffer.
     */
    val resultFlow = MutableSharedFlow<Result>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** The matting controller's dialog listener, as the result collector (EventCollector) calls it. */
    val mattingListener: MattingDialogListener get() = mattingController

    private val viewModel by lazy { ImageMattingHelper() }

    private lateinit var binding: ProgressItemBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_backward,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is set as the base dialog's dismissListener.
        dismissListener = mattingController
        binding.iconView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        lifecycleScope.launch {
            binding.progressBar.isVisible = true
            binding.tvProgress.isVisible = false
            val convertPath = StickFileUtils.createConvertPath(
                StickFileUtils.getFileExtension(mediaInfo.localPath)
            )
            // Without a conversion path the removal fails at once: a toast and a failure event,
            // then the dialog closes without running convertMedia.
            if (convertPath == null) {
                val toast = Toast.makeText(p_2.c(), R.string.vidma_fail_remove_bg, Toast.LENGTH_LONG)
                toast.show()
                m_2.j0("ve_3_28_video_removebg_fail")
                // Once the state is saved no dismiss is attempted, and the controller's onDismiss
                // is called directly instead.
                if (!isStateSaved) {
                    dismissAllowingStateLoss()
                } else {
                    mattingController.onDismiss()
                }
                return@launch
            }
            if (LogConfig.isLoggable(4)) {
                Log.i("MattingPhotoDialog", "method->convertMedia repeatOnLifecycle start--->")
                if (LogConfig.writeToFile) {
                    LogHelper.write(
                        "MattingPhotoDialog",
                        "method->convertMedia repeatOnLifecycle start--->"
                    )
                }
            }
            convertMedia()
        }

        lifecycleScope.launch {
            resultFlow.collect {
                // Loading is ignored; a Success carries the mask string that convertMedia
                // produced.
                when (it) {
                    is Success -> mattingController.succeed(it.data as String, mediaInfo)
                    is Failed -> Toast.makeText(
                        p_2.c(),
                        R.string.vidma_fail_remove_bg,
                        Toast.LENGTH_LONG
                    ).show()
                    else -> Unit
                }
                // A finished removal, done or failed, closes the progress dialog.
                if (it is Success || it is Failed) {
                    if (!isStateSaved) dismissAllowingStateLoss() else mattingController.onDismiss()
                }
            }
        }
    }

    private suspend fun convertMedia() {
        resultFlow.tryEmit(Loading(DEFAULT_REQUEST))
        val mask = withContext(Dispatchers.IO) {
            viewModel.createMask(mediaInfo)
        }
        // An empty mask from createMask is reported as Failed; anything else is passed on as
        // Success.
        if (mask.isEmpty()) {
            resultFlow.tryEmit(Failed.INSTANCE)
            return
        }
        resultFlow.tryEmit(Success(mask))
    }
}
