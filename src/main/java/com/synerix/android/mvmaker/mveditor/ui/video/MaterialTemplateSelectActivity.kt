/*
 * Lets the user fill each replaceable slot of a template with album or stock media, then builds a
 * template project from the result. At creation, startTemplateDownload fetches or checks the
 * template archive and moves downloadState through idle, downloading and ready. confirmSelection
 * passes on to the base class only once the state is ready; until then it shows a pending progress
 * dialog and restarts a download that fell back to idle. checkOebClips, reached through
 * loadTemplateClips, fills clipList with the template's replaceable clips. The pick and replace
 * handlers write chosen media into the clipList entries tied to a slot, and submitSelectedMedia
 * turns the selection into a V1 or V2 template project.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject
import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil
import com.synerix.android.mvmaker.mveditor.template.TemplateVideo
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewViewModel
import com.google.common.base.m_2
import com.vidma.editor.R
import app.shared.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.listener.ViewAttachListener
import logging.LogConfig
import util.KeyboardUtils
import views.setOnClickAction
import java.util.concurrent.atomic.AtomicInteger

class MaterialTemplateSelectActivity : MaterialSelectActivity() {

    companion object {
        /**
         * The three values held by downloadState.
         */
        const val STATE_IDLE = 0
        const val STATE_DOWNLOADING = 1
        const val STATE_READY = 2

        /** The template's replaceable clips loaded into clipList (checkOebClips). */
        @JvmStatic
        suspend fun loadTemplateClips(activity: MaterialTemplateSelectActivity) = activity.checkOebClips()
    }

    val viewModel: TemplatePreviewViewModel by viewModels()
    /**
     * Written from coroutines of startTemplateDownload and read on the main thread in
     * confirmSelection. States go IDLE -> DOWNLOADING -> READY, or back to IDLE when a download or
     * check fails, so a later confirm retries.
     */
    val downloadState = AtomicInteger(STATE_IDLE)
    /**
     * Given to the pending DownloadProgressFragment as its selectedListLiveData.
     */
    val progressLiveData = MutableLiveData<List<MediaInfo>>()
    /**
     * Sorted by TemplateImportUtil.mediaComparator. Each entry's mapIndex links it to a slot.
     * Entries are overwritten in place with the chosen media's data but keep their own uuid.
     */
    val clipList = arrayListOf<MediaInfo>()

    override val isAlbumVisible: Boolean get() = true
    override val isAiLabVisible: Boolean get() = true

    override fun submitSelectedMedia() {
        // The adapter items are copied on the main thread before the coroutine starts, so later
        // edits to the slots do not change what is submitted.
        val selectedList = ArrayList<MediaInfo>(mediaItemSelectAdapter.items)
        getAlbumViewModel().isEnabledLive.value = true
        lifecycleScope.launch {
            val mediaList = ArrayList<MediaInfo>()
            // Merged clips are always kept. Any other clip is kept only if no earlier kept copy
            // has its mapIndex. For example, unmerged items with mapIndex 0, 0, 1 yield two
            // entries: the first 0 and the 1.
            selectedList.forEach {
                val copyInfo = it.deepCopyWithMapIndex()
                if (it.isMergedClip) {
                    mediaList.add(copyInfo)
                } else {
                    val firstMap = mediaList.find { clip -> clip.mapIndex == copyInfo.mapIndex }
                    if (firstMap == null) {
                        mediaList.add(copyInfo)
                    }
                }
            }
            // Each template clip receives the fields of the submitted media in its slot. Its uuid
            // is saved and restored so the entry keeps its identity.
            clipList.forEach { copyInfo ->
                mediaList.find { copyInfo.mapIndex == it.mapIndex }?.let {
                    val uuid = copyInfo.uuid
                    it.deepCopy(copyInfo)
                    copyInfo.uuid = uuid
                }
            }
            // The flag picks a V2 TemplateProject or a V1 ProTemplate. Both start fresh
            // (loadExists = false) from mediaList, with the preview's mute setting.
            if (TemplateEditViewModel.enableTemplateV2Project) {
                HistoryProject.template(
                    templateId = viewModel.templateId,
                    clipInfos = mediaList,
                    type = ProjectType.TemplateProject,
                    loadExists = false,
                    mute = viewModel.allMute
                )
            } else {
                HistoryProject.templateV1(
                    templateId = viewModel.templateId,
                    clipInfos = mediaList,
                    type = ProjectType.ProTemplate,
                    loadExists = false,
                    mute = viewModel.allMute
                )
            }
            // Runs only after the project has been written in the same coroutine.
            startMainActivity()
        }
    }

    override fun confirmSelection() {
        val selectedList = ArrayList(mediaItemSelectAdapter.items)
        // Slots still unfilled have a blank localPath.
        val fixedClips = arrayListOf<MediaInfo>()
        selectedList.forEach {
            if (it.localPath.isBlank()) {
                fixedClips.add(it)
            }
        }
        if (fixedClips.isNotEmpty()) {
            // Find the maximum fixedDurationMs in the fixedClips list
            val maxDurationMs = fixedClips.maxOf { it.fixedDurationMs }
            // The confirm is refused only when every selected item is shorter than the longest
            // unfilled slot's fixed duration. The seconds shown are cut to tenths: 3250 ms gives
            // 3250/100 = 32, then 32/10f = 3.2.
            if (selectedList.all { it.durationMs < maxDurationMs }) {
                val formatSeconds = (maxDurationMs / 100).toInt() / 10f
                val msg = getString(
                    R.string.vidma_template_needs_a_clip_of_minimum,
                    "$formatSeconds"
                )
                // The toast is throttled to once per 3000 ms through the shared
                // KeyboardUtils.lastToastTime.
                if ((System.currentTimeMillis() - KeyboardUtils.lastToastTime) > 3000L) {
                    KeyboardUtils.lastToastTime = System.currentTimeMillis()
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).apply {
                        show()
                    }
                }
                return
            }
        }
        // Before the archive is ready, the dialog is shown at most once; the tag lookup stops
        // repeated taps from stacking dialogs. A new download starts only from IDLE, so a running
        // one is not restarted, while one that failed and reset to IDLE is retried.
        if (downloadState.get() == STATE_READY) {
            super.confirmSelection()
        } else {
            isSubscriptionLayoutVisible = true
            if (supportFragmentManager.findFragmentByTag("DownloadProgressFragment") == null) {
                val dialog = DownloadProgressFragment()
                dialog.selectedListLiveData = progressLiveData
                dialog.type = "template"
                dialog.isPendingMode = true
                dialog.show(supportFragmentManager, "DownloadProgressFragment")
                m_2.j0("ve_10_3_slideshow_video_page_dl_show")
            }
            if (downloadState.get() == STATE_IDLE) {
                startTemplateDownload()
            }
        }
    }

    override fun initViews() {
        // A missing intent or extra leaves an empty template id.
        viewModel.templateId = intent?.getStringExtra("template_id").orEmpty()
        binding.ivNext.isEnabled = false
        binding.ivNext.setOnClickAction {
            confirmSelection()
        }
        setupSelectedList(binding.rvSelectedList)
        // Next stays disabled while any slot has neither stockInfo nor a localPath.
        getAlbumViewModel().selectedMediaList.observe(this) {
            binding.ivNext.isEnabled =
                it.none { media -> media.stockInfo == null && media.localPath.isBlank() }
        }
        // The call runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            RefreshSelectedClipsCoroutine(this@MaterialTemplateSelectActivity)()
        }
        binding.root.addOnAttachStateChangeListener(ViewAttachListener(this))
    }

    private suspend fun checkOebClips() {
        val id = intent?.getStringExtra("template_id")
        // Without a template id, clipList is left untouched.
        if (id == null) {
            j_2.C(this, "template error!")
            return
        }
        // The template is loaded on the IO dispatcher. A null result skips both clip lists below,
        // and clipList is only re-sorted.
        val templateBean = withContext(Dispatchers.IO) {
            TemplateImportUtil.loadTemplate(id)
        }
        // Collects merged template videos, keeping only the first video for each path.
        val list = mutableListOf<TemplateVideo>()
        templateBean?.videos?.forEach {
            if (it.isMergedClip) {
                if (list.isNotEmpty() && list.any { clip -> clip.path == it.path }) {
                    return@forEach
                }
                list.add(it)
            }
        }
        // Picture-in-picture clips that are neither fixed nor placeholders become replaceable. A
        // clip counts as merged when some merged video's path contains its localPath as a
        // substring.
        templateBean?.data?.pipClipInfoList?.filter { !it.fixed && !it.placeholder }?.forEach {
            it.isMergedClip = list.any { clip ->
                clip.path.contains(it.localPath)
            }
            clipList.add(it)
        }
        // Main-track clips follow the same rule, and freeze frames are also excluded.
        templateBean?.data?.videoClipInfoList?.filter { !it.fixed && !it.placeholder && !it.isFreezeFrame }
            ?.forEach {
                it.isMergedClip = list.any { clip ->
                    clip.path.contains(it.localPath)
                }
                clipList.add(it)
            }
        // Sorting happens after both lists are appended, so picture-in-picture and main clips end
        // up interleaved in comparator order.
        clipList.sortWith(TemplateImportUtil.mediaComparator)
    }

    fun startTemplateDownload() {
        val downloadUrl = intent?.getStringExtra("download_url")
        // With no URL or no id, the state is READY at once, so a confirm goes ahead without any
        // download.
        if (downloadUrl.isNullOrBlank()) {
            downloadState.set(STATE_READY)
            return
        }
        val id = intent?.getStringExtra("template_id")
        if (id.isNullOrBlank()) {
            downloadState.set(STATE_READY)
            return
        }
        // DOWNLOADING is set before either branch, so a confirm made during the check or download
        // waits instead of starting another.
        downloadState.set(STATE_DOWNLOADING)
        // An archive already on disk is verified with checkDownload on the IO dispatcher. A failed
        // check resets the state to IDLE.
        if (TemplateImportUtil.isTemplateDownloaded(id)) {
            if (LogConfig.isLoggable(4)) {
                Log.i("MaterialTemplateSelectActivity", "template has downloaded")
                if (LogConfig.recordLogs) {
                    LogHelper.logInfo("MaterialTemplateSelectActivity", "template has downloaded")
                }
            }
            lifecycleScope.launch(Dispatchers.IO) {
                downloadState.set(if (TemplateImportUtil.checkDownload(id)) STATE_READY else STATE_IDLE)
            }
        } else {
            val to = ResolvableUrl(downloadUrl, false).resolve()
            // Unpacks the archive when it arrives, sets the state and moves a waiting confirm on.
            lifecycleScope.launch {
                extractTemplate(to, id)
            }
        }
    }

    override fun onStockMediaPicked(mediaInfo: MediaInfo) {
        // Clears the slot that held the removed media.
        val index = mediaItemSelectAdapter.items.indexOf(mediaInfo)
        if (index >= 0) {
            // The blank clip keeps the slot's fixed duration, merge flag, trim-in and mapIndex, so
            // the slot is empty again but still has its constraints.
            val emptyClip = MediaInfo()
            emptyClip.mediaType = 0
            emptyClip.fixedDurationMs = mediaInfo.fixedDurationMs
            emptyClip.isMergedClip = mediaInfo.isMergedClip
            emptyClip.trimInMs = mediaInfo.trimInMs
            emptyClip.mapIndex = mediaInfo.mapIndex
            // Template clips are matched by the adapter position, not by mediaInfo.mapIndex. They
            // take the blank data but keep their uuid.
            clipList.filter { clipInfo -> clipInfo.mapIndex == index }.forEach { clipInfo ->
                val uuid = clipInfo.uuid
                emptyClip.deepCopy(clipInfo)
                clipInfo.uuid = uuid
            }
            mediaItemSelectAdapter.items[index] = emptyClip
            mediaItemSelectAdapter.notifyItemChanged(index)
            val albumVM = getAlbumViewModel()
            val list = mediaItemSelectAdapter.items
            // Pushing the reindexed list runs the observer set in initViews, which disables Next
            // now that a slot is empty.
            AlbumViewModel.reindexSelection(list)
            albumVM.selectedMediaList.value = list
        }
    }

    override fun onStockMediaPreview(mediaInfo: MediaInfo) {
        // no-op
    }

    override fun onStockMediaDownload(info: MediaInfo) {
        // Clips of 300 ms or less are rejected before any work is done.
        if (info.durationMs <= 300L) {
            val msg = getString(R.string.vidma_video_too_short_to_add)
            j_2.C(this, msg)
            return
        }

        // Runs when the media has no stockInfo or its stockInfo is a prepared BaseMaterial.
        // MediaRepository.lock is acquired with this activity before the format update.
        // replaceClip runs in every case.
        if (info.stockInfo.let { it == null || (it as? BaseMaterial)?.isPrepared() == true }) {
            MediaRepository.lock.acquire(this)
            MediaRepository.updateFormatSilently(StreamingContextProvider.getStreamingContext(), info)
        }
        replaceClip(info)
    }

    /**
     * Places info into the first empty slot. With no empty slot it does nothing.
     */
    fun replaceClip(info: MediaInfo) {
        val list = mediaItemSelectAdapter.items
        val firstIndex = list.indexOfFirst { it.stockInfo == null && it.localPath.isBlank() }
        if (firstIndex < 0) {
            return
        }
        val rvSelectedList = findViewById<RecyclerView>(R.id.rvSelectedList) ?: return
        val original = list[firstIndex]
        // Media shorter than the slot's fixed duration is removed from the album selection and the
        // required length is shown. For example, a fixed 5000 ms shows 5.0.
        if (info.durationMs < original.fixedDurationMs) {
            getAlbumViewModel().removeMedia(info, false)
            val formatSeconds = (original.fixedDurationMs / 100).toInt() / 10f
            val msg = getString(R.string.vidma_please_add_clip_above, "$formatSeconds")
            j_2.C(this, msg)
            return
        }
        // The media takes the slot's constraints and mapIndex, so later matching against clipList
        // still finds it.
        info.fixedDurationMs = original.fixedDurationMs
        info.isMergedClip = original.isMergedClip
        info.trimInMs = original.trimInMs
        info.mapIndex = original.mapIndex
        // Template clips whose mapIndex equals this position receive info's data but keep their
        // uuid.
        clipList.filter { clipInfo -> clipInfo.mapIndex == firstIndex }.forEach { clipInfo ->
            val uuid = clipInfo.uuid
            info.deepCopy(clipInfo)
            clipInfo.uuid = uuid
        }
        list[firstIndex] = info
        mediaItemSelectAdapter.notifyItemChanged(firstIndex)
        // Posting lets the changed item be laid out before scrolling.
        rvSelectedList.post { rvSelectedList.smoothScrollToPosition(firstIndex) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        m_2.j0("ve_10_3_slideshow_video_page_show")

        getAlbumViewModel().isFirstRun = true
        // Starting the download at creation gives it time to finish before the user confirms.
        startTemplateDownload()
    }

    override fun onDestroy() {
        super.onDestroy()
        m_2.j0("ve_10_3_slideshow_video_page_close")
    }

    override val initialPage get() = 1

    override fun onMediaListChanged(errorMediaList: List<MediaInfo>) {
        val stockVM = getStockViewModel()
        // With no stock downloads active or pending, the selection is submitted at once. Otherwise
        // every current slot item is passed to downloadAll.
        if (stockVM.activeDownloads.isEmpty() && stockVM.pendingDownloads.isEmpty()) {
            submitSelectedMedia()
        } else {
            val selectedMedia = mediaItemSelectAdapter.items.toList()
            isSubscriptionLayoutVisible = true
            getStockViewModel().downloadAll(this, selectedMedia, false)
        }
    }

}
