package com.synerix.android.mvmaker.mveditor.storage

import android.content.Context
import java.io.File
import kotlin.io.FileAlreadyExistsException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun copyFileCoroutine(
    originFilePath: String,
    targetFilePath: String,
    context: Context,
    callback: ScanCallback
) {
    // With overwrite false, copyTo throws FileAlreadyExistsException if the target exists; it
    // goes to onError, as any other failure does. Both callbacks run on
    // the main thread, while the copy runs on the caller's dispatcher.
    try {
        File(originFilePath).copyTo(File(targetFilePath), overwrite = false)
        MediaHandler.scanFiles(context, listOf(targetFilePath), callback)
    } catch (exception: FileAlreadyExistsException) {
        withContext(Dispatchers.Main.immediate) { callback.onError(exception) }
    } catch (throwable: Throwable) {
        withContext(Dispatchers.Main.immediate) { callback.onError(throwable) }
    }
}
