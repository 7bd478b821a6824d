/*
 * Takes a transition archive from a remote URL to unpacked files and turns each stage into
 * AssetState values. collectDownload opens a channel flow. download collects ResDownloader's
 * DownloadState stream and maps each event to a DOWNLOAD or ABSENT state. On success it renames
 * the cached file to a .vfx name and hands it to a callback that launches extractArchive in the
 * same producer scope. extractArchive emits EXTRACT states, unzips into the archive's path with
 * zip4j on a background thread, polls the progress monitor until it is idle, then reports success
 * or failure. Every state goes through one channel, collected by an EventCollector built from the
 * archive.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data

import android.util.Log
import asset.AssetState
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.DownloadError
import com.synerix.android.media.editorbase.download.DownloadProgress
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.media.editorbase.download.DownloadSuccess
import com.synerix.android.media.editorbase.download.ResDownloader
import com.synerix.android.mvmaker.base.viewmodel.EventCollector
import logging.LogConfig as AppLogger
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.progress.ProgressMonitor
import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Log tag shared by every debug message below, both in logcat and in the file log written through
 * LogHelper.
 */
private const val TAG = "TransitionArchive"

/**
 * Suspends until the channel flow completes, and a channelFlow also waits for child coroutines, so
 * the launched extraction finishes before this returns.
 */
internal suspend fun TransitionArchive.collectDownload(
    url: String,
    cacheFile: File,
) {
    channelFlow<AssetState> {
        // The same cacheFile is passed as both cacheFile and destination, so the file renamed on
        // success is the one ResDownloader wrote.
        download(this, cacheFile, url, cacheFile) {
            // Extraction runs in its own coroutine inside the producer scope
            launch { extractArchive(it, this@channelFlow) }
        }
    }.collect(EventCollector(this, 15))
}

private suspend fun TransitionArchive.download(
    channel: ProducerScope<AssetState>,
    cacheFile: File,
    url: String,
    destination: File,
    onDownloaded: (File) -> Unit
) {
    // An exception thrown while collecting the downloader flow is turned into a final ABSENT state
    // with downloadFailed set instead of propagating to collectDownload.
    try {
        // Messages reach logcat only when the DEBUG level is loggable, and also reach the file log
        // when writeToFile is set; the same pattern repeats below.
        if (AppLogger.isLoggable(Log.DEBUG)) {
            val message = "suspend fun download() start:url = $url"
            Log.d(TAG, message)
            if (AppLogger.writeToFile) {
                LogHelper.log(TAG, message)
            }
        }
        ResDownloader.download(destination, url).collect(object : FlowCollector<DownloadState> {
            override suspend fun emit(value: DownloadState) {
                if (AppLogger.isLoggable(Log.DEBUG)) {
                    val message = "download result: $value"
                    Log.d(TAG, message)
                    if (AppLogger.writeToFile) {
                        LogHelper.log(TAG, message)
                    }
                }
                // Each DownloadState becomes one state: success and unknown kinds stay in
                // DOWNLOAD, progress forwards its value, and an error drops back to ABSENT with
                // downloadFailed.
                when (value) {
                    is DownloadSuccess -> {
                        if (AppLogger.isLoggable(Log.DEBUG)) {
                            Log.d(TAG, "download success")
                            if (AppLogger.writeToFile) {
                                LogHelper.log(TAG, "download success")
                            }
                        }
                        // Download success is sent before extraction is launched, so the collector
                        // sees DOWNLOAD with downloadSuccess before any EXTRACT state.
                        channel.send(
                            updateState(
                                AssetState.DOWNLOAD,
                                clickDownload = false,
                                progress = 0f,
                                downloadSuccess = true,
                                downloadFailed = false,
                            )
                        )
                        // The new name keeps the directory and swaps the extension, e.g.
                        // cache/abc.tmp becomes cache/abc.vfx; only exceptions thrown
                        // synchronously here are caught, not errors inside the launched
                        // extraction.
                        val result = runCatching {
                            val parent = cacheFile.parent
                            val fileName = cacheFile.nameWithoutExtension
                            val archiveFile = File(parent, "$fileName.vfx")
                            cacheFile.renameTo(archiveFile)
                            onDownloaded(archiveFile)
                        }
                        if (result.isFailure) {
                            // A failure here moves the item back to ABSENT even though a DOWNLOAD
                            // success state was already sent.
                            channel.send(
                                updateState(
                                    AssetState.ABSENT,
                                    0f,
                                    false,
                                    downloadSuccess = false,
                                    downloadFailed = true
                                )
                            )
                        }
                    }
                    is DownloadProgress -> {
                        if (AppLogger.isLoggable(Log.DEBUG)) {
                            val message = "download progress: ${value.progress}"
                            Log.d(TAG, message)
                            if (AppLogger.writeToFile) {
                                LogHelper.log(TAG, message)
                            }
                        }
                        // Download progress is forwarded as reported, while extraction progress
                        // below is scaled from a percentage.
                        channel.send(
                            updateState(
                                AssetState.DOWNLOAD,
                                clickDownload = false,
                                progress = value.progress,
                                downloadSuccess = false,
                                downloadFailed = false,
                            )
                        )
                    }
                    is DownloadError -> {
                        if (AppLogger.isLoggable(Log.DEBUG)) {
                            Log.d(TAG, "download failed")
                            if (AppLogger.writeToFile) {
                                LogHelper.log(TAG, "download failed")
                            }
                        }
                        channel.send(
                            updateState(
                                AssetState.ABSENT,
                                clickDownload = false,
                                progress = 0f,
                                downloadSuccess = false,
                                downloadFailed = true
                            )
                        )
                    }
                    else -> {
                        // Any other DownloadState kind keeps the item in DOWNLOAD with zero
                        // progress and neither result flag set.
                        channel.send(
                            updateState(
                                AssetState.DOWNLOAD,
                                clickDownload = false,
                                progress = 0f,
                                downloadSuccess = false,
                                downloadFailed = false,
                            )
                        )
                    }
                }
            }
        })
    } catch (e: Exception) {
        channel.send(
            updateState(
                AssetState.ABSENT,
                clickDownload = false,
                progress = 0f,
                downloadSuccess = false,
                downloadFailed = true
            )
        )
    }
}

/**
 * Unpacks the archive into path, keeping the EXTRACT state while it runs. Success is reported
 * through the flags; failure returns the state to ABSENT with downloadFailed set.
 */
private suspend fun TransitionArchive.extractArchive(
    destination: File,
    channel: ProducerScope<AssetState>
) {
    if (AppLogger.isLoggable(Log.DEBUG)) {
        val message = "extract archive from ${destination.path}"
        Log.d(TAG, message)
        if (AppLogger.writeToFile) {
            LogHelper.log(TAG, message)
        }
    }
    // The first EXTRACT state is sent before the zip is opened, so the item leaves DOWNLOAD as
    // soon as extraction begins.
    channel.send(
        updateState(AssetState.EXTRACT, 0f, true, false, false)
    )
    // The archive path is recorded before the zip is validated, so it is set even when the file is
    // not a valid zip.
    transitionInfo.setArchivePath(destination.path)
    val zipFile = ZipFile(destination, null)
    val progressMonitor = zipFile.progressMonitor
    // With isRunInThread true, extractAll returns at once and the work continues on a zip4j
    // thread, which is why the loop below polls progressMonitor.
    zipFile.isRunInThread = true
    // path is the archive's target directory, and it is created first so extractAll has an
    // existing place to write.
    val outputDir = File(path)
    if (!outputDir.exists()) {
        outputDir.mkdirs()
    }
    val outputPath = outputDir.path
    // extractedPath is set only for a valid archive, right after extraction starts rather than
    // after it finishes.
    if (zipFile.isValidZipFile) {
        zipFile.extractAll(outputPath)
        extractedPath = outputPath
        if (AppLogger.isLoggable(Log.DEBUG)) {
            val message = "extract archive to $outputPath"
            Log.d(TAG, message)
            if (AppLogger.writeToFile) {
                LogHelper.log(TAG, message)
            }
        }
    }
    // Extraction runs in a background thread; poll its progress until it is done
    while (progressMonitor.state != ProgressMonitor.State.READY) {
        // percentDone runs from 0 to 100, so 45 becomes 0.45f; while busy, a state is sent about
        // every 100 ms.
        channel.send(
            updateState(AssetState.EXTRACT, progress = progressMonitor.percentDone / 100f)
        )
        delay(100L)
    }
    // The file is closed only after the monitor reports READY, so it stays open while the
    // background extraction reads it.
    zipFile.close()
    // The result is read only after the monitor is idle: SUCCESS stays in EXTRACT with
    // downloadSuccess, and anything else drops to ABSENT with downloadFailed.
    if (progressMonitor.result == ProgressMonitor.Result.SUCCESS) {
        channel.send(
            updateState(
                AssetState.EXTRACT,
                clickDownload = false,
                progress = 0f,
                downloadSuccess = true,
                downloadFailed = false,
            )
        )
    } else {
        channel.send(
            updateState(
                AssetState.ABSENT,
                clickDownload = false,
                progress = 0f,
                downloadSuccess = false,
                downloadFailed = true,
            )
        )
    }
}
