/*
 * Base activity for the AI image result screens, where each subclass supplies its texts, event
 * names and cache key as abstract members. onCreate reads the finish_in_success extra and inflates
 * the layout. It then sets up a two-column style grid, the back handling and an observer on
 * processState, and hands control to the subclass last, through setupContent. downloadImage
 * fetches a result URL into a temp file, and saveResultImage moves a downloaded file into the
 * public Pictures/Vidma directory and passes the outcome to processState. The style, task id, URLs
 * and rating flag survive recreation through onSaveInstanceState, but the base onCreate never
 * calls restoreInstanceState.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.app.Application
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appcontext.AppHolder
import app.reflect.ViewExtensions as ClickUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.ResDownloader
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.MultiTypeAdapter
import com.synerix.android.mvmaker.mveditor.export.TaskResultCollector
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper
import com.synerix.android.mvmaker.mveditor.home.SpeedyStaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.vidma.editor.R
import app.databinding.IndexedBaseBinding
import app.databinding.TwoImageListBinding
import util.dpToPx
import app.reflect.ViewExtensions
import app.util2.AppHelper
import helper.ClipEffectHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.ProcessFailure
import state.ProcessSuccess
import app.util.CommonUtils
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * AI 作图结果处理页的基类 Activity。子类通过重写抽象成员以及
 * `setupContent()` / `onStartProcess()` 提供差异化内容。
 */
abstract class AiProcessActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other use, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TwoImageListBinding

    var currentTaskId: String? = null
    var remoteImageUrl: String? = null
    var localImageUrl: String? = null
    /**
     * Read again from the launching intent on every onCreate, not from saved state; a missing
     * intent or extra gives false.
     */
    internal var finishInSuccess = false
    /**
     * Saved and restored under the "triggered_rating" key.
     */
    internal var triggeredRating = false

    var currentStyle: String? = null

    /**
     * Scoped to this activity and created lazily; the base class touches it only for
     * AiImage2ImageActivity.
     */
    private val vm: AiImageViewModel by viewModels()

    internal var isLoading = false

    /**
     * Ten delays in milliseconds: 3000 + 5×2000 + 4×1500 = 19000 ms in total.
     */
    val retryDelays =
        listOf(
            3000L,
            2000L,
            2000L,
            2000L,
            2000L,
            2000L,
            1500L,
            1500L,
            1500L,
            1500L
        )

    /**
     * The request manager is built only on first access to value.
     */
    val lazyResultHolder = lazy { Glide.with(this) }

    val pendingCount = AtomicInteger(0)

    /**
     * Volatile makes a reassigned reference visible across threads, but the observer added in
     * onCreate stays bound to the instance that existed at that moment.
     */
    @Volatile
    internal var processState = androidx.lifecycle.p0_2<Any>()

    protected abstract val toolbarTitle: String
    protected abstract val shareText: String
    /**
     * Passed to m_2.j0 in onDestroy, and only when processState's last value is a ProcessSuccess.
     */
    protected abstract val cacheKey: String
    abstract val sourceType: String
    abstract val failedText: String
    protected abstract val processingText: String
    abstract val analyticsEvent: String

    /**
     * Runs last in onCreate, so binding, the grid, the back callback and the processState observer
     * already exist; the bundle is null on a first launch.
     */
    abstract fun setupContent(savedInstanceState: Bundle?)

    abstract fun onStartProcess()

    protected abstract val resultTip: String

    abstract val emptyHint: String

    abstract val aiTaskType: String

    protected abstract val pageTitle: String

    protected abstract val startEvent: String

    protected abstract val completeEvent: String

    // The event names as ResultStateHandler reads them (the properties stay protected).
    @JvmName("shareTextEvent") fun getShareText(): String = shareText
    @JvmName("processingTextEvent") fun getProcessingText(): String = processingText
    @JvmName("completeEventName") fun getCompleteEvent(): String = completeEvent

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishInSuccess = intent?.getBooleanExtra("finish_in_success", false) ?: false
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ai_process)
        com.google.common.base.m_2.j0(toolbarTitle)
        // Styles load on IO inside the view model's scope, which is not cancelled by a
        // configuration change, so each recreation of this subclass starts another load.
        if (this is AiImage2ImageActivity) {
            vm.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { vm.loadStyles() }
        }

        // A staggered grid with two spans whose adapter holds a single AiStyleWrapper(2) item.
        binding.recyclerView.layoutManager = SpeedyStaggeredGridLayoutManager(2)
        binding.recyclerView.adapter = MultiTypeAdapter(this, listOf(AiStyleWrapper(2)))
        ViewExtensions.setup(binding.recyclerView, 20.0f.dpToPx(), 20.0f.dpToPx())

        ClickUtils.setOnClick(binding.ivBack, BackClickHandler(this))
        processState.observe(this, CallbackWrapper(8, ProcessStateHandler(this)))
        // onBackPressedCallback is declared further down, but property initializers run during
        // construction, so it is already set here.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        setupContent(savedInstanceState)
    }

    /**
     * Downloads [url] into a temp file and collects the download flow with [TaskResultCollector].
     * Posts a failure state when the temp file cannot be created or the download fails.
     */
    suspend fun downloadImage(url: String) {
        // Stored before anything can fail, so a failed download still leaves the URL for
        // onSaveInstanceState.
        remoteImageUrl = url
        val application: Application = AppHolder.application
        val file = AppHelper.createTempFile("ai_")
        // Without a temp file nothing is downloaded; the failure message is the fixed text "create
        // file error".
        if (file == null) {
            processState.i(ProcessFailure("create file error"))
            return
        }
        try {
            ResDownloader.download(file, url)
                .collect(TaskResultCollector(1, this, url, file))
        } catch (t: Throwable) {
            // Cancellation is rethrown so that a cancelled coroutine stops normally instead of
            // being reported as a processing failure.
            if (t is kotlinx.coroutines.CancellationException) throw t
            CommonUtils.logError("AiApiAgent::Process") { t.toString() }
            // The message is the throwable's toString, for example "java.io.IOException: timeout".
            processState.i(ProcessFailure(t.toString()))
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Checks the state held at destroy time, so a failure that follows a success suppresses
        // the m_2.j0 call.
        if (processState.value is ProcessSuccess) {
            com.google.common.base.m_2.j0(cacheKey)
        }
    }

    /**
     * The keys must match the ones restoreInstanceState reads; null strings are stored as they
     * are.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cur_style", currentStyle)
        outState.putString("cur_task_id", currentTaskId)
        outState.putString("remote_image_url", remoteImageUrl)
        outState.putString("local_image_url", localImageUrl)
        outState.putBoolean("triggered_rating", triggeredRating)
    }

    /**
     * Missing keys come back as null strings and false for the rating flag.
     */
    protected fun restoreInstanceState(savedInstanceState: Bundle) {
        currentStyle = savedInstanceState.getString("cur_style")
        currentTaskId = savedInstanceState.getString("cur_task_id")
        remoteImageUrl = savedInstanceState.getString("remote_image_url")
        localImageUrl = savedInstanceState.getString("local_image_url")
        triggeredRating = savedInstanceState.getBoolean("triggered_rating")
    }

    val onBackPressedCallback = androidx.activity.ScreenBackCallback(this, 18)

    companion object {
        /**
         * Moves the downloaded image into Pictures/Vidma, naming it by [contentType], and
         * posts the success state with the new path.
         */
        fun AiProcessActivity.saveResultImage(
            outputUrl: String,
            contentType: String?,
            sourceFile: File
        ) {
            // The content type is trimmed and lowercased with Locale.ROOT, so " Image/PNG " gives
            // ".png", while null or an unlisted type such as "image/gif" falls back to ".jpg".
            val ext = when (contentType?.trim()?.lowercase(Locale.ROOT)) {
                "image/jpeg" -> ".jpg"
                "image/png" -> ".png"
                "image/webp" -> ".webp"
                "image/vnd.wap.wbmp" -> ".wbmp"
                "image/x-ms-bmp" -> ".bmp"
                else -> ".jpg"
            }
            // The same output URL always yields the same name, so a repeated result replaces the
            // earlier file because of the overwrite flag below.
            val outputFileName =
                "ai_" + ViewExtensions.sanitizeName(outputUrl) + ext
            // Logs only when level 2 is enabled, and additionally through LogHelper when
            // debugEnabled is set.
            if (CommonUtils.isLevelEnabled(2)) {
                val msg = "contentType: $contentType, image name: $outputFileName"
                Log.v("AiApiAgent::Process", msg)
                if (CommonUtils.debugEnabled) LogHelper.verbose("AiApiAgent::Process", msg)
            }
            val dir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Vidma"
            )
            // Missing parent directories are created as well.
            if (!dir.exists()) dir.mkdirs()
            val target = File(dir, outputFileName)
            // The file is copied and then deleted rather than renamed; if copyTo throws, the
            // delete and the success state are skipped and the exception reaches the caller.
            sourceFile.copyTo(target, true)
            sourceFile.delete()
            // The success state carries the absolute path of the copy in Pictures/Vidma.
            processState.i(ProcessSuccess(target.absolutePath))
        }

        /** [saveResultImage] as the download collector calls it: the URL names the file, the content type its extension. */
        @JvmStatic
        fun saveDownloadedResult(activity: AiProcessActivity, outputUrl: String, contentType: String?, sourceFile: File) =
            activity.saveResultImage(outputUrl, contentType, sourceFile)

        /** The share guide popup under [image], shown once (the rating dialog's dismissal asks for it). */
        fun showShareGuide(activity: AiProcessActivity, image: ImageView?) = activity.showSharePrompt(image)

        fun AiProcessActivity.showSharePrompt(image: ImageView?) {
            // The preference flag is set before inflating, so the popup appears at most once as
            // long as the preference persists, even if showing it fails.
            if (!AppPrefs.getBoolean("shown_share_prompt", false)) {
                AppPrefs.putBoolean("shown_share_prompt", true)
                val popupBinding = DataBindingUtil.inflate<IndexedBaseBinding>(
                    layoutInflater,
                    R.layout.layout_ai_share_popup,
                    null,
                    false
                )
                // Width is 128 converted through ClipEffectHelper.toPx and height wraps its
                // content; the final false makes the window non-focusable.
                val popup = PopupWindow(
                    popupBinding.root,
                    ClipEffectHelper.toPx(128.0f),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    false
                )
                popup.isOutsideTouchable = true
                popup.showAsDropDown(image)
            }
        }
    }
}
