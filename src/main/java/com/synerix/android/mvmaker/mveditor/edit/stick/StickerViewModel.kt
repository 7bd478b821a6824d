/*
 * Turns picked stickers, GIFs and photos into CustomSticker records, hands them to a
 * StickerListener through onStickerConfirm, and saves or caches them in the background. Picks from
 * list containers arrive in onItemSelected and go to itemListener. The panel then calls
 * startStickerJob, which keeps one job in stickerJob and cancels an active earlier one. GIFs go
 * through handleSelectedMedia: a cache lookup first, otherwise a loading command, a scaled
 * GIF-to-CAF conversion flow and StickerResultCollector3; addCafStickerToInfoList must run on the
 * main thread. Photos go through addPhotoSticker into addImageSticker, and both install paths
 * accept only result code 0 or 2.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import analytics.Analytics
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.template.StickerCategory
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.NvsResourceInstaller
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.viewmodel.BaseViewModel
import com.synerix.android.mvmaker.base.viewmodel.sendCommand
import com.synerix.android.mvmaker.base.viewmodel.UiAction
import com.synerix.android.mvmaker.base.viewmodel.UiState
import com.synerix.android.mvmaker.mveditor.edit.stick.fragment.PlaybackState
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.GifToCafConverter
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.NonAmplifyResDownloadHelper
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import com.vidma.editor.R
import display.KeyboardUtils
import app.sticker2.CustomSticker
import files.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import stickerpanel.StickerListener as StickerSelectListener
import app.util.CommonUtils
import app.sticker.CafParams
import app.sticker.StickerInfoBean as StickerInfo2
import report.ErrorReporter
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

private const val TAG = "StickerViewModelV2"

class StickerViewModel : BaseViewModel(), app.stickerview.StickerViewListener {
    companion object {
        /** Hides the loading state of [viewModel] (the form the download error handler calls). */
        fun hideLoading(viewModel: StickerViewModel) = viewModel.hideLoading()

        /** addCafStickerToInfoList of [viewModel] (the form the download result collector calls). */
        suspend fun addCafStickerToInfoList(
            viewModel: StickerViewModel, context: Context, params: CafParams, listener: StickerSelectListener?
        ) = viewModel.addCafStickerToInfoList(context, params, listener)

        /** handleSelectedMedia of [viewModel] for compiled callers that pass their continuation last. */
        @JvmStatic
        fun handleSelectedMedia(
            context: Context?, info: MediaInfo?, viewModel: StickerViewModel, listener: StickerSelectListener?,
            continuation: kotlin.coroutines.Continuation<Any?>
        ): Any? {
            // The lambda captures the arguments and starts directly on the caller's thread with
            // the given continuation. It returns COROUTINE_SUSPENDED while it waits, otherwise its
            // result. A null context or info throws NullPointerException once it runs.
            val call: suspend () -> Unit = { viewModel.handleSelectedMedia(context!!, info!!, listener) }
            return call.startCoroutineUninterceptedOrReturn(continuation)
        }

        /** addPhotoSticker of [viewModel] for compiled callers that pass their continuation last. */
        @JvmStatic
        fun addPhotoSticker(
            context: Context?, info: MediaInfo?, viewModel: StickerViewModel, listener: StickerSelectListener?,
            continuation: kotlin.coroutines.Continuation<Any?>
        ): Any? {
            // Works like the handleSelectedMedia forward above, for the photo path.
            val call: suspend () -> Unit = { viewModel.addPhotoSticker(context!!, info!!, listener) }
            return call.startCoroutineUninterceptedOrReturn(continuation)
        }
    }

    /** Where a sticker picked in one of the lists goes: the panel's selection handler. */
    var itemListener: listener.StickerItemListener? = null

    /** A list container reports a picked sticker; it is handed on with the list's name. */
    override fun onItemSelected(item: Any?, source: String?) {
        // Items of any other type are dropped. A null source is passed on as an empty list name,
        // which matches no branch in StickerItemSelectListener.
        if (item is StickerInfo2) itemListener?.onItemSelected(item, source ?: "")
    }


    /**
     * When true, addImageSticker still notifies the listener and sends analytics but skips saving
     * the sticker.
     */
    var isSilent = false
    /**
     * Passed unchanged as the start time to every onStickerConfirm call here; it stays -1 unless
     * assigned.
     */
    var startTime: Long = -1

    //历史贴纸列表
    val historyGroup = StickerCategory(UUID.randomUUID().toString(), "history")

    //emoji表情列表
    val emojiGroup = StickerCategory(UUID.randomUUID().toString(), "emoji")

    /**
     * StickerItemSelectListener.onExpandChanged writes this: Resume when the panel expands, Pause
     * when it collapses; it starts as Idle.
     */
    val stateFlow = MutableStateFlow(PlaybackState.Idle)

    val addedStickers = ArrayList<StickerCategory>()

    val taskCounter = AtomicInteger(0)

    //当前添加贴纸的任务
    var stickerJob: Job? = null


    /**
     * 安装贴纸模板后，将caf贴纸回调给监听并缓存
     */
    suspend fun addCafStickerToInfoList(
        context: Context, params: CafParams, listener: StickerSelectListener?
    ) {
        // Called from any other thread, it throws IllegalStateException before installing
        // anything; the toast and listener callback below run on the calling thread.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw IllegalStateException("addCafStickerToInfoList fun should be invoked in main thread")
        }

        // Installs the same asset package as addImageSticker; result.first becomes the sticker's
        // uuid and result.second is the code checked below.
        val result = NvsResourceInstaller.installAssetPackage(
            3,
            "assets:/sticker_template/D00F5294-C0A8-4F0D-937A-1F458D340792.1.animatedsticker",
            "assets:/sticker_template/D00F5294-C0A8-4F0D-937A-1F458D340792.lic",
            true
        )
        val uuid = result.first

        val resultCode = result.second
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val message = "method->addCafStickerToInfoList install result: $resultCode"
            Log.i(TAG, message)
            if (CommonUtils.DEBUG) LogHelper.info(TAG, message)
        }

        // Only codes 0 and 2 continue; any other code shows a toast, logs the failure and returns
        // without calling the listener or caching.
        if (resultCode != 0 && resultCode != 2) {
            Toast.makeText(context, "Fail to process sticker,please try again", Toast.LENGTH_LONG)
                .show()
            CommonUtils.logError(TAG, AddCafStickerLambda.ADD_FAIL_MESSAGE)
            return
        }

        // Each call makes a new random id. The image and origin paths are both the source image,
        // while cafPath points at the converted file.
        val info = CustomSticker(
            id = UUID.randomUUID().toString(),
            uuid = uuid.toString(),
            imagePath = params.imageSrcFilePath,
            originPath = params.imageSrcFilePath,
            cafPath = params.targetCafPath,
            width = params.templateWidth,
            height = params.templateHeight,
            urlMd5 = params.urlMd5,
            type = "gif",
            mediaId = params.mediaId,
            isVip = params.isVipResource
        )
        // The listener gets the sticker on the main thread first; caching then runs on IO, and the
        // function returns only after caching finishes.
        listener?.onStickerConfirm(info, params.stickerType, startTime)
        withContext(Dispatchers.IO) {
            cacheCustomSticker(params, info)
        }
    }

    /**
     * gif贴纸的入口：有缓存时直接使用缓存，否则将gif转换为caf
     */
    suspend fun handleSelectedMedia(
        context: Context,
        info: MediaInfo,
        listener: StickerSelectListener?
    ) {
        // The path without its query is both the cache key here and the md5 handed to the result
        // collector.
        val md5Code = NonAmplifyResDownloadHelper.getPathWithoutQuery(info.localPath)
        val cache = withContext(Dispatchers.IO) {
            StickerCacheLookup(md5Code)()
        }
        // A cache hit skips conversion, sends no loading command and confirms with source "album".
        if (cache != null) {
            if (CommonUtils.isLevelEnabled(Log.INFO)) {
                val message = "method->didSelectMedia use cache sticker"
                Log.i(TAG, message)
                if (CommonUtils.DEBUG) LogHelper.info(TAG, message)
            }
            listener?.onStickerConfirm(cache, "album", startTime)
            return
        }
        val message = context.getString(R.string.editor_processing)
        // Sends the loading command with the processing text in its own coroutine, so conversion
        // does not wait for it.
        val loadingDialog = TipsFragmentFactory(true, message)
        viewModelScope.launch {
            sendCommand(loadingDialog)
        }

        //需要将gif转化为caf，超过240dp时按原始比例缩小
        val thumbnailSize = KeyboardUtils.dpToPx(240f)
        val path = info.localPath
        val (rawWidth, rawHeight) = info.resolution
        var gifWidth = rawWidth
        var gifHeight = rawHeight
        // The longer side is capped at thumbnailSize and the other side is scaled by the same
        // ratio, truncated by toInt. With thumbnailSize 720, 1440x960 becomes 720x480 and 500x1000
        // becomes 360x720. A square goes to the else branch, so 1000x1000 becomes 720x720. Sides
        // already within the cap are unchanged.
        if (gifWidth > gifHeight) {
            if (gifWidth > thumbnailSize) {
                gifHeight = ((thumbnailSize * 1f) / (if (gifWidth == 0) 1 else gifWidth) * gifHeight).toInt()
                gifWidth = thumbnailSize
            }
        } else if (gifHeight > thumbnailSize) {
            gifWidth = ((thumbnailSize * 1f) / (if (gifHeight == 0) 1 else gifHeight) * gifWidth).toInt()
            gifHeight = thumbnailSize
        }
        val gifRes = Pair(gifWidth, gifHeight)
        val originWidth = rawWidth
        val originHeight = rawHeight
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val message1 =
                "gif -> caf originWidth: $originWidth originHeight: $originHeight".apply {
                    Log.i(TAG, this)
                    if (CommonUtils.DEBUG) LogHelper.info(TAG, this)
                }
        }
        // Keeps the leading slash so cafDir and cafName join directly: "/a/b/cat.gif" gives
        // "/cat". A name without a dot is kept whole.
        val cafName = ("/" + path.substringAfterLast("/")).let {
            it.substringBeforeLast(".")
        }
        val cafDir = StickFileUtils.getOrCreateDir(StickFileUtils.gifConvertDir)
        // The converter below writes targetPath at cafSize on the IO dispatcher. An error goes to
        // StickerErrorHandler, and results go to StickerResultCollector3 with the size, md5Code,
        // this view model, context and listener.
        val targetPath = "$cafDir$cafName.caf"
        val cafSize = gifRes
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val message =
                "gif -> caf width: ${cafSize.first} height: ${cafSize.second} urlMd5: $md5Code"
            Log.i(TAG, message)
            if (CommonUtils.DEBUG) LogHelper.info(TAG, message)
        }

        (
            GifToCafConverter(
                cafSize.first,
                cafSize.second,
                context,
                info.localPath,
                targetPath,
            )
        ).flowOn(Dispatchers.IO).catch { e -> StickerErrorHandler(this@StickerViewModel).handle(this, e) }
            .collect(StickerResultCollector3(cafSize, md5Code, this@StickerViewModel, context, listener))
    }

    /**
     * 添加图片贴纸的入口：先压缩图片，再读取尺寸并添加贴纸
     */
    suspend fun addPhotoSticker(
        context: Context,
        info: MediaInfo,
        listener: StickerSelectListener?
    ) {
        // Compression runs on IO; a null or empty result keeps the original localPath. A non-empty
        // result overwrites info.localPath in place, so the caller's MediaInfo then points at the
        // compressed file.
        val compressPath = withContext(Dispatchers.IO) {
            StickerLocalPathLoader(info)()
        }
        //bitmap压缩路径
        if (!compressPath.isNullOrEmpty()) {
            info.localPath = compressPath
            if (CommonUtils.isLevelEnabled(Log.INFO)) {
                val message = "compress localPath: $compressPath"
                Log.i(TAG, message)
                if (CommonUtils.DEBUG) LogHelper.info(TAG, message)
            }
        }

        try {
            // 获取图片的原始尺寸（宽度和高度）
            val options = BitmapFactory.Options().apply {
                // A bounds-only decode allocates no bitmap and fills only outWidth and outHeight;
                // a file that cannot be decoded leaves them at -1.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(info.localPath, options)
            // Every photo sticker gets mediaId "None" and md5 "PHOTO", which is also the key
            // SaveCustomStickerTask receives. Only fileMd5 differs per file, and it goes to
            // analytics.
            addImageSticker(
                imagePath = info.localPath,
                originPath = info.localPath,
                imgWidth = options.outWidth,
                imgHeight = options.outHeight,
                mediaId = "None",
                md5 = "photo".uppercase(Locale.US),
                fileMd5 = FileUtil.getFileMd5(info.localPath),
                listener = listener,
                isVip = false
            )
        } catch (e: Throwable) {
            // Any failure while decoding, hashing or adding is reported and shown as a toast
            // instead of propagating.
            ErrorReporter.report(e)
            Toast.makeText(context, R.string.vidma_fail_add_sticker, Toast.LENGTH_LONG).show()
        }
    }

    fun hideLoading() {
        // The false flag with empty text is the hide form of the (true, message) command that
        // handleSelectedMedia sends.
        val loading = TipsFragmentFactory(false, "")
        // It is sent from viewModelScope, so nothing is sent once the view model is cleared.
        viewModelScope.launch {
            sendCommand(loading)
        }
    }

    override fun onCleared() {
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val message = "method->onCleared "
            Log.i(TAG, message)
            if (CommonUtils.DEBUG) LogHelper.info(TAG, message)
        }
    }

    override fun getInitialState(): UiState {
        // Starts in the loading state; categories are queried when a StickerIdleEvent arrives.
        return StickerUiState(StickerLoadingState.INSTANCE)
    }

    override fun handleAction(uiEvent: UiAction) {
        // Only StickerIdleEvent is handled, and other actions are ignored. Each idle event starts
        // a new category query on IO.
        if (uiEvent is StickerIdleEvent) {
            viewModelScope.launch(Dispatchers.IO) {
                queryStickerCategories(this@StickerViewModel)
            }
        }
    }

    fun addImageSticker(
        imagePath: String,
        originPath: String,
        imgWidth: Int,
        imgHeight: Int,
        mediaId: String,
        md5: String,
        fileMd5: String,
        listener: StickerSelectListener?,
        isVip: Boolean = false
    ) {
        // Without a current project nothing happens: no install, no listener call and no
        // analytics.
        if (StreamingProjectManager.currentProject == null) return
        val result = NvsResourceInstaller.installAssetPackage(
            3,
            "assets:/sticker_template/D00F5294-C0A8-4F0D-937A-1F458D340792.1.animatedsticker",
            "assets:/sticker_template/D00F5294-C0A8-4F0D-937A-1F458D340792.lic",
            true
        )
        val uuid = result.first

        val resultCode = result.second
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val message =
                "method->addImageTo resultCode: $resultCode imgWidth: $imgWidth imgHeight: $imgHeight"
            Log.i(TAG, message)
            if (CommonUtils.DEBUG) LogHelper.info(TAG, message)
        }

        // Uses the same accepted codes as addCafStickerToInfoList: 0 or 2.
        if (resultCode == 0 || resultCode == 2) {
            // For a picture, the image itself serves as the caf path, and the type is "pic".
            val item = CustomSticker(
                id = UUID.randomUUID().toString(),
                uuid = uuid.toString(),
                imagePath = imagePath,
                originPath = originPath,
                cafPath = imagePath,
                width = imgWidth,
                height = imgHeight,
                urlMd5 = md5,
                type = "pic",
                mediaId = mediaId,
                isVip = isVip
            )

            Analytics.onEvent(
                "ve_7_4_sticker_add",
                StickerAnalyticsBundle(fileMd5),
            )
            // The listener is told before saving. With isSilent set, the method returns here and
            // the sticker is not saved.
            listener?.onStickerConfirm(item, "photo", startTime)
            if (isSilent) return
            viewModelScope.launch(Dispatchers.IO) {
                // The save runs on IO in viewModelScope and is not awaited, so this method returns
                // before it finishes.
                SaveCustomStickerTask(md5, item).save()
            }
        } else {
            // The failure event carries type "photo" and the given mediaId, and the log gets the
            // code through ErrorCodeMessage.
            Analytics.onEvent("ve_7_4_1_sticker_add_fail", PhotoStickerEventSetter(mediaId))
            CommonUtils.logError(TAG, ErrorCodeMessage(resultCode))
        }
    }

    /** The loading dialog was closed: the sticker work it showed stops (cancelStickerJobIfNeeded). */
    fun onDialogDismissed() = cancelStickerJobIfNeeded()

    fun cancelStickerJobIfNeeded() {
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val message =
                "method->cancelStickerJobIfNeeded isActive: ${stickerJob?.isActive} isCancelled: ${stickerJob?.isCancelled} isCompleted: ${stickerJob?.isCompleted}"
            Log.i(TAG, message)
            if (CommonUtils.DEBUG) LogHelper.info(TAG, message)
        }
        stickerJob?.let {
            // Only an active job is cancelled and cleared; a finished or cancelled job stays in
            // stickerJob until startStickerJob replaces it. Cancellation is cooperative, so the
            // job stops at its next suspension point.
            if (it.isActive) {
                it.cancel("cancel sticker job")
                stickerJob = null
            }
        }
    }

    fun startStickerJob(
        context: Context, info: StickerInfo2, isEditMode: Boolean, listener: StickerSelectListener?
    ) {
        // Cancelling first keeps at most one job in stickerJob, so a second pick while the first
        // job is still running stops the first.
        cancelStickerJobIfNeeded()
        stickerJob = viewModelScope.launch {
            // false and isEditMode pass unchanged to selectStickerMedia; when called from
            // StickerItemSelectListener, isEditMode is the fragment's isAddDisabled.
            selectStickerMedia(info, context, listener, this@StickerViewModel, false, isEditMode)
        }
    }

}
