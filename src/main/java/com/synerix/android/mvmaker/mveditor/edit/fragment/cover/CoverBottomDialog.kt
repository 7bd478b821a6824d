/*
 * Hosts the cover editor panel. onCreate builds a separate pending project from the current one,
 * with copied clips, picture-in-picture clips, filters and captions plus a one-second still image
 * clip. It publishes that project as StreamingProjectManager.pendingProject for the pager's pages
 * to work on. onViewCreated wires the header buttons and a tab-driven pager, then puts the cover's
 * saved captions and stickers onto the pending project. A snapshot taken in onCreate lets the back
 * path restore the cover before the panel is removed, and onDestroy finishes and clears the
 * pending project.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.NvsResourceInstaller
import com.synerix.android.media.editorbase.base.CoverInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.ad.ActivityAdCounter
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.StringArrayPickListener
import com.vidma.editor.R
import app.databinding.TabPagerBinding
import logging.LogUtils
import report.ErrorReporter
import tabs.TabPagerMediator
import timeline.TimelineUtils
import app.reflect.ViewExtensions.Companion.copyList
import java.io.File

class CoverBottomDialog : Fragment() {

    companion object {
        const val INITIAL_TAB = 0
    }

    lateinit var binding: TabPagerBinding
    /**
     * Told onConfirm each time a view is created and onDismiss when the panel is removed;
     * dismissDialog clears it.
     */
    @JvmField var callback: CoverSheetListener? = null
    /**
     * This is the current project's own coverInfo when it has one, so edits land on that project
     * directly. Otherwise it is a fresh CoverInfo that onCreate does not store on the project.
     */
    @JvmField var coverInfo: CoverInfo? = null
    @JvmField var oldProjectName = "old_proj"
    private var tabMediator: TabPagerMediator? = null

    /**
     * Snapshot taken in onCreate. The back path restores fields from it, and onViewCreated uses it
     * to choose the starting page.
     */
    @JvmField var coverInfoCopy: CoverInfo? = null

    /**
     * Copies only captionItems, imageSrcFile, sourceType and stickerItems back from the snapshot,
     * so other fields changed in the panel keep their new values. The left header icon runs it
     * too.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            coverInfoCopy?.let { copy ->
                coverInfo?.apply {
                    captionItems = copy.captionItems
                    imageSrcFile = copy.imageSrcFile
                    sourceType = copy.sourceType
                    stickerItems = copy.stickerItems
                }
            }
            dismissDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a current project, the panel removes itself and coverInfo stays null.
        val project = StreamingProjectManager.currentProject
        if (project == null) {
            dismissDialog()
            return
        }
        coverInfo = project.coverInfo ?: CoverInfo()
        coverInfoCopy = coverInfo?.copy()

        val pendingProject = MediaEditProject(
            project.pixelX, project.baseSize, project.aspectRatio,
            project.pixelHeight, project.ratioInfo, 1
        )
        pendingProject.init()
        pendingProject.mediaType = 20170011
        // Placeholder clips below take this default path. A valid cover file replaces it before
        // the still clip is built.
        var corePath = "assets:/cover_image_default.png"
        // Placeholder clips in this list get the default image as their path and lose the
        // placeholder flag before the timeline is rebuilt from them.
        val mediaInfos = copyList(project.mediaInfos).also {
            it.forEach { info ->
                if (info.placeholder) {
                    info.placeholder = false
                    info.localPath = corePath
                }
            }
        }
        pendingProject.rebuildTimeline(requireContext(), mediaInfos)
        // The vfx of each picture-in-picture filter effect and of each filter is cleared before
        // handover. rebuildVideoFx below then runs on the pending project.
        pendingProject.setPipClipList(copyList(project.pipClips).apply {
            forEach { pipClip ->
                pipClip.filterData.fxList?.forEach {
                    it.vfx = null
                }
            }
        })
        pendingProject.setFilterList(copyList(project.filterInfos).apply {
            forEach {
                it.vfx = null
            }
        })

        // Only CaptionInfo and CompoundCaptionInfo are copied; any other caption type is left out
        // of the cover.
        val captionList = arrayListOf<BaseCaptionInfo>()
        project.captionList.forEach {
            when (it) {
                is CaptionInfo -> captionList.add(it.copy())
                is CompoundCaptionInfo -> captionList.add(it.copy())
                else -> {}
            }
        }
        pendingProject.setCaptionList(captionList)
        captionList.forEach { captionInfo ->
            com.bumptech.glide.c_2.e(pendingProject, captionInfo)?.let {
                pendingProject.dirtySet.add(it)
            }
        }
        pendingProject.rebuildVideoFx(false)
        MediaEditProject.notifyPipTrackChanged(pendingProject)

        // From here the pending project is shared state. CoverImageFragment seeks it, grabs frames
        // from it and replaces its last clip, and onDestroy finishes and clears it.
        StreamingProjectManager.pendingProject = pendingProject
        // An invalid or missing cover file falls back to the default image
        val coverFile = coverInfo?.imageSrcFile?.takeIf { coil.fetch.d_2.C(it) } ?: ""
        if (!TextUtils.isEmpty(coverFile)) {
            corePath = coverFile
        }
        // Builds a one-second image clip at corePath, timed from the last clip's end. For example,
        // a last clip ending at 12000 ms gives in 12000 and out 13000.
        StreamingProjectManager.pendingProject?.let { pending ->
            val file = File(corePath)
            val imageInfo = MediaInfo().apply {
                localPath = corePath
                mediaType = 1
                name = file.name
                size = file.length().toInt()
                mimeType = ""
                bucketName = "DEFAULT"
                artist = ""
                durationMs = 1000L
                trimOutMs = durationMs
            }
            val clips = pending.mediaInfos
            if (LogUtils.isLoggable(2)) {
                Log.v("CoverBottomDialog", "init DEFAULT Image")
                if (LogUtils.writeToFile) {
                    LogHelper.log("CoverBottomDialog", "init DEFAULT Image")
                }
            }
            val index = clips.size - 1
            // An empty clip list gives index -1, so the error is reported and no still clip is
            // inserted.
            if (index < 0) {
                ErrorReporter.reportE(
                    ArrayIndexOutOfBoundsException("length=${clips.size}; index=$index")
                )
            } else {
                imageInfo.inPointMs = clips[index].outPointMs
                imageInfo.outPointMs = imageInfo.inPointMs + imageInfo.durationMs
                pending.insertClips(requireContext(), index, listOf(imageInfo), true, false)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_cover_bottom_panel,
            container,
            false
        )


        return binding.root
    }

    /**
     * Clearing the shared reference turns CoverImageFragment's calls on the pending project into
     * no-ops. The current project's cover timeline is updated only when ActivityAdCounter reports
     * a started activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        StreamingProjectManager.pendingProject?.let {
            it.finishProject()
        }
        StreamingProjectManager.pendingProject = null
        if (ActivityAdCounter.hasStartedActivity()) {
            StreamingProjectManager.currentProject?.let {
                TimelineUtils.updateCoverTimeline(-1L, it.timeline, 0)
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with addCallback in onViewCreated, so a recreated view leaves no earlier
        // registration behind.
        backPressCallback.remove()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Detached while paused; onResume reattaches only if the mediator reports it is not
        // attached.
        tabMediator?.detach()
    }

    override fun onResume() {
        super.onResume()
        tabMediator?.run {
            if (!attached) {
                attach()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered without a lifecycle owner, so nothing removes it automatically; onDestroyView
        // removes it by hand.
        activity?.let {
            it.onBackPressedDispatcher.addCallback(backPressCallback)
        }

        callback?.onConfirm()

        binding.leftIcon.setOnClickListener {
            backPressCallback.handleOnBackPressed()
        }

        binding.rightIcon.setOnClickListener(CoverClickListener(this, 1))

        binding.linearPanel.setOnClickListener(CoverClickListener(this, 4))

        // rightPanel is the Reset button (recover), leftPanel the Text button (lLTxt).
        binding.rightPanel.setOnClickListener(CoverClickListener(this, 2))

        binding.leftPanel.setOnClickListener {
            // With sourceType 2 the text button does nothing.
            if (coverInfo?.sourceType == 2) {
                return@setOnClickListener
            }
            CoverClickListener(this, 3).onClick(it)
        }

        binding.viewPager.apply {
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            isUserInputEnabled = false
            adapter = CoverPagerAdapter(this@CoverBottomDialog, this@CoverBottomDialog)
        }
        // A snapshot with sourceType 2 opens on page 1, any other on INITIAL_TAB; false skips the
        // scroll animation.
        val openRecord = coverInfoCopy?.sourceType == 2
        binding.viewPager.setCurrentItem(if (openRecord) 1 else INITIAL_TAB, false)

        val tabTitles = resources.getStringArray(R.array.tab_cover)
        val tabConfigStrategy = StringArrayPickListener(1, tabTitles)
        val mediator = TabPagerMediator(binding.tabLayout, binding.viewPager, tabConfigStrategy)
        tabMediator = if (mediator.attached) mediator else mediator.apply {
            attach()
        }
        StreamingProjectManager.pendingProject?.let { project ->
            coverInfo?.let { info ->
                // 初始化字幕和贴纸
                info.captionJsonModelList?.forEach {
                    // Each restored caption spans 0 to durationUs with zValue 1. A null result is
                    // logged with its model, and that model is not bound.
                    val captionInfo =
                        project.addModularCaption2(it, 0, project.durationUs)
                    captionInfo?.zValue = 1f
                    if (captionInfo == null) {
                        LogUtils.logError("CoverExtension", CaptionRestoreErrorLog(it))
                    }
                    if (captionInfo != null) {
                        it.onFxBound(captionInfo)
                    }
                }
                project.notifyCaptionChanged()

                val (path, installId) = NvsResourceInstaller.installAssetPackage(
                    3,
                    "assets:/sticker_template/D00F5294-C0A8-4F0D-937A-1F458D340792.1.animatedsticker",
                    "assets:/sticker_template/D00F5294-C0A8-4F0D-937A-1F458D340792.lic",
                    true
                )
                // Stickers are placed only for install results 0 or 2, using the returned path.
                // Any other result skips them, while the captions added above stay.
                if (installId == 0 || installId == 2) {
                    info.stickerList?.forEach {
                        com.google.common.base.m_2.y0(it, project, path.toString())
                    }
                    project.notifyStickerChanged()
                }
            }
        }
    }

    fun dismissDialog() {
        // The callback is told first, then the fragment is removed. commitAllowingStateLoss lets
        // this run after the activity saved its state, where commit would throw. Because callback
        // is cleared, a second call does not notify again.
        callback?.onDismiss()
        activity?.run {
            supportFragmentManager.beginTransaction()
                .remove(this@CoverBottomDialog)
                .commitAllowingStateLoss()
        }
        callback = null
    }

}
