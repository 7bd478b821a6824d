/*
 * A progress dialog for a template download that outside taps cannot dismiss. A caller assigns
 * downloadLiveData, and onViewCreated observes it through OnDownloadProgressChanged, starting from
 * a determinate bar at 1. A click on a view with id ivClose, or cancelling the dialog, calls
 * cancelStickerJob on the activity-scoped TemplatePreviewViewModel.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import app.databinding.CircularProgressBinding
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewViewModel
import com.vidma.editor.R

class TemplateDownloadFragment : DialogFragment(),
    View.OnClickListener {
    private val viewModel by activityViewModels<TemplatePreviewViewModel>()
    lateinit var binding: CircularProgressBinding
    /**
     * Must be assigned before onViewCreated runs; if it is still null there, no progress updates
     * are observed.
     */
    var downloadLiveData: LiveData<com.synerix.android.mvmaker.mveditor.template.preview.PreviewEvent>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog_NoDim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_download_progress, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Determinate with progress 1 is the state shown until values from downloadLiveData
        // arrive.
        binding.progressIndicator.isIndeterminate = false
        binding.progressIndicator.progress = 1
        binding.progressIndicator.trackColor =
            ContextCompat.getColor(requireContext(), R.color.bg_progress_color)
        binding.percentText.text =
            resources.getString(R.string.vidma_downloading_template_resource)
        binding.iconImage.setOnClickListener(this)
        downloadLiveData?.observe(
            viewLifecycleOwner,
            CallbackWrapper(21, OnDownloadProgressChanged(this))
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                viewModel.cancelStickerJob()
                // Allowing state loss avoids the IllegalStateException that dismiss throws once
                // the host's state has been saved.
                dismissAllowingStateLoss()
            }
            else -> Unit
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only outside taps are blocked; back presses still cancel the dialog and reach onCancel.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling by back press stops the download job the same way as the close click.
        viewModel.cancelStickerJob()
    }
}
