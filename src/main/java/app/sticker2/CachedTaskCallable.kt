package app.sticker2

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.editor.util.ActionParams
import app.shared.SharedStateHolder
import com.google.android.gms.internal.mlkit_vision_common.zzji
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import crash.CrashController
import crash.DataCollectionState
import crash.ReportTask
import crashlog.Logger
import crashstore.FileStore
import crashstore.ReportPersistence
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.jvm.internal.j_2
import roomutil.QueryRunner
import taskflow.TaskContinuation
import visionbase.DetectorBase
import visiondetect.Detector
import visioninput.VisionInput

/**
 * The meaning of first and second depends on kind. Kind 0 runs a sticker query, 1 runs a Runnable
 * and 3 handles a crash session. Kinds 2 and 4 handle cached reports, and any other kind runs a
 * detector task.
 */
class CachedTaskCallable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Callable<Any?> {

    /**
     * Kind 5 reaches the detector branch of call, with the input in first and the detector in
     * second.
     */
    constructor(detector: Detector, input: VisionInput) : this(
        5, input, detector
    )

    fun handleCachedReports(): Task<*> {
        val first = first
        val second = second

        return when (kind) {
            2 -> {
                // True sends the cached reports and false deletes them.
                val isCached = second as Boolean
                if (isCached) {
                    Logger.instance.info("Sending cached crash reports...", null)

                    val sendCachedReportsWithoutDataCollectionTokens = second as Boolean
                    val holder = first as SharedStateHolder

                    // The data collection task is completed before the send continuation is
                    // chained onto holder.primary. That continuation runs on the crash worker's
                    // executor.
                    val sendCachedReports = (holder.secondary as CrashController).dataCollection as DataCollectionState
                    if (sendCachedReportsWithoutDataCollectionTokens) {
                        (sendCachedReports.dataCollectionTask as TaskCompletionSource<Void>).trySetResult(null)
                        val executorFn = (holder.secondary as CrashController).worker.executor as Executor

                        (holder.primary as Task<Any?>).onSuccessTask(executorFn, TaskContinuation(20, this, executorFn))
                    } else {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                } else {
                    Logger.instance.debug("Deleting cached crash reports...")

                    val holder = first as SharedStateHolder

                    val reportsManager = (holder.secondary as CrashController)

                    // Session files under rootDir that match the filter are removed first, then
                    // the three report directories are emptied.
                    val closeOpenSessions = CrashController.sessionFileFilter
                    for (file in FileStore.fileList((reportsManager.filesHolder.rootDir as File).listFiles(closeOpenSessions)) as List<File>) {
                        file.delete()
                    }

                    val sessionsManager = (reportsManager.reportsCoordinator.persistence as ReportPersistence).fileStore
                    ReportPersistence.deleteFiles(FileStore.fileList((sessionsManager.firstReportsDir as File).listFiles()))
                    ReportPersistence.deleteFiles(FileStore.fileList((sessionsManager.secondReportsDir as File).listFiles()))
                    ReportPersistence.deleteFiles(FileStore.fileList((sessionsManager.thirdReportsDir as File).listFiles()))
                    // Completed only after every delete has been issued.
                    reportsManager.reportActionSource.trySetResult(null)
                    // The delete path returns an already-completed task.
                    Tasks.forResult(null)
                }
            }
            else -> ReportTask.start(first as ReportTask, second as ActionParams)
        }

    }

    /**
     * Kinds 1 and 3 return null, while kinds 2 and 4 return a Task instead of a plain value.
     */
    @Throws(MlKitException::class)
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val cursor: Cursor = QueryRunner.query(
                    (first as StickerRepository).source as RoomDatabase,
                    second as RoomSQLiteQuery
                )
                // The cursor is closed in finally even when a column lookup or a row read throws.
                try {
                    val uuidIndex = j_2.l(cursor, "uuid")
                    val templateUuidIndex = j_2.l(cursor, "template_uuid")
                    val imagePathIndex = j_2.l(cursor, "image_path")
                    val originImagePathIndex = j_2.l(cursor, "origin_image_path")
                    val targetImagePathIndex = j_2.l(cursor, "target_image_path")
                    val templateWidthIndex = j_2.l(cursor, "template_width")
                    val templateHeightIndex = j_2.l(cursor, "template_height")
                    val md5Index = j_2.l(cursor, "md5")
                    val typeIndex = j_2.l(cursor, "type")
                    val mediaIdIndex = j_2.l(cursor, "media_id")
                    val updateTimeIndex = j_2.l(cursor, "update_time")
                    val vipIndex = j_2.l(cursor, "is_vip_resource")
                    val orderIndex = j_2.l(cursor, "order")
                    // Presized to the row count, so the list does not grow while rows are read.
                    val list = ArrayList<CustomSticker>(cursor.count)
                    while (cursor.moveToNext()) {
                        val uuid = cursor.getString(uuidIndex)
                        // Nullable columns are checked with isNull first, while uuid, type and
                        // media_id are read directly.
                        val templateUuid = if (cursor.isNull(templateUuidIndex)) null else cursor.getString(templateUuidIndex)
                        val imagePath = if (cursor.isNull(imagePathIndex)) null else cursor.getString(imagePathIndex)
                        val originImagePath = if (cursor.isNull(originImagePathIndex)) null else cursor.getString(originImagePathIndex)
                        val targetImagePath = if (cursor.isNull(targetImagePathIndex)) null else cursor.getString(targetImagePathIndex)
                        val templateWidth = cursor.getInt(templateWidthIndex)
                        val templateHeight = cursor.getInt(templateHeightIndex)
                        val md5 = if (cursor.isNull(md5Index)) null else cursor.getString(md5Index)
                        val type = cursor.getString(typeIndex)
                        val mediaId = cursor.getString(mediaIdIndex)
                        val updateTime = cursor.getLong(updateTimeIndex)
                        // Stored as an integer, so any nonzero value counts as true.
                        val isVipResource = cursor.getInt(vipIndex) != 0
                        val order = cursor.getInt(orderIndex)
                        list.add(
                            CustomSticker(
                                uuid, templateUuid, imagePath, originImagePath, targetImagePath,
                                templateWidth, templateHeight, md5, type, mediaId, updateTime,
                                isVipResource, order
                            )
                        )
                    }
                    list
                } finally {
                    cursor.close()
                }
            }
            1, 3 -> {
                when (kind) {
                    1 -> (second as Runnable).run()
                    else -> CrashController.handleSession(first as CrashController, second as String, false)
                }
                null
            }
            2, 4 -> handleCachedReports()
            else -> {
                val detector = second as DetectorBase
                val input = first as VisionInput
                // The trace is opened before the task runs and closed on both paths. If closing
                // fails after the task threw, that failure is attached as suppressed so the task's
                // exception is the one rethrown.
                val trace = zzji.zze("detectorTaskWithResource#run")
                trace.zzb()
                val list = try {
                    detector.task.run(input)
                } catch (e: Throwable) {
                    try {
                        trace.close()
                    } catch (e1: Throwable) {
                        e.addSuppressed(e1)
                    }
                    throw e
                }
                trace.close()
                list
            }
        }

    }

    /**
     * Releases the kind 0 query, which call itself never releases, so it is held until this object
     * is collected.
     */
    protected fun finalize() {
        when (kind) {
            0 -> (second as RoomSQLiteQuery).release()
        }
    }
}
