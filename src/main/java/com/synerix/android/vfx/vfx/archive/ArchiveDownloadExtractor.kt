/*
 * Runs the download-then-unzip pipeline for a VfxArchive and sends each state change into a
 * producer channel as an updateState result. downloadArchive collects the downloader's flow
 * through DownloadStateCollector, which passes the finished file to launcher. extractArchive
 * unzips on a background thread and polls progress until it finishes. It then records
 * extractedDir.
 */
package com.synerix.android.vfx.vfx.archive

import asset.ExtractState
import com.synerix.android.media.editorbase.download.ResDownloader
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import zip.ZipArchive
import zipprogress.ProgressResult
import zipprogress.ProgressState

suspend fun ProducerScope<Any>.downloadArchive(
    archive: VfxArchive,
    file: File,
    url: String,
    downloadFile: File,
    launcher: Function1<File, Unit>
) {
    try {
        ResDownloader.download(downloadFile, url).collect(DownloadStateCollector(this, archive, launcher, file))
    } catch (e: CancellationException) {
        // A cancelled download is reported as ABSENT with an error and is not rethrown.
        send(archive.updateState(extractState = ExtractState.ABSENT, errorOccurred = true))
    }
}

suspend fun extractArchive(owner: VfxArchive, file: File, channel: ProducerScope<Any>) {
    channel.send(owner.updateState(extractState = ExtractState.EXTRACT, isExtracting = true))
    val extractor = ZipArchive(file, null)
    val progress = extractor.progressMonitor
    // In threaded mode extractAll returns at once, so the loop below must poll for completion.
    extractor.runInThread = true
    val childFile = File(owner.rootPath, file.nameWithoutExtension)
    // For an invalid zip, extraction is skipped.
    if (extractor.isValidZipFile()) {
        extractor.extractAll(childFile.path)
    }
    while (progress.state != ProgressState.READY) {
        // percentDone is scaled to 0..1, so 45 is sent as 0.45. Thread.sleep blocks the
        // coroutine's thread between polls.
        channel.send(owner.updateState(extractState = ExtractState.EXTRACT, progress = progress.percentDone / 100.0F))
        Thread.sleep(100L)
    }
    if (progress.result == ProgressResult.SUCCESS) {
        channel.send(owner.updateState(extractState = ExtractState.EXTRACT, succeeded = true))
    } else {
        channel.send(owner.updateState(extractState = ExtractState.EXTRACT, errorOccurred = true))
    }
    // This runs whether extraction succeeded or not.
    owner.extractedDir = VfxArchive.findValidDir(childFile)
}
