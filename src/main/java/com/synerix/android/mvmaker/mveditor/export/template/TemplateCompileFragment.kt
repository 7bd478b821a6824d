/*
 * Runs the template export screen. On first creation it checks the current streaming project,
 * reads export parameters from the launching intent, removes the timeline watermark and starts the
 * export coroutine on the IO dispatcher. After recreation it does not export again; it restores
 * the export path, start time and cover file name from saved state. The view previews the first
 * clip or the cover in a progress bar and collects the project's state flow while started.
 * exportTemplatePackage then moves the cover and video into the template directory, zips that
 * directory and hands off to the success handler on the main thread.
 */
package com.synerix.android.mvmaker.mveditor.export.template

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import keyboard.KeyboardUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.edit.DismissListener
import com.synerix.android.mvmaker.mveditor.edit.PositiveActionClickListener
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import com.synerix.android.mvmaker.mveditor.export.ExportParam
import com.synerix.android.mvmaker.mveditor.export.ExportViewModel
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.vidma.editor.R
import app.databinding.ExportStatusBinding
import extensions.setOnClickAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.isFileLogEnabled as debugEnabled
import logging.isLevelEnabled as debugLevelEnabled
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import app.result.Result
import java.io.File

/**
 * Shares ExportViewModel with the host activity, so export results, start time and file names are
 * held there rather than in this fragment and are also written to the saved-state keys used below.
 */
class TemplateCompileFragment : Fragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    val viewModel: ExportViewModel by activityViewModels()
    lateinit var binding: ExportStatusBinding
    var currentIndex = -1
    var progressHolder: Result? = null
    /**
     * Keeps the default parameters unless the launching intent carries an "export_param" extra
     * that yields an ExportParam.
     */
    var exportParam = ExportParam.defaultParam()
    @JvmField var alertDialog: AlertDialog? = null
    /**
     * Read once when the fragment is constructed, so a settings change during an export does not
     * alter the package format.
     */
    private val encryptExport = AppSettings.encryptEnabled
    private val backPressedCallback = androidx.activity.ScreenBackCallback(this, 15)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity ?: return
        val project = StreamingProjectManager.currentProject
        // Finishes the host when there is no project, when checkEnabled() gives anything but true
        // (including null), or when the project has no media, because later code reads
        // mediaInfos[0].
        if (project == null || project.checkEnabled() != true || project.mediaInfos.isEmpty()) {
            activity.finish()
            return
        }
        activity.intent?.extras?.let { extras ->
            (app.shared.j_2.n(extras, "export_param", ExportParam::class.java) as ExportParam?)?.let {
                exportParam = it
            }
        }
        viewModel.prepareMediaList(activity)

        // The export is started only on a fresh creation; on recreation the running export is left
        // alone and only its recorded values are restored.
        if (savedInstanceState == null) {
            WatermarkHelper.watermarkWidth
            val timeline = project.timeline
            // Streaming is stopped before the watermark is deleted from the timeline, so the
            // timeline is not changed while the context is running.
            StreamingContextController.stopSync()
            timeline.deleteWatermark()
            // The host result is set to OK up front whenever the project has a placeholder clip or
            // a cover.
            if (project.hasPlaceholderClip() || project.coverInfo != null) {
                activity.setResult(Activity.RESULT_OK)
            }
            // Launched in lifecycleScope, so the export coroutine is cancelled when this fragment
            // is destroyed.
            lifecycleScope.launch(Dispatchers.IO, block = ExportTaskCoroutine(project, this))
        } else {
            // Warns only when log level 5 is enabled, and also writes to the file log when that is
            // on.
            if (debugLevelEnabled(5)) {
                Log.w("TemplateCompileFragment", "Already compiling")
                if (debugEnabled) {
                    LogHelper.w("TemplateCompileFragment", "Already compiling")
                }
            }
            // Restores the keys written by onSaveInstanceState; blank strings and a non-positive
            // start time are ignored, leaving the view model's current values.
            savedInstanceState.getString("export_path")?.let {
                if (it.isNotBlank()) {
                    viewModel.exportResult.value = it
                }
            }
            savedInstanceState.getLong("compile_start_time").takeIf { it > 0L }?.let {
                viewModel.exportStartTime = it
            }
            savedInstanceState.getString("export_gif_path")?.takeIf { it.isNotBlank() }?.let {
                viewModel.exportFileName = it
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_template_compile,
            container,
            false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        backPressedCallback.remove()
        super.onDestroyView()
    }

    /**
     * Saves only non-blank paths and a positive start time, matching the checks used on restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (viewModel.exportResult.value?.isNotBlank() == true) {
            outState.putString("export_path", viewModel.exportResult.value)
        }
        if (viewModel.exportStartTime > 0L) {
            outState.putLong("compile_start_time", viewModel.exportStartTime)
        }
        if (!viewModel.exportFileName.isNullOrBlank()) {
            outState.putString("export_gif_path", viewModel.exportFileName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val supportHost = activity
        if (supportHost != null) {
            // The back callback is tied to the view lifecycle and is also removed explicitly in
            // onDestroyView.
            supportHost.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                backPressedCallback,
            )
        }
        binding.ivBack.setOnClickAction(BackPressAction(this))
        binding.ivHome.setOnClickAction(ReturnHomeAction(this))
        val tvSize = binding.layoutCompile.tvSize
        tvSize.gravity = Gravity.START
        tvSize.hint = resources.getString(R.string.exporting, 100)
        binding.layoutCompile.viewModel = viewModel
        binding.layoutCompile.lifecycleOwner = viewLifecycleOwner
        binding.layoutCompile.run {
            val project = StreamingProjectManager.currentProject
            if (project != null) {
                // The preview uses the first clip's file at its trim-in time; a cover with a valid
                // display path replaces that file.
                val mediaInfo = project.mediaInfos[0]
                val startAtMs = mediaInfo.trimInMs
                var path = mediaInfo.validFilePath
                progressBar.setBarWidthDp(4)
                progressBar.setRatio(
                    (project.pixelX / project.baseSize).toFloat()
                )
                val watermarkRes = if (AppSettings.isT3Variant(true)) {
                    R.drawable.watermark_export_t3
                } else {
                    R.drawable.watermark_export
                }
                progressBar.setWaterMarkRes(watermarkRes)
                progressBar.setColorRGB(ContextCompat.getColor(progressBar.context, R.color.theme_color))
                val coverInfo = project.coverInfo
                if (coverInfo != null && coverInfo.isDisplayPathValid(true)) {
                    path = coverInfo.getDisplayPath(true)!!
                }
                ViewUtils.loadImage(
                    progressBar.getImageView(),
                    path,
                    startAtMs
                )
                // 8 and 0 are View.GONE and View.VISIBLE: the play view is visible only while
                // exportingState is true.
                progressBar.getPlayView()?.visibility =
                    if (this@TemplateCompileFragment.viewModel.exportingState.value != true) 8 else 0
                progressBar.getPlayView()?.setOnClickAction(PreviewClickAction(this@TemplateCompileFragment, project))
            }
        }
        val project = StreamingProjectManager.currentProject
        if (project != null) {
            lifecycleScope.launch {
                // Collection runs only while the fragment is at least STARTED and restarts each
                // time it returns to that state.
                this@TemplateCompileFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    project.stateFlow.collect(StateCollector(this@TemplateCompileFragment, 12))
                }
            }
            // The subtitle shows the export path once a non-blank one arrives; null or blank
            // values leave the text unchanged.
            viewModel.exportResult.observe(viewLifecycleOwner) { path: String? ->
                if (!path.isNullOrBlank()) {
                    val target = binding.layoutCompile.tvSubtitle
                    target.text = path
                }
            }
        }
    }

    suspend fun exportTemplatePackage() {
        val project = StreamingProjectManager.currentProject ?: return
        val packagePath = StickFileUtils.getOrCreateDir(StickFileUtils.templateDir)
        // Both exportFileName and exportErrorMessage must be set before this runs, or the !!
        // checks throw.
        val cover = viewModel.exportFileName!!
        val videoPath = viewModel.exportErrorMessage!!
        val videoFile = File(cover)
        // The cover file is moved, not copied, into the package as cover.gif, while the video is
        // copied to demo.mp4, replacing any earlier demo.
        videoFile.renameTo(File("${packagePath}/cover.gif"))
        val exportFile = File(videoPath)
        exportFile.copyTo(File("${packagePath}/demo.mp4"), overwrite = true)
        // The package name is the saved draft whose id equals the project's mediaLabel, falling
        // back to "template" when no draft matches or none load.
        val files = DraftRepositoryFacade.getRepository().loadProjects(App.instance)?.projectList
        val projectName = files?.let { ArrayList(it) }
            ?.firstOrNull { it.id == project.mediaLabel }?.projectName ?: "template"
        val zipParam = ZipParameters().also {
            // With the root folder excluded, the package's files sit at the top level of the
            // archive.
            it.isIncludeRootFolder = false
        }
        val destFile: File
        var password: CharArray? = null
        var dot = ".zip"
        // Encrypted exports become a password-protected .vepk package
        if (encryptExport) {
            password = KeyboardUtils.decode("vl5SsF2dWcVXU22F5gaEvgDi").toCharArray()
            zipParam.isEncryptFiles = true
            zipParam.encryptionMethod = EncryptionMethod.ZIP_STANDARD
            dot = ".vepk"
        }
        destFile = File("$packagePath/$projectName$dot")
        val zipFile = ZipFile(destFile, password)
        // Deletes any earlier package at this path before the folder is zipped, so the new archive
        // is written from scratch.
        destFile.delete()
        // false with a length of 0 creates a single archive rather than split parts.
        zipFile.createSplitZipFileFromFolder(File(packagePath), zipParam, false, 0L)
        // The canonical path is stored so the success handler can find the finished package.
        viewModel.exportFilePath = destFile.canonicalPath
        // Switches to the main thread, running at once if already there, before the success
        // handler touches the UI.
        withContext(Dispatchers.Main.immediate) { ExportSuccessCoroutine(this@TemplateCompileFragment).run() }
    }

    fun showConfirmDialog(str: String, block: () -> Unit) {
        val dialog = alertDialog
        // Any dialog still showing is dismissed first, and a failure while dismissing is ignored,
        // so only the new dialog stays in alertDialog.
        if (dialog != null && dialog.isShowing) {
            runCatching {
                alertDialog?.dismiss()
            }
            alertDialog = null
        }
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
        builder.setMessage(str)
        // OK runs the given block; Cancel has no listener and only closes the dialog.
        builder.setPositiveButton(R.string.ok, PositiveActionClickListener(block, 2))
        builder.setNegativeButton(R.string.vidma_cancel, null)
        val value = builder.create()
        // Touches outside do not close the dialog, so it ends only through its buttons or other
        // dismissal.
        value.setCanceledOnTouchOutside(false)
        value.setOnDismissListener(DismissListener(this, 4))
        alertDialog = value
        kotlinx.coroutines.f0_2.p(value)
    }
}
