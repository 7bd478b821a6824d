/*
 * Keeps the export and result page state: the exported file's path, name, error and start time,
 * holders for the result path and finished flag, and the share targets that were found.
 * startExport clears the last outcome and sets or removes the GIF encoder attachments. It drops a
 * trailing placeholder clip, refitting pip and audio clips, then runs ExportLaunchBlock on the IO
 * dispatcher. The click handlers act on exportFilePath and build content URIs with getFileUri,
 * while shareToApp looks apps up in the list that prepareMediaList loads once.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.f_2
import androidx.fragment.app.i0_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synerix.android.media.editorbase.meishe.AudioInPointCheckLambda
import com.synerix.android.media.editorbase.meishe.AudioOutPointClampLambda
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.PipInPointCheckLambda
import com.synerix.android.media.editorbase.meishe.PipOutPointClampLambda
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.mvmaker.base.AtlasFileProvider
import com.synerix.android.mvmaker.base.shareContent
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.storage.FolderPickerActivity
import com.synerix.android.mvmaker.mveditor.template.TemplateExporter
import com.google.common.base.m_2
import com.vidma.editor.R
import share.ShareParams as d1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.Loading
import timeline.TimelineUtils
import app.util.CommonUtils
import kotlin.jvm.internal.Ref
import java.io.File

class ExportViewModel : ViewModel() {

    companion object {
        /**
         * Builds a content URI for a path through AtlasFileProvider, using the application's
         * package name plus .fileProvider as the authority; for package a.b that gives
         * a.b.fileProvider.
         */
        @JvmStatic
        fun getFileUri(context: Context, filePath: String): Uri {
            val applicationContext = context.applicationContext
            return AtlasFileProvider.getUriForFile(
                applicationContext,
                applicationContext.packageName + ".fileProvider",
                File(filePath)
            )
        }
    }

    var isExporting = false

    /**
     * Path of the finished export, reset to null by both export starts. onShareClick needs it
     * non-null and the move and save-as handlers need it non-blank, or they open nothing.
     */
    var exportFilePath: String? = null

    var exportFileName: String? = null

    var exportErrorMessage: String? = null

    /**
     * Wall-clock milliseconds at which exportProject began; it is 0 until then and startExport
     * does not reset it.
     */
    var exportStartTime: Long = 0L

    /** A name chosen for the exported item; unset (null) until one is given. */
    val displayName = androidx.lifecycle.p0_2<String?>()

    /** The exported file's own name (of exportFilePath), shown when no displayName is set. */
    val defaultName: String
        get() = exportFilePath?.let { java.io.File(it).name } ?: ""

    /**
     * Chooses template_result over editpage_result as the share label, and turns on the extra
     * slideshow result events in the share, move and save-as handlers.
     */
    var isSlideshow = false

    /**
     * startExport resets this to false before it launches, so a finished flag from the previous
     * export does not carry over.
     */
    @JvmField val exportingState = androidx.lifecycle.p0_2(false)

    /** [exportingState] (true once the export has finished) as the back handling reads it. */
    val exportDone: androidx.lifecycle.p0_2<Boolean> get() = exportingState

    /**
     * Filled in the background by ExportListLoadCoroutine. shareToApp finds target apps in it by
     * package name, and a non-empty list makes prepareMediaList skip loading.
     */
    val pendingMediaList = ArrayList<ShareAppInfo>()

    /** pendingMediaList (the share targets found for the export) under the name its loader fills. */
    val pendingList get() = pendingMediaList

    val shareEnabled = androidx.lifecycle.p0_2(false)

    val saveEnabled = androidx.lifecycle.p0_2(false)

    /** Set from the project when the export page opens (whether it holds non-commercial audio). */
    val canShare = androidx.lifecycle.p0_2(false)

    /**
     * Used as the share type by both onShareClick and shareToApp; it defaults to any video.
     */
    var mimeType = "video/*"

    val exportResult = androidx.lifecycle.p0_2<String?>()

    /** [exportFilePath] under the name the export result collector keeps the first reported path by. */
    var exportPath: String?
        get() = exportFilePath
        set(value) { exportFilePath = value }

    /** [exportResult] (the path the result card shows) as the export result collector reads it. */
    val displayPath: androidx.lifecycle.p0_2<String?> get() = exportResult

    /** [exportingState] (true once the export has finished) as the export result collector sets it. */
    val exportCompleted: androidx.lifecycle.p0_2<Boolean> get() = exportingState

    /** Set once the finished export's rating, reward consumption and promotion have run. */
    var ratingTriggered = false

    val loadingState = androidx.lifecycle.p0_2(false)

    /** Whether the result page shows the watermark and its removal prompt (null until the first export ends). */
    val watermarkVisible = androidx.lifecycle.p0_2<Boolean>()

    /** [watermarkVisible] under the name the watermark dialog sets it by. */
    val showWatermark get() = watermarkVisible

    /**
     * Before a template export (TemplateCompileFragment runs it on the IO dispatcher): drops the
     * last export's path, error and result, as startExport does, so the page never shows an old
     * outcome. The result is posted because this runs off the main thread.
     */
    fun prepareExport(project: MediaEditProject, exportParam: ExportParam) {
        exportFilePath = null
        exportErrorMessage = null
        exportResult.postValue(null)
    }

    /**
     * Starts an export from the editor. It clears the last outcome by setting the holders directly
     * (prepareExport posts instead), emits Loading(0) and adjusts the project. It then launches
     * ExportLaunchBlock with the parameters, the project, the cover result and this view model.
     */
    fun startExport(project: MediaEditProject, exportParam: ExportParam) {
        exportFilePath = null
        exportErrorMessage = null
        exportResult.value = null
        exportingState.value = false
        project.stateFlow.tryEmit(Loading(0))
        val attachmentMap = project.attachmentMap
        // The GIF attachment keys are removed for a video export so that keys left by an earlier
        // GIF export do not change this export's encoder.
        if (exportParam.exportGif) {
            attachmentMap["video encoder name"] = "gif"
            attachmentMap["gif stats mode"] = "diff"
        } else {
            attachmentMap.remove("video encoder name")
            attachmentMap.remove("gif stats mode")
        }
        // The cover result is taken before the timeline is trimmed below, and it is handed to the
        // export block.
        val state = project.engineHolder.getCoverResult()
        // The pair is (pip clips changed, audio clips changed). It stays (false, false) if
        // keepPlaceholder is set, checkEnabled returns null, the clip counts differ, the last item
        // is no placeholder, or no item is left after the removal.
        val keepPlaceholder = if (exportParam.keepPlaceholder) {
            false to false
        } else {
            val checkResult = project.checkEnabled()
            if (checkResult == null) {
                false to false
            } else {
                StreamingContextController.stop()
                val track = TimelineUtils.getMainTrack(project.timeline)
                val mediaInfoList = project.mediaInfoList
                // Equal counts mean the last media info describes the track's last clip. With 5
                // clips and 5 infos, clip 4 is removed.
                if (track.clipCount != mediaInfoList.size) {
                    false to false
                } else {
                    val lastInfo = mediaInfoList.lastOrNull()
                    if (lastInfo != null && lastInfo.placeholder) {
                        // Drop the trailing placeholder clip, then fit pip and audio clips to the new end.
                        track.removeClip(track.clipCount - 1, false)
                        // mediaInfoList is read again only after the sync, so newLastInfo is the
                        // clip that now ends the track.
                        project.syncClipsFromTrack()
                        val newLastInfo = mediaInfoList.lastOrNull()
                        if (newLastInfo == null) {
                            false to false
                        } else {
                            // That clip's out point is the new end of the video. Each list gets a
                            // check lambda and a clamp lambda with this end and a BooleanRef,
                            // which is read afterwards as whether that list changed.
                            val outPointMs = newLastInfo.outPointMs
                            val pipChanged = Ref.BooleanRef()
                            MediaEditUtils.processItems(
                                project.pipClipList,
                                PipInPointCheckLambda(outPointMs, pipChanged),
                                PipOutPointClampLambda(outPointMs, pipChanged)
                            )
                            val audioChanged = Ref.BooleanRef()
                            MediaEditUtils.processItems(
                                project.audioClipList,
                                AudioInPointCheckLambda(outPointMs, audioChanged),
                                AudioOutPointClampLambda(outPointMs, audioChanged)
                            )
                            pipChanged.element to audioChanged.element
                        }
                    } else {
                        false to false
                    }
                }
            }
        }
        // Audio tracks are rebuilt, and the pip track change is announced, only when the matching
        // list changed.
        val (needPipFilter, needAudioFilter) = keepPlaceholder
        if (needAudioFilter) {
            project.rebuildAudioTracks(true)
        }
        if (needPipFilter) {
            MediaEditProject.notifyPipTrackChanged(project)
        }

        // Running in viewModelScope on the IO dispatcher keeps the export off the main thread and
        // cancels it when the view model is cleared.
        viewModelScope.launch(
            Dispatchers.IO,
            block = ExportLaunchBlock(exportParam, project, state, this)
        )
    }

    /**
     * Template export path: it emits Loading(0), stamps exportStartTime, runs
     * TemplateExporter.exportTemplate and emits Loading(5) once that returns.
     */
    suspend fun exportProject(project: MediaEditProject, exportParam: ExportParam) {
        project.stateFlow.tryEmit(Loading(0))
        exportStartTime = System.currentTimeMillis()
        TemplateExporter(project, exportParam).exportTemplate()
        project.stateFlow.tryEmit(Loading(5))
    }

    fun prepareMediaList(fragmentManager: i0_2) {
        // A non-empty list returns at once, so the share targets are loaded only once.
        if (pendingMediaList.size > 0) {
            return
        }
        pendingMediaList.clear()
        viewModelScope.launch(
            Dispatchers.Default,
            block = ExportListLoadCoroutine(fragmentManager, this)
        )
    }

    /**
     * Shares the exported file as a content URI with mimeType through shareContent, and logs
     * ShareFailedMessage when shareContent returns false. Without exportFilePath it does nothing.
     */
    fun onShareClick(view: View) {
        val filePath = exportFilePath ?: return
        val context = view.context
        val mimeType = this.mimeType
        val str = if (isSlideshow) "template_result" else "editpage_result"
        m_2.l0("ve_1_5_3_export_share", MoreEventBundle(str))
        val contentUri = getFileUri(context, filePath)
        // The broadcast PendingIntent carries the action app_global_share_action with request code
        // 102; only its IntentSender is passed to shareContent.
        val broadcast = PendingIntent.getBroadcast(
            context,
            102,
            Intent("app_global_share_action"),
            201326592
        )
        val intentSender = broadcast.intentSender
        val intent = d1_2(1).apply {
            this.e = arrayListOf(contentUri)
            this.b = mimeType
            this.d = true
        }
        if (!shareContent(context, intent, intentSender)) {
            CommonUtils.logError("***", com.synerix.android.mvmaker.mveditor.export.preview.v2.ShareFailedMessage.shareFailedInstance)
        }
    }

    /**
     * Shares the file at the path given as uri with the app whose package is packageName, if
     * pendingMediaList holds it. Otherwise it shows the vidma_share_tips toast with appName. The
     * slideshow tap event is sent in either case.
     */
    fun shareToApp(
        context: Context,
        uri: String,
        packageName: String,
        appName: String?
    ) {
        val targetPackage = ShareHelper.findAppInfo(
            packageName,
            pendingMediaList
        )
        if (targetPackage != null) {
            ShareHelper.shareToApp(
                context,
                targetPackage,
                mimeType,
                getFileUri(context, uri),
                ""
            )
            val action = if (isSlideshow) {
                "template_result"
            } else {
                "editpage_result"
            }
            m_2.l0("ve_1_5_3_export_share", AppEventBundle(action, appName))
        } else {
            Toast.makeText(context, context.getString(R.string.vidma_share_tips, appName), Toast.LENGTH_SHORT).show()
        }
        if (isSlideshow) {
            m_2.l0("ve_10_4_slideshow_result_func_tap", AppTypeEventBundle(appName))
        }
    }

    /**
     * Opens FolderPickerActivity to move the exported file, passing f_2(11, activity, this) as the
     * result callback. It returns after the moveto event when the view's context is not an
     * ExportActivity, and launches nothing when exportFilePath is null or blank.
     */
    fun onMoveToClick(view: View) {
        m_2.j0("ve_1_5_3_export_moveto")
        val activity = view.context as? ExportActivity ?: return
        val filePath = exportFilePath
        if (!filePath.isNullOrBlank()) {
            val result =
                activity.activityResultRegistry.register(
                    "move_media",
                    ActivityResultContracts.StartActivityForResult(),
                    f_2(11, activity, this)
                )
            result.launch(
                Intent(activity, FolderPickerActivity::class.java).putExtra("file_path", filePath)
                    .putExtra("folder_action", "move")
            )
            if (isSlideshow) {
                m_2.l0("ve_10_4_slideshow_result_func_tap", ExportEventLambda.MOVE_TO)
            }
        }
    }

    /**
     * Opens FolderPickerActivity with the save action through startActivity, so no result comes
     * back here. It launches nothing when exportFilePath is null or blank.
     */
    fun onSaveAsClick(view: View) {
        m_2.j0("ve_1_5_2_export_saveas")
        val filePath = exportFilePath
        if (!filePath.isNullOrBlank()) {
            val context = view.context
            val intent = Intent(context, FolderPickerActivity::class.java)
            intent.putExtra("file_path", filePath)
            intent.putExtra(
                "folder_action", "save"
            )
            context.startActivity(intent)
            if (isSlideshow) {
                m_2.l0(
                    "ve_10_4_slideshow_result_func_tap",
                    ExportEventLambda.SAVE_AS
                )
            }
        }
    }
}
