/*
 * Deletes editor cache files, and their database records, when no saved project still refers to
 * them. This is a WorkManager Worker whose doWork runs six cleanup steps in a fixed order on a
 * background thread. The first five steps each run only when inputData.b is true for that step's
 * own key; clearShareAndExternalCache has no such key. Steps that check usage load the saved
 * project list through HistoryManager and compare candidate paths with isPathInUse, or with the
 * cover fields for cover images. Unmatched items are deleted, in some steps only once they pass an
 * age limit. ActivityAdCounter.hasStartedActivity() is checked at the start and between slow
 * phases, and a true result makes the current step return early.
 */
package com.synerix.android.mvmaker.mveditor.data.worker

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.room.RoomSQLiteQuery
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.Data
import androidx.work.ListenableWorker
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.EditorFileFilter
import com.synerix.android.media.editorbase.download.DownloadDirs
import com.synerix.android.mvmaker.base.ad.ActivityAdCounter
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import com.synerix.android.mvmaker.mveditor.history.HistoryManager
import com.synerix.android.mvmaker.mveditor.ui.video.compress.MediaCompressBean
import com.synerix.android.mvmaker.mveditor.util.AppDatabaseProvider
import app.util.CommonUtils
import crash.CrashReporter
import dbutil.DbQueryHelper
import java.io.File
import java.util.concurrent.TimeUnit
import app.shared.j_2
import mediatrans.MediaTrans
import tracking.ErrorMessages
import tracking.EventParams

/**
 * Has no fields of its own; every step reads inputData, the database and HistoryManager again on
 * each call.
 */
class DataClearWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object {
        /**
         * The same tag goes to both Log and LogHelper, so logcat lines and file log lines can be
         * matched up.
         */
        private const val TAG = "DataClearWorker"

        @JvmStatic
        fun isPathInUse(historyData: HistoryProject, path: String): Boolean {
            // A null list is skipped rather than treated as a match, so a project with no lists at
            // all returns false.
            historyData.videoClipInfoList?.forEach {
                if (it.localPath == path) {
                    // The message is logged only when level 4 is loggable, and it is written to
                    // the file log only when logToFile is also set.
                    if (CommonUtils.isLoggable(4)) {
                        val msg = "videoClipInfoList contain path=$path"
                        Log.i(TAG, msg)
                        if (CommonUtils.logToFile) {
                            LogHelper.info(TAG, msg)
                        }
                    }
                    return true
                }
            }
            historyData.pipClipInfoList?.forEach {
                if (it.localPath == path) {
                    if (CommonUtils.isLoggable(4)) {
                        val msg = "pipClipInfoList contain path=$path"
                        Log.i(TAG, msg)
                        if (CommonUtils.logToFile) {
                            LogHelper.info(TAG, msg)
                        }
                    }
                    return true
                }
            }
            // Stickers are matched on imagePath, while the other three lists are matched on
            // localPath.
            historyData.stickerInfoList?.forEach {
                if (it.imagePath == path) {
                    if (CommonUtils.isLoggable(4)) {
                        val msg = "stickerInfoList contain path=$path"
                        Log.i(TAG, msg)
                        if (CommonUtils.logToFile) {
                            LogHelper.info(TAG, msg)
                        }
                    }
                    return true
                }
            }
            historyData.audioClipInfoList?.forEach {
                if (it.localPath == path) {
                    if (CommonUtils.isLoggable(4)) {
                        val msg = "audioClipInfoList contain path=$path"
                        Log.i(TAG, msg)
                        if (CommonUtils.logToFile) {
                            LogHelper.info(TAG, msg)
                        }
                    }
                    return true
                }
            }
            // No list held the path, so callers treat the item as unused and may delete it.
            return false
        }

        @JvmStatic
        fun isOlderThanThreeDays(time: Long): Boolean {
            return System.currentTimeMillis() - time >= TimeUnit.DAYS.toMillis(3L)
        }
    }

    /**
     * Always reports success, whether every step ran, the job stopped early, or a step threw.
     * WorkManager therefore never retries this job because of its result.
     */
    override fun doWork(): ListenableWorker.Result {
        if (CommonUtils.isLoggable(3)) {
            val msg = "DataClearWorker doWork"
            Log.d(TAG, msg)
            if (CommonUtils.logToFile) {
                LogHelper.debug(TAG, msg)
            }
        }
        com.google.common.base.m_2.l0("ve_3_data_clear_do_work", EventParams.DATA_CLEAR)
        // If an activity has already started, no step runs at all.
        if (ActivityAdCounter.hasStartedActivity()) {
            return ListenableWorker.Result.success(Data.EMPTY)
        }
        // All steps share one try block, so a throw in one step skips every step after it. For
        // example, an error in clearCoverImages means clearResourceZips, clearTranscodeMedia and
        // clearShareAndExternalCache do not run.
        try {
            clearCompressMedia()
            clearDownloadedMedia()
            clearCoverImages()
            clearResourceZips()
            clearTranscodeMedia()
            clearShareAndExternalCache()
        } catch (th: Throwable) {
            CommonUtils.logError(TAG, ErrorMessages.DATA_CLEAR, th)
            CrashReporter.report(th)
        }
        return ListenableWorker.Result.success(Data.EMPTY)
    }

    /**
     * Runs two passes. The first deletes MediaTrans records, and their trans_path files, that no
     * project uses and that are at least eight hours old. The second sweeps the vidma_trans folder
     * for files that no project or recent record accounts for.
     */
    fun clearTranscodeMedia() {
        if (!inputData.b("clearTranscodeMedia")) {
            return
        }
        // The project list is loaded before the query here, unlike in clearCompressMedia. The
        // ArrayList copy means the loops below iterate a snapshot rather than projectList itself.
        val projectData = HistoryManager.getProjectsStore().loadProjectsData(applicationContext)
        val allHistoryList = projectData?.projectList?.let { ArrayList(it) }
        // All transcode records, newest first
        val mediaTransDao = AppDatabaseProvider.getDatabase().mediaTransDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM MediaTrans ORDER BY update_time DESC", 0)
        mediaTransDao.database.b()
        val cursor = DbQueryHelper.query(mediaTransDao.database, query)
        // Reads every row into MediaTrans objects before any deletion, so deletes later in this
        // method never run while this cursor is open.
        val mediaTranss = try {
            val sourceIdIndex = j_2.l(cursor, "source_id")
            val sourcePathIndex = j_2.l(cursor, "source_path")
            val transPathIndex = j_2.l(cursor, "trans_path")
            val updateTimeIndex = j_2.l(cursor, "update_time")
            val md5Index = j_2.l(cursor, "md5")
            val trimStartIndex = j_2.l(cursor, "trim_start_ms")
            val trimDurationIndex = j_2.l(cursor, "trim_duration_ms")
            val list = ArrayList<MediaTrans>(cursor.count)
            while (cursor.moveToNext()) {
                val sourceId = cursor.getInt(sourceIdIndex)
                val sourcePath = cursor.getString(sourcePathIndex)
                val transPath = cursor.getString(transPathIndex)
                val updateTime = cursor.getLong(updateTimeIndex)
                // md5 is the only column read as nullable; the others are read directly, whatever
                // the row holds.
                val md5 = if (cursor.isNull(md5Index)) null else cursor.getString(md5Index)
                val trimStartMs = cursor.getLong(trimStartIndex)
                val trimDurationMs = cursor.getLong(trimDurationIndex)
                list.add(MediaTrans(sourceId, sourcePath, transPath, updateTime, md5, trimStartMs, trimDurationMs))
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
        // With no records, the first pass is skipped, but the directory sweep below still runs.
        if (mediaTranss.isNotEmpty()) {
            if (ActivityAdCounter.hasStartedActivity()) {
                return
            }
            // Each record calls HistoryManager.getHistoryProject once per project until a match is
            // found, so the work grows with records times projects.
            for (media in mediaTranss) {
                val matchedHistory = allHistoryList?.firstOrNull {
                    val list = HistoryManager.getHistoryProject(it)
                    list?.let {
                        isPathInUse(it, media.transPath)
                    } ?: false
                }
                // If the project list could not be loaded, allHistoryList is null, matchedHistory
                // is null, and every record counts as unused.
                val useful = matchedHistory != null
                val msg = "media= $media, useful = $useful"
                if (CommonUtils.isLoggable(4)) {
                    Log.i(TAG, msg)
                    if (CommonUtils.logToFile) {
                        LogHelper.info(TAG, msg)
                    }
                }
                if (!useful) {
                    val updateTime = media.updateTime
                    // The limit is TimeUnit.DAYS.toMillis(1) / 3 = 86,400,000 / 3 = 28,800,000 ms,
                    // which is eight hours. A record updated seven hours ago is kept, and one
                    // updated nine hours ago is deleted.
                    if (System.currentTimeMillis() - updateTime >= TimeUnit.DAYS.toMillis(1L) / 3) {
                        val deleteDao = AppDatabaseProvider.getDatabase().mediaTransDao()
                        deleteDao.database.b()
                        deleteDao.database.c()
                        // The record is removed inside the try and finally block, and the file is
                        // deleted only after that block completes. A failed database delete
                        // therefore leaves the file in place.
                        try {
                            deleteDao.deletionAdapter.f(media)
                            deleteDao.database.n()
                        } finally {
                            deleteDao.database.j()
                        }
                        // The Boolean result is ignored, so a file that cannot be deleted stays on
                        // disk while its record is already gone.
                        File(media.transPath).delete()
                    }
                }
            }
        }

        // Second pass: looks at every entry in filesDir/vidma_trans, including files that have no
        // record at all.
        val path = applicationContext.filesDir.path + "/vidma_trans"
        val dir = File(path)
        // mkdirs makes sure the folder exists, so list normally returns an array, possibly empty,
        // rather than null.
        dir.mkdirs()
        val items = dir.list() ?: return
        if (items.isNotEmpty()) {
            if (ActivityAdCounter.hasStartedActivity()) {
                return
            }
            items.forEach { item ->
                val fullPath = "$path/$item"
                val matchedHistory = allHistoryList?.firstOrNull {
                    val list = HistoryManager.getHistoryProject(it)
                    list?.let {
                        isPathInUse(it, fullPath)
                    } ?: false
                }
                val useful = matchedHistory != null
                val msg = "media= $fullPath, useful = $useful"
                if (CommonUtils.isLoggable(4)) {
                    Log.i(TAG, msg)
                    if (CommonUtils.logToFile) {
                        LogHelper.info(TAG, msg)
                    }
                }
                // A file whose record was kept by the first pass is left alone here.
                val hasKeptRecord = mediaTranss.any {
                    // mediaTranss still holds records deleted in the first pass, but those are at
                    // least eight hours old, so only records younger than eight hours can match
                    // here.
                    it.transPath == fullPath &&
                            System.currentTimeMillis() - it.updateTime < TimeUnit.DAYS.toMillis(1L) / 3
                }
                if (!useful && !hasKeptRecord) {
                    // Age is taken from the file's own modification time, because a file found
                    // here may have no record to give an update_time.
                    val updateTime = File(fullPath).lastModified()
                    if (System.currentTimeMillis() - updateTime >= TimeUnit.DAYS.toMillis(1L) / 3) {
                        File(fullPath).delete()
                    }
                }
            }
        }
    }

    /**
     * Deletes MediaCompressV2 records, and their compress_path files, that no project uses and
     * that are at least three days old. Unlike clearTranscodeMedia, it does not sweep a folder for
     * files without records.
     */
    fun clearCompressMedia() {
        if (!inputData.b("clearCompressMedia")) {
            return
        }
        // All compress records, newest first
        val compressRecordStore = AppDatabaseProvider.getDatabase().compressRecordStore()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM MediaCompressV2 ORDER BY update_time DESC", 0)
        compressRecordStore.database.b()
        val cursor = DbQueryHelper.query(compressRecordStore.database, query)
        val mediaTranss = try {
            val sourceIdIndex = j_2.l(cursor, "source_id")
            val sourcePathIndex = j_2.l(cursor, "source_path")
            val compressPathIndex = j_2.l(cursor, "compress_path")
            val updateTimeIndex = j_2.l(cursor, "update_time")
            val md5Index = j_2.l(cursor, "md5")
            val typeIndex = j_2.l(cursor, "type")
            val isVipIndex = j_2.l(cursor, "is_vip")
            val trimStartIndex = j_2.l(cursor, "trim_start_ms")
            val trimDurationIndex = j_2.l(cursor, "trim_duration_ms")
            val list = ArrayList<MediaCompressBean>(cursor.count)
            while (cursor.moveToNext()) {
                val sourceId = cursor.getInt(sourceIdIndex)
                val sourcePath = cursor.getString(sourcePathIndex)
                val compressPath = cursor.getString(compressPathIndex)
                val updateTime = cursor.getLong(updateTimeIndex)
                val md5 = if (cursor.isNull(md5Index)) null else cursor.getString(md5Index)
                val type = cursor.getString(typeIndex)
                // is_vip is stored as an integer, and any non-zero value reads as true.
                val isVip = cursor.getInt(isVipIndex) != 0
                val trimStartMs = cursor.getLong(trimStartIndex)
                val trimDurationMs = cursor.getLong(trimDurationIndex)
                list.add(
                    MediaCompressBean(
                        sourceId, sourcePath, compressPath, updateTime, md5, type, isVip, trimStartMs,
                        trimDurationMs
                    )
                )
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
        if (mediaTranss.isNotEmpty()) {
            if (ActivityAdCounter.hasStartedActivity()) {
                return
            }
            // The project list is loaded only when there is at least one record to check. The
            // activity check is repeated after the load because loading can be slow.
            val projectData = HistoryManager.getProjectsStore().loadProjectsData(applicationContext)
            val allHistoryList = projectData?.projectList?.let { ArrayList(it) }
            if (ActivityAdCounter.hasStartedActivity()) {
                return
            }
            for (media in mediaTranss) {
                val matchedHistory = allHistoryList?.firstOrNull {
                    val list = HistoryManager.getHistoryProject(it)
                    list?.let {
                        isPathInUse(it, media.compressPath)
                    } ?: false
                }
                val useful = matchedHistory != null
                val msg = "media= $media, useful = $useful"
                if (CommonUtils.isLoggable(4)) {
                    Log.i(TAG, msg)
                    if (CommonUtils.logToFile) {
                        LogHelper.info(TAG, msg)
                    }
                }
                // The age limit here is three days, compared with eight hours for transcode
                // records.
                if (!useful && isOlderThanThreeDays(media.updateTime)) {
                    val deleteStore = AppDatabaseProvider.getDatabase().compressRecordStore()
                    deleteStore.database.b()
                    deleteStore.database.c()
                    try {
                        deleteStore.deletionAdapter.f(media)
                        deleteStore.database.n()
                    } finally {
                        deleteStore.database.j()
                    }
                    File(media.compressPath).delete()
                }
            }
        }
    }

    /**
     * Deletes every file in the cover folder that is not the path or liteImgPath of a saved
     * project's coverInfo. There is no age limit.
     */
    fun clearCoverImages() {
        if (!inputData.b("clearCoverImg")) {
            return
        }
        // Returns when the folder cannot be resolved, or when listFiles gives null.
        val coverImageFolderPath = StickFileUtils.getOrCreateDir(StickFileUtils.coverDir) ?: return
        val coverImageFolder = File(coverImageFolderPath)
        if (!coverImageFolder.exists()) return
        val files = coverImageFolder.listFiles() ?: return
        if (ActivityAdCounter.hasStartedActivity()) {
            return
        }
        val projectData = HistoryManager.getProjectsStore().loadProjectsData(applicationContext)
        val allHistoryList = projectData?.projectList?.let { ArrayList(it) }
        if (ActivityAdCounter.hasStartedActivity()) {
            return
        }
        files.forEach { file ->
            val path = file.absolutePath
            // Compares against each project's coverInfo directly, without calling
            // HistoryManager.getHistoryProject. It logs once per project compared, so each file
            // writes up to one line per project.
            val matchedHistory = allHistoryList?.firstOrNull {
                val msg = "coverInfo.path = ${it.coverInfo?.path}, path=$path"
                if (CommonUtils.isLoggable(4)) {
                    Log.i(TAG, msg)
                    if (CommonUtils.logToFile) {
                        LogHelper.info(TAG, msg)
                    }
                }
                it.coverInfo?.path == path ||
                        it.coverInfo?.liteImgPath == path
            }
            val useful = matchedHistory != null
            val msg = "clearCoverImg useful = $useful"
            if (CommonUtils.isLoggable(4)) {
                Log.i(TAG, msg)
                if (CommonUtils.logToFile) {
                    LogHelper.info(TAG, msg)
                }
            }
            // When the project list is null, no file matches, so every file in the cover folder is
            // deleted.
            if (!useful) {
                file.delete()
            }
        }
    }

    /**
     * Deletes, in four resource folders, every file that EditorFileFilter(5) accepts. It does not
     * check whether any project uses them and applies no age limit.
     */
    fun clearResourceZips() {
        if (!inputData.b("clearResourceZips")) {
            return
        }
        if (ActivityAdCounter.hasStartedActivity()) {
            return
        }
        // getOrCreateDir can return a null or empty value for a folder, and such entries are
        // skipped below.
        val zipPaths = listOf(
            StickFileUtils.getOrCreateDir(StickFileUtils.videoFxDir),
            StickFileUtils.getOrCreateDir(StickFileUtils.captionCompoundDir),
            StickFileUtils.getOrCreateDir(StickFileUtils.captionAnimationDir),
            StickFileUtils.getOrCreateDir(StickFileUtils.videoAnimationDir)
        )
        for (zipPath in zipPaths) {
            // TextUtils.isEmpty is true for null as well, so the !! below is reached only with a
            // non-empty string.
            if (TextUtils.isEmpty(zipPath)) continue
            val zipFolder = File(zipPath!!)
            if (zipFolder.exists() && zipFolder.isDirectory) {
                // listFiles with a filter looks only at direct children of the folder, not
                // subfolders.
                zipFolder.listFiles(EditorFileFilter(5))?.forEach {
                    it.delete()
                }
            }
        }
    }

    /**
     * Checks three download folders in turn: material/video, material/image, then the audio
     * storage folder. A file is deleted when no project uses it and it is at least three days old
     * by lastModified. An activity check that returns inside one folder also skips the folders
     * after it.
     */
    fun clearDownloadedMedia() {
        if (!inputData.b("clearDownloadedMedia")) {
            return
        }
        // Loaded once and reused for all three folders; if it is null, every file counts as unused
        // and only the age limit protects it.
        val allHistoryList =
            HistoryManager.getProjectsStore().loadProjectsData(applicationContext)?.projectList
                ?.let { ArrayList(it) }
        val filesDir = applicationContext.filesDir
        val materialVideoPath = "${filesDir.absolutePath}/material/video"
        val materialVideoFile = File(materialVideoPath)
        if (materialVideoFile.exists()) {
            if (ActivityAdCounter.hasStartedActivity()) {
                return
            }
            // listFiles returns null for an unreadable folder, and that case becomes an empty
            // loop.
            for (item in materialVideoFile.listFiles() ?: emptyArray()) {
                val path = item.absolutePath
                val matchedHistory = allHistoryList?.firstOrNull {
                    val list = HistoryManager.getHistoryProject(it)
                    list?.let {
                        isPathInUse(it, path)
                    } ?: false
                }
                val useful = matchedHistory != null
                val msg = "clearVideoMaterial useful = $useful"
                if (CommonUtils.isLoggable(4)) {
                    Log.i(TAG, msg)
                    if (CommonUtils.logToFile) {
                        LogHelper.info(TAG, msg)
                    }
                }
                // Age is read from the file itself, since downloaded material has no database
                // record here.
                if (!useful && isOlderThanThreeDays(item.lastModified())) {
                    item.delete()
                }
            }
        }
        val imageMaterialVideosPath = "${filesDir.absolutePath}/material/image"
        val imageMaterialsFile = File(imageMaterialVideosPath)
        if (imageMaterialsFile.exists()) {
            if (ActivityAdCounter.hasStartedActivity()) {
                return
            }
            for (item in imageMaterialsFile.listFiles() ?: emptyArray()) {
                val path = item.absolutePath
                val matchedHistory = allHistoryList?.firstOrNull {
                    val list = HistoryManager.getHistoryProject(it)
                    list?.let {
                        isPathInUse(it, path)
                    } ?: false
                }
                val useful = matchedHistory != null
                val msg = "clearImageMaterial useful = $useful"
                if (CommonUtils.isLoggable(4)) {
                    Log.i(TAG, msg)
                    if (CommonUtils.logToFile) {
                        LogHelper.info(TAG, msg)
                    }
                }
                if (!useful && isOlderThanThreeDays(item.lastModified())) {
                    item.delete()
                }
            }
        }
        // The audio download dir is resolved once and then kept on the storage
        val audioStorage = DownloadDirs.audioStorageLazy.value
        var audioMaterialVideosDir = audioStorage.cachedDir
        // cachedDir is set only when createDir returns non-null, so a failed create is tried again
        // on the next run.
        if (audioMaterialVideosDir == null) {
            audioMaterialVideosDir = audioStorage.createDir()
            if (audioMaterialVideosDir != null) {
                audioStorage.cachedDir = audioMaterialVideosDir
            }
        }
        // mkdirs is called only on a non-null folder; the null case returns just below, skipping
        // the audio check.
        audioMaterialVideosDir?.mkdirs()
        if (audioMaterialVideosDir == null) {
            return
        }
        if (audioMaterialVideosDir.exists()) {
            if (ActivityAdCounter.hasStartedActivity()) {
                return
            }
            // Same rule as the two folders above: no project uses the file and it is at least
            // three days old.
            for (item in audioMaterialVideosDir.listFiles() ?: emptyArray()) {
                val path = item.absolutePath
                val matchedHistory = allHistoryList?.firstOrNull {
                    val list = HistoryManager.getHistoryProject(it)
                    list?.let {
                        isPathInUse(it, path)
                    } ?: false
                }
                val useful = matchedHistory != null
                val msg = "clearAudioMaterial useful = $useful"
                if (CommonUtils.isLoggable(4)) {
                    Log.i(TAG, msg)
                    if (CommonUtils.logToFile) {
                        LogHelper.info(TAG, msg)
                    }
                }
                if (!useful && isOlderThanThreeDays(item.lastModified())) {
                    item.delete()
                }
            }
        }
    }

    /**
     * Runs whenever doWork reaches it, with no inputData key. It removes the whole share folder
     * under externalCacheDir, then deletes the files in externalCacheDir that EditorFileFilter(6)
     * accepts.
     */
    fun clearShareAndExternalCache() {
        if (ActivityAdCounter.hasStartedActivity()) {
            return
        }
        val shareCacheDir = File(applicationContext.externalCacheDir, "share")
        if (shareCacheDir.exists()) {
            // deleteRecursively removes the folder and everything under it, with no usage or age
            // check.
            shareCacheDir.deleteRecursively()
        }
        // This runs after the share folder is gone, so share is no longer among the listed
        // entries. A null externalCacheDir skips this line.
        applicationContext.externalCacheDir?.listFiles(EditorFileFilter(6))?.forEach { it.delete() }
    }
}
