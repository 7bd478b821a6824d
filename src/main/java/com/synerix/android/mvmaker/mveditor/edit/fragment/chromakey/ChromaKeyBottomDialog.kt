/*
 * Shows a bottom dialog for keying colours out of a clip. It makes sure the clip has a chroma-key
 * filter, and drives two seek bars from that filter: similarity (thresholdSensitivity) and spill
 * (shadows). Those controls are enabled only once at least one key colour exists. Clicks and
 * seek-bar moves are handled by ChromaKeyClickListener and ChromaKeySeekBarListener, each given
 * this dialog and an index, while ChromaViewModel events are collected only while the dialog is
 * resumed. If the view is destroyed while isConfirmed is false, the view model's filter is put
 * back on the clip and applied to the current project.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.media.editorbase.base.ChromaKeyInfo
import com.synerix.android.media.editorbase.base.FilterInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.viewmodel.EventCollector
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.animation.ShowRewardTransition
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.ChromaKeyDialogBinding as PlayerControlsBinding
import kotlinx.coroutines.launch
import app.chromakey.ChromaKeyPickerCallback
import app.chromakey.ChromaKeyRequest

class ChromaKeyBottomDialog(
    @JvmField val mediaInfo: MediaInfo,
    val clipId: Long,
    @JvmField val channel: String,
    private val panelListener: ChromaKeyPickerCallback,
) : BaseBottomFragmentDialog() {

    lateinit var binding: PlayerControlsBinding
    /**
     * Scoped to this dialog itself rather than the activity, so its state lives only as long as
     * the dialog.
     */
    val chromaKeyViewModel: ChromaViewModel by viewModels<ChromaViewModel>(ownerProducer = { this })
    /** What the panel was opened for (clip, position, picker controller); the listeners read it as colorPickerHelper. */
    @JvmField var colorPickerHelper: ChromaKeyRequest? = null
    /**
     * Reads and writes the same backing field as colorPickerHelper.
     */
    var request: ChromaKeyRequest?
        get() = colorPickerHelper
        set(value) {
            colorPickerHelper = value
        }

    /**
     * Shared with the activity; it gates and runs the reward animation.
     */
    val filterViewModel: EditViewModel by activityViewModels()

    /**
     * While this is false at onDestroyView, the clip's chroma-key filter is replaced by the view
     * model's filter and a cancel event is logged.
     */
    @JvmField var isConfirmed = false

    /**
     * Keeps the reward transition from starting more than once; onDestroyView clears it so a new
     * view can request it again.
     */
    @JvmField var rewardRequested = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Ensures the clip carries a filter of type "chroma_key" that has ChromaKeyInfo. Missing
     * pieces get defaults (threshold 0.1, shadows 0), and a wrong type is corrected. Existing key
     * info is kept, and if it already holds key colours the reward prompt is offered.
     */
    fun ensureChromaKeyFilter() {
        if (mediaInfo.filterData.chromaKeyFilter == null) {
            val filterInfo = FilterInfo()
            filterInfo.type = "chroma_key"
            mediaInfo.filterData.chromaKeyFilter = filterInfo
        }
        val filterInfo = mediaInfo.filterData.chromaKeyFilter
        if (filterInfo != null) {
            if (filterInfo.type != "chroma_key"){
                filterInfo.type = "chroma_key"
            }

            if (filterInfo.chromaKeyInfo == null) {
                val chromaKeyInfo = ChromaKeyInfo()
                chromaKeyInfo.thresholdSensitivity = 0.1f
                chromaKeyInfo.shadows = 0f
                filterInfo.chromaKeyInfo = chromaKeyInfo
            }
        }
        if (hasChromaKeyInfo()) {
            showRewardIfNeeded()
        }
    }

    /**
     * Runs only if no reward was requested yet and the activity view model allows animation. When
     * animation is not allowed, rewardRequested stays false, so a later call can try again.
     */
    fun showRewardIfNeeded() {
        if (rewardRequested) return
        if (filterViewModel.isAnimationAllowed) {
            rewardRequested = true
            val rewardParam = RewardParam("chroma")
            val t = ShowRewardTransition(rewardParam)
            filterViewModel.startAnimation(t)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_chromakey_bottom_panel,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A known channel gives a channel-specific cancel event name, while any other channel
        // gives an empty name, so nothing is logged. The filter is re-applied only if a current
        // project exists.
        if (!isConfirmed) {
            mediaInfo.filterData.chromaKeyFilter = chromaKeyViewModel.chromaFilter
            val timeline = StreamingProjectManager.currentProject
            timeline?.applyFilter(mediaInfo, chromaKeyViewModel.chromaFilter, 1)
            val eventName = when(channel){
                "pip_channel" -> {
                    "ve_9_17_pip_chroma_cancel"
                }
                "main_video_channel" -> {
                    "ve_3_25_video_chroma_cancel"
                }
                else -> ""
            }
            if(!eventName.isNullOrBlank()){
                m_2.j0(eventName)
            }
        }
        // Runs whether or not the user confirmed.
        chromaKeyViewModel.releaseTimeline()
        rewardRequested = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dismissListener = panelListener

        binding.pauseImage.setOnClickListener(ChromaKeyClickListener(this, 0))
        binding.playImage.setOnClickListener(ChromaKeyClickListener(this, 1))

        binding.volumeSeekBar.setOnSeekBarChangeListener(
            ChromaKeySeekBarListener(
                this,
                0
            )
        )
        binding.progressSeekBar.setOnSeekBarChangeListener(
            ChromaKeySeekBarListener(
                this,
                1
            )
        )


        binding.muteImage.setOnClickListener(ChromaKeyClickListener(this, 2))

        resetControls()
        // Set here so that showRewardIfNeeded can start the transition while this dialog is shown.
        filterViewModel.isAnimationAllowed = true
        // repeatOnLifecycle starts collecting each time the dialog reaches RESUMED and cancels
        // when it drops below, so events are not handled while paused.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                chromaKeyViewModel.eventsFlow.collect(EventCollector(this@ChromaKeyBottomDialog, 9))
            }
        }
        lifecycleScope.launch {
            ChromaKeyProcessLambda(this@ChromaKeyBottomDialog).invoke(this)
        }
    }

    /**
     * Loads both seek bars from the stored info, defaulting to spill 0 and similarity 10
     * (threshold 0.1). It then disables the mute image and both seek bars and dims the controls to
     * alpha 0.3. refreshControls undoes this once a key colour exists.
     */
    private fun resetControls() {
        val filterInfo = mediaInfo.filterData.chromaKeyFilter

        val shadows = filterInfo?.chromaKeyInfo?.shadows ?: 0f
        val spill = (shadows * 100).toInt()
        binding.progressSeekBar.progress = spill

        val threshold = filterInfo?.chromaKeyInfo?.thresholdSensitivity ?: 0.1f
        val similarity = (threshold * 100).toInt()
        binding.volumeSeekBar.progress = similarity

        binding.muteImage.isEnabled = false
        binding.volumeSeekBar.isEnabled = false
        binding.progressSeekBar.isEnabled = false
        binding.volumeSeekBar.alpha = 0.3f
        binding.progressSeekBar.alpha = 0.3f
        binding.timeText.alpha = 0.3f
        binding.totalTimeText.alpha = 0.3f
        binding.nextImage.alpha = 0.3f
        binding.prevImage.alpha = 0.3f
    }

    /**
     * If the key info is missing or has no key colours, it falls back to resetControls; otherwise
     * it enables and fully shows the controls. Either way the seek bars then show the current
     * values: a thresholdSensitivity of 0.25 becomes progress 25, and shadows of 0.4 becomes 40.
     */
    fun refreshControls() {
        val filterInfo = mediaInfo.filterData.chromaKeyFilter
        val chromaKeyInfo = filterInfo?.chromaKeyInfo
        if (chromaKeyInfo == null || chromaKeyInfo.keyColors.isEmpty()) {
            resetControls()
        }else {
            binding.muteImage.isEnabled = true
            binding.volumeSeekBar.isEnabled = true
            binding.progressSeekBar.isEnabled = true
            binding.volumeSeekBar.alpha = 1f
            binding.progressSeekBar.alpha = 1f
            binding.timeText.alpha = 1f
            binding.totalTimeText.alpha = 1f
            binding.nextImage.alpha = 1f
            binding.prevImage.alpha = 1f
        }

        mediaInfo.filterData.chromaKeyFilter?.chromaKeyInfo?.let {
            val similarity = (it.thresholdSensitivity * 100).toInt()
            binding.volumeSeekBar.progress = similarity
            val spill = (it.shadows * 100).toInt()
            binding.progressSeekBar.progress = spill
        }
    }

    fun showColorPickerError() {
        context?.let {
            Toast.makeText(it, "fail to show color picker", Toast.LENGTH_SHORT).show()
        }
        // Posted to the root view, so it runs on the UI thread after the current pass rather than
        // inside this call.
        binding.root.post(androidx.activity.DispatchRunnable(this, 23))
    }

    /**
     * True only when a chroma-key filter with key info holds at least one key colour; a null
     * anywhere in the chain gives false.
     */
    fun hasChromaKeyInfo() =
        mediaInfo.filterData.chromaKeyFilter?.chromaKeyInfo?.keyColors?.isNotEmpty() ?: false

}
