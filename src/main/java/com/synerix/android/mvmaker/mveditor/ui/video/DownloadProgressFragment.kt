/*
 * Shows a progress dialog while selected stock media download, in one of two modes that
 * isPendingMode picks before the view is created. In pending mode a determinate bar follows
 * selectedListLiveData, and the dialog dismisses itself once every listed item is prepared.
 * Otherwise the bar is indeterminate and selectedMedia is filled once from the album view model's
 * current selection. onViewCreated launches ObserveDownloadStateCoroutine with this fragment, and
 * updateProgressText renders the label from selectedMedia. Cancelling, or clicking the close view,
 * sets the download view model's concurrency to 1 and posts MaterialDownloadStart.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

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
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.CircularProgressBinding
import kotlinx.coroutines.launch

class DownloadProgressFragment : DialogFragment(), View.OnClickListener {

    /**
     * Observed only in pending mode; if it stays null, the bar keeps its initial value of 1 and
     * nothing in this class dismisses the dialog automatically.
     */
    var selectedListLiveData: LiveData<List<MediaInfo>>? = null

    val downloadViewModel: DownloadProgressViewModel by activityViewModels()

    val materialSelectViewModel: AlbumViewModel by activityViewModels()

    /**
     * Read in onCreate and by updateProgressText, where "template" selects the template-resource
     * text, so it must be set before the fragment is created.
     */
    var type: String = ""

    lateinit var binding: CircularProgressBinding

    /**
     * Read in onViewCreated to choose the mode; changing it later only changes which branch
     * updateProgressText takes.
     */
    var isPendingMode = true

    // Selected stock media that still had to be downloaded when the dialog opened
    val selectedMedia = ArrayList<MediaInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog_NoDim)
        m_2.l0("ve_3_video_page_download_show") {
            it.putString("from", type)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only outside touches are blocked; back still cancels the dialog and reaches onCancel.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_download_progress,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared so a recreated view does not keep media from an earlier view.
        selectedMedia.clear()
        if (isPendingMode) {
            binding.progressIndicator.isIndeterminate = false
            // Starts at 1 so the bar shows some fill before the first list arrives; later values
            // keep this +1 offset.
            binding.progressIndicator.progress = 1
            val color = ContextCompat.getColor(requireContext(), R.color.bg_progress_color)
            binding.progressIndicator.setTrackColor(color)
            // An empty list is ignored, leaving the bar and text unchanged.
            selectedListLiveData?.observe(viewLifecycleOwner, Observer { selectedList ->
                selectedList.takeIf { it.isNotEmpty() }?.let { list ->
                    val tempStateList = list.toList()
                    // Media whose stockInfo is not a BaseMaterial count toward the total, but
                    // neither as prepared nor as still to download.
                    val availableItems = tempStateList.filter {
                        (it.stockInfo as? BaseMaterial)?.isPrepared() == true
                    }.size
                    val totalItems = tempStateList.size
                    selectedMedia.clear()
                    // Each emission rebuilds selectedMedia as the items not yet prepared.
                    tempStateList.filterTo(selectedMedia) {
                        (it.stockInfo as? BaseMaterial)?.isPrepared() == false
                    }
                    // Worked example: with 5 listed and 3 prepared, progress is 4 of max 6; once
                    // all 5 are prepared it reads 6 of 6 and the dialog dismisses.
                    binding.progressIndicator.progress = availableItems + 1
                    val maxProgress = totalItems + 1
                    binding.progressIndicator.max = maxProgress
                    this.updateProgressText()
                    if (availableItems == totalItems) {
                        dismiss()
                    }
                }
            })
        } else {
            binding.progressIndicator.isIndeterminate = true
            val color = ContextCompat.getColor(requireContext(), android.R.color.transparent)
            binding.progressIndicator.setTrackColor(color)
            // Takes a one-off snapshot of the selection; later changes to it are not followed.
            materialSelectViewModel.selectedMediaList.value?.let { list ->
                list.toList().forEach { info ->
                    val imageMaterial = info.stockInfo
                    if (imageMaterial is BaseMaterial && !imageMaterial.isPrepared()) {
                        selectedMedia.add(info)
                    }
                }
            }
        }
        binding.iconImage.setOnClickListener(this)
        // Runs in the fragment's lifecycleScope, so the coroutine is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            ObserveDownloadStateCoroutine(this@DownloadProgressFragment).invoke(this)
        }
        // Renders the label once before any download event arrives.
        updateProgressText()
    }

    /** The stock download events; while resumed, each one refreshes the count (updateDownloadStateView). */
    val updateBtnFlow get() = downloadViewModel.readOnlyEvents

    /** Refreshes the prepared-of-selected count from the media's current download states. */
    fun updateDownloadStateView() = updateProgressText()

    fun updateProgressText() {
        if (isPendingMode) {
            // In pending mode the text is fixed: either the template-resource message or the clips
            // message formatted with 0 and 1, never the real counts.
            val text = if (type == "template") {
                getString(R.string.vidma_downloading_template_resource)
            } else {
                getString(R.string.vidma_download_clips, 0, 1)
            }
            binding.percentText.text = text
        } else {
            // Counts how many of the media that were unprepared at opening are prepared now; for
            // example, 2 of 4 done gives the format arguments 2 and 4.
            val availableMedia = selectedMedia.filter {
                (it.stockInfo as? BaseMaterial)?.isPrepared() == true
            }.size
            val text = getString(
                R.string.vidma_download_clips,
                availableMedia,
                selectedMedia.size
            )
            binding.percentText.text = text
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        downloadViewModel.apply {
            // Same reset as the close click: concurrency back to 1, then MaterialDownloadStart is
            // posted.
            maxConcurrentDownloads = 1
            postEvent(MaterialDownloadStart.INSTANCE)
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.ivClose) {
            downloadViewModel.apply {
                maxConcurrentDownloads = 1
                postEvent(MaterialDownloadStart.INSTANCE)
            }
            // Allows state loss so the click still dismisses after the host's state was saved.
            dismissAllowingStateLoss()
        }
    }

}
