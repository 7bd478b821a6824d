/*
 * Base for a downloadable material whose file lives in a per-directory folder, either in the cache
 * area or in the files area. isPrepared looks the file up and remembers it in localPath.
 * awaitLoadMaterial either polls while another caller's download runs or claims the download
 * itself, and it can then move the result into the files area. The download state, the running
 * call and localPath are volatile fields shared between callers and written from outside through
 * the companion setters.
 */
package com.synerix.android.mvmaker.mveditor.material

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.p0_2
import coil.request.p_2
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.DownloadError
import com.synerix.android.media.editorbase.download.DownloadIdle
import com.synerix.android.media.editorbase.download.DownloadProgress
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.media.editorbase.download.ResDownloader
import com.synerix.android.mvmaker.mveditor.export.TaskResultCollector
import app.util2.AppHelper
import app.util.CommonUtils
import java.io.File
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import okhttp3.Call

abstract class BaseMaterial : Serializable {
    abstract val downloadUrl: String?
    abstract val dirName: String
    abstract val extraInfo: String
    /**
     * Joined to the URL's file name with an underscore, so the empty default gives names like
     * "_a.zip".
     */
    open val prefix: String
        get() = ""

    /**
     * The running download's call, stored through setDownloadCall so that cancelDownload can stop
     * it.
     */
    @Volatile
    private var downloadCall: Call? = null

    @Volatile
    var localPath: String? = null
        private set

    /**
     * A DownloadProgress value here means some caller has claimed the download; the poll loop and
     * the claim step both test for it.
     */
    @Volatile
    private var _downloadState: DownloadState = DownloadIdle.INSTANCE
    val downloadStateLiveData = p0_2<DownloadState>()

    /**
     * Returns <cacheDir>/material/<dirName>; moveToFilesDir tests localPath against this prefix to
     * tell whether a file is in the cache.
     */
    fun getCachePath(): String {
        return "${p_2.c().cacheDir.absolutePath}/material" + "/" + dirName
    }

    /** Where a download is saved first (the cache dir); moveToFilesDir moves it later. */
    fun getDownloadDir(): String = getCachePath()

    fun getFilesPath(): String {
        return "${p_2.c().filesDir.absolutePath}/material" + "/" + dirName
    }

    /**
     * Keeps the text after the last slash and cuts it at the first "?", so ".../a.zip?v=2" with
     * prefix "p" gives "p_a.zip".
     */
    open fun getFileName(): String {
        val url = downloadUrl
        var name = url?.substring(url.lastIndexOf("/") + 1)
        if (name != null && name.contains("?")) {
            name = name.substring(0, name.indexOf("?"))
        }
        return "$prefix" + "_" + name
    }

    /**
     * Searches only while localPath is empty, trying the files dir before the cache; once
     * localPath is set, only that path is re-checked and the other location is not searched.
     */
    fun isPrepared(): Boolean {
        if (TextUtils.isEmpty(localPath)) {
            val filesPath = getFilesPath()
            val cachePath = getCachePath()
            val fileName = getFileName()
            val p1 = filesPath + "/" + fileName
            val p2 = cachePath + "/" + fileName
            when {
                isFileReady(File(p1)) -> localPath = p1
                isFileReady(File(p2)) -> localPath = p2
            }
        }
        return isFileReady(localPath?.let { File(it) })
    }

    val isPreparing: Boolean
        get() = _downloadState is DownloadProgress

    /** The material's file is in place (isPrepared under the name the stock downloads use). */
    fun isDownloaded(): Boolean = isPrepared()

    /** A download of the material is running (isPreparing). */
    fun isDownloading(): Boolean = isPreparing

    /** The material's file name, as the stock download log lines name it. */
    fun getName(): String = getFileName()

    /** The stock list's hook when a picked material is dropped: its running download stops. */
    fun onSelected() = cancelDownload()

    /**
     * Waits on a download that is already in progress or runs its own, and returns whether the
     * material ended up prepared; when asked, it first moves the file to the files dir.
     */
    suspend fun awaitLoadMaterial(needMoveToFilesDir: Boolean): Boolean {
        // Polling intervals used while another download of this material is in progress
        val delayList = listOf(20, 50, 80, 110, 140, 170, 200, 250, 300)
        if (_downloadState is DownloadProgress) {
            var index = 0
            while (true) {
                val delayTimeMs = delayList[index]
                if (CommonUtils.isLevelEnabled(3)) {
                    val msg = "isPreparing -> poll to check states, delayTimeMs: $delayTimeMs"
                    Log.d("MediaMaterial", msg)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.debug("MediaMaterial", msg)
                    }
                }
                delay(delayTimeMs.toLong())
                // The index stops at the last entry, so the waits go 20, 50 ... 300 ms and then
                // 300 ms per round for as long as the download stays in progress.
                index = minOf(index + 1, delayList.size - 1)
                if (isPrepared()) {
                    if (CommonUtils.isLevelEnabled(3)) {
                        val msg2 = "prepared, then call moveToFilesDir: $needMoveToFilesDir"
                        Log.d("MediaMaterial", msg2)
                        if (CommonUtils.debugEnabled) {
                            LogHelper.debug("MediaMaterial", msg2)
                        }
                    }
                    if (needMoveToFilesDir) {
                        moveToFilesDir()
                    }
                    return true
                }
                // Reaching this point means the other download ended without the file passing
                // isPrepared.
                if (_downloadState !is DownloadProgress) {
                    break
                }
            }
            if (CommonUtils.isLevelEnabled(3)) {
                Log.d("MediaMaterial", "not prepared, skip this material")
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("MediaMaterial", "not prepared, skip this material")
                }
            }
            return false
        }
        if (CommonUtils.isLevelEnabled(3)) {
            Log.d("MediaMaterial", "await2LoadMaterial() start")
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("MediaMaterial", "await2LoadMaterial() start")
            }
        }
        // Starts false and is passed to the final collector along with this material; its element
        // after collection is the method's result.
        val ret = Ref.BooleanRef()
        val url = downloadUrl
        if (url != null) {
            // If no temp file can be created, the method gives up with false.
            val file = AppHelper.createTempFile()
            if (file != null) {
                // The check and the claim run under the material's lock, so only one caller starts
                // a download; a caller that loses deletes its temp file and retries, which lands
                // it in the polling branch.
                val claimed = synchronized(this) {
                    if (_downloadState is DownloadProgress) {
                        false
                    } else {
                        _downloadState = DownloadProgress(0.0F)
                        true
                    }
                }
                if (!claimed) {
                    file.delete()
                    return awaitLoadMaterial(needMoveToFilesDir)
                }
                flow<DownloadState> {
                    if (CommonUtils.isLevelEnabled(3)) {
                        val msg = "suspend fun download() start:url = $url"
                        Log.d("MediaMaterial", msg)
                        if (CommonUtils.debugEnabled) {
                            LogHelper.debug("MediaMaterial", msg)
                        }
                    }
                    ResDownloader.download(file, url).collect(TaskResultCollector(2, this@BaseMaterial, this, file))
                }.catch {
                    emit(DownloadError("download flow errors", null))
                }.onCompletion {
                    // A state still left at DownloadProgress when the flow ends is reset to idle,
                    // so pollers stop and a later call can claim the download again.
                    if (_downloadState is DownloadProgress) _downloadState = DownloadIdle.INSTANCE
                }.collect(androidx.work.impl.constraints.k_2(4, this, ret))
                if (ret.element && needMoveToFilesDir) {
                    moveToFilesDir()
                }
                return ret.element
            }
            return false
        }
        return false
    }

    /**
     * Cancels the held call if it is not already canceled, logs instead of throwing when that
     * fails, and clears the reference either way.
     */
    fun cancelDownload() {
        runCatching {
            downloadCall?.let { call ->
                if (!call.isCanceled()) {
                    if (CommonUtils.isLevelEnabled(2)) {
                        val msg = "cancel download material: $downloadUrl"
                        Log.v("MediaMaterial", msg)
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("MediaMaterial", msg)
                        }
                    }
                    call.cancel()
                }
            }
        }.onFailure {
            CommonUtils.logError("MediaMaterial") {
                "fail to cancel download: $downloadUrl"
            }
        }
        downloadCall = null
    }

    fun moveToFilesDir() {
        val currentPath = localPath
        // Only a file currently under the cache path is moved; other files are left where they
        // are.
        if (currentPath != null && currentPath.startsWith(getCachePath())) {
            runCatching {
                val fileName = getFileName()
                val filesPath = getFilesPath()
                val dir = File(filesPath)
                dir.mkdirs()
                val destPath = "$filesPath/$fileName"
                val destFile = File(destPath)
                // A copy already at the target is deleted first, and any exception in these steps
                // is swallowed by runCatching.
                if (destFile.exists()) {
                    destFile.delete()
                }
                File(currentPath).renameTo(destFile)
                localPath = destPath
            }
        }
    }

    companion object {
        /** Stores the state the download collector (k_2 kind 4) receives, before it is published. */
        @JvmStatic
        fun setDownloadState(material: BaseMaterial, state: DownloadState) {
            material._downloadState = state
        }

        /** Keeps the in-flight download call on the material (null once it succeeded or failed). */
        @JvmStatic
        fun setDownloadCall(material: BaseMaterial, call: Call?) {
            material.downloadCall = call
        }

        /** Sets the material's downloaded file, as the download collector does once the file is in place. */
        @JvmStatic
        fun setLocalPath(material: BaseMaterial, path: String?) {
            material.localPath = path
        }

        @JvmStatic
        fun isFileReady(file: File?): Boolean {
            if (file != null) {
                // A file is ready only if it exists and is longer than 32 bytes; a null file never
                // is.
                return file.exists() && file.length() > 32
            }
            return false
        }
    }
}
