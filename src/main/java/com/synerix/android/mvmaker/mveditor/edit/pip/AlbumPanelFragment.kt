/*
 * Hosts the album panel where the user picks media to add as a picture-in-picture clip, and keeps
 * a trial clip in the current project while the user browses. onCreate resets the shared
 * AlbumViewModel state and starts loading on IO. onViewCreated registers back handling, emits
 * PipShow, wires cancel and confirm, and collects selections. Each new PipSelect removes the
 * previous trial clip and adds one for the new media. The mediaInfo field is shared between that
 * collector, confirm and rollbackAddedPip: confirm keeps the trial clip and saves an undo
 * snapshot, while cancel removes it.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ScreenBackCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import coil.fetch.d_2
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.animation.PopupAnimation
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformPagerAdapter
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.synerix.android.mvmaker.mveditor.ui.video.AlbumViewModel
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabBannerBinding
import extensions.setSingleClickListener
import history.UndoRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogConfig
import app.editor.persist.ClipStore

class AlbumPanelFragment : Fragment() {

    companion object {
        /**
         * The transaction is only committed while state is not yet saved; after that the call does
         * nothing and the fragment stays attached.
         */
        fun dismissFragment(fragment: AlbumPanelFragment) {
            if (!fragment.isStateSaved) {
                fragment.requireActivity().supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Scoped to the activity, so other screens of the same activity share this instance and its
     * selection stream.
     */
    private val viewModel by activityViewModels<AlbumViewModel>()

    /**
     * Lazy because binding is a lateinit set in onCreateView; creating the animation before then
     * would throw.
     */
    val animationController by lazy {
        PopupAnimation(requireActivity(), binding.clAlbumPanel)
    }

    private lateinit var binding: TabBannerBinding

    private val backPressedCallback = ScreenBackCallback(this, 11)

    /**
     * Media currently placed as the trial PiP clip; it stays null until the first PipSelect
     * arrives.
     */
    var mediaInfo: MediaInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the previous selection and gives both holders new instances before loading; the
        // loads run in viewModelScope, so they are not cancelled with this fragment.
        viewModel.apply {
            selectedPipUuid = ""
            pendingResult = androidx.lifecycle.p0_2()
            secondaryLive = androidx.lifecycle.p0_2()
            viewModelScope.launch(Dispatchers.IO) { fetchMaterials() }
            viewModelScope.launch(Dispatchers.IO) { fetchCategories() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabBannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.apply {
            selectedPipUuid = ""
            pendingResult.value = emptyList()
            secondaryLive.value = emptyList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback.remove()
        // Paired with PipShow in onViewCreated, so observers learn that the panel view is gone.
        viewModel.selectPip(PipDismiss.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removed again in onDestroyView, so back presses are intercepted only while the view
        // exists.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        viewModel.selectPip(PipShow.INSTANCE)
        binding.ivCancel.setSingleClickListener {
            dismissFragment(this)
            // Cancel removes the trial clip and asks for a seek back to its in point.
            rollbackAddedPip(true)
        }
        binding.ivConfirm.setSingleClickListener {
            dismissFragment(this)
            // Without a picked media or an open project, confirm only dismisses the panel.
            val mediaInfo = mediaInfo ?: return@setSingleClickListener null
            val currentProject = StreamingProjectManager.currentProject ?: return@setSingleClickListener null
            ClipStore.recordPipListChange(currentProject.pipClips)
            // The snapshot already holds the trial clip, since that clip was added to the project
            // on selection.
            SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.PIPAdd))
            viewModel.selectPip((PipConfirm(mediaInfo)))
        }
        binding.viewPager.adapter = TransformPagerAdapter(this)
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            true
        ) { tab, position ->
            tab.tag = when (position) {
                0 -> "album_photos"
                1 -> "album_videos"
                else -> "album_templates"
            }
        }.attach()
        // Collection runs only while the fragment is at least STARTED and restarts after each
        // stop.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selection.collect { selection ->
                    if (selection is PipSelect && selection.mediaInfo == mediaInfo) {
                        animationController.dismiss(this@AlbumPanelFragment)
                        rollbackAddedPip(false)
                    } else if (selection is PipSelect) {
                        // Removing the old clip first means each new selection leaves at most one
                        // trial clip; the argument start_point_ms must be present, because
                        // requireArguments throws when there are no arguments.
                        rollbackAddedPip(false)
                        mediaInfo = selection.mediaInfo
                        com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils.addTrialPipClip(requireArguments().getLong("start_point_ms"), selection.mediaInfo)
                    }
                }
            }
        }
    }

    /**
     * Returns early when no media was picked or no project is open; otherwise it removes the clip,
     * refreshes the PiP track and empty clips, and seeks only when seek is true.
     */
    fun rollbackAddedPip(seek: Boolean) {
        val mediaInfo = mediaInfo ?: return
        StreamingProjectManager.currentProject?.apply {
            removePipClip(mediaInfo)
            notifyPipTrackChanged()
            updateEmptyVideoClip("rollback_add_pip")
        } ?: return
        if (LogConfig.isLoggable(2)) {
            val message = d_2.D("rollbackAddedPip, mediaInfo: ", mediaInfo.timeInfo, "AlbumPanel::")
            if (LogConfig.logToFile) {
                LogHelper.e("AlbumPanel::", message)
            }
        }
        if (seek) {
            viewModel.selectPip(PipSeek(mediaInfo.inPointMs))
        }
    }

}
