/*
 * Shows a modal dialog with the progress of a compress run: a "current/total" text and a progress
 * indicator, both fed by the activity-scoped AlbumViewModel's compressProgress and compressTotal
 * observers. Cancelling through the back action or the close button calls VideoCompressor.cancel.
 * The dialog dismisses itself once the observed progress equals totalProgress. The screen stays on
 * from view creation until the view is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.synerix.android.mvmaker.mveditor.ui.video.AlbumViewModel
import com.vidma.editor.R
import app.databinding.ProgressBinding
import extensions.setSafeClickListener

class CompressProgressFragment : DialogFragment() {

    val viewModel: AlbumViewModel by activityViewModels()
    lateinit var binding: ProgressBinding

    var currentProgress = 0
    var totalProgress = 0

    /**
     * Reached through the back action only, because touches outside are turned off in
     * onCreateDialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        binding.progressIndicator.progress = 1
        VideoCompressor.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog_NoDim)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_compress_progress, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        binding.root.keepScreenOn = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Undone in onDestroyView, so the screen may sleep again once the dialog goes away.
        binding.root.keepScreenOn = true
        binding.progressIndicator.isIndeterminate = false
        binding.progressIndicator.progress = 1
        binding.ivClose.setSafeClickListener {
            binding.progressIndicator.progress = 1
            VideoCompressor.cancel()
            dismissAllowingStateLoss()
        }
        viewModel.compressProgress.observe(viewLifecycleOwner) {
            currentProgress = it
            updateProgressText()
            binding.progressIndicator.progress = 0
            // Dismisses as soon as the reported count matches totalProgress as it stands at that
            // moment.
            if (it == totalProgress) {
                dismissAllowingStateLoss()
            }
        }
        viewModel.compressTotal.observe(viewLifecycleOwner) {
            binding.progressIndicator.progress = it
        }
        updateProgressText()
    }

    /**
     * Fills the optimizing string with the current and total counts held in the two fields.
     */
    fun updateProgressText() {
        binding.textView.text =
            resources.getString(R.string.vidma_video_optimizing, currentProgress, totalProgress)
    }

    /**
     * Ignores the given tag and always uses "CompressProgressFragment". If super.show throws
     * IllegalStateException, the fragment is added with commitAllowingStateLoss instead. Container
     * id 0 means no view container is used, so only the dialog is shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, "CompressProgressFragment")
        } catch (e: IllegalStateException) {
            val ft = manager.beginTransaction()
            ft.setReorderingAllowed(true)
            ft.add(0, this, "CompressProgressFragment")
            ft.commitAllowingStateLoss()
        }
    }
}
