/*
 * Collects the content URIs that MediaScannerConnection scans produce and starts deleting the
 * scanned media once every expected scan has answered. Each success appends its uri and path to
 * the caller's lists, and each failure lowers the shared expected count in targetUriSize instead.
 * When the collected URIs reach the expected count, deleteMediaFiles runs on the IO dispatcher if
 * the path and uri counts agree; otherwise a DispatchRunnable is posted to the main handler. If
 * every scan failed, a CallbackRunnable is posted instead.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.home.FileOperationCallback as OnFileOperationCallback
import app.dispatch.DispatchRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.LogUtils
import kotlin.jvm.internal.Ref

class MediaScanListener(
    fileUris: ArrayList<Uri>,
    targetFilePaths: ArrayList<String>,
    private val targetUriSize: Ref.IntRef,
    context: FragmentActivity,
    callback: OnFileOperationCallback
) : MediaScannerConnection.OnScanCompletedListener {
    /**
     * The caller's ArrayLists are kept by reference, so entries added here are visible to every
     * other holder of those lists.
     */
    private val fileUris: MutableList<Uri> = fileUris
    private val targetFilePaths: MutableList<String> = targetFilePaths
    private val context: Context = context
    private val callback: ScanCallback = callback

    override fun onScanCompleted(path: String?, uri: Uri?) {
        if (uri != null) {
            if (LogUtils.isLoggable(2)) {
                val message = "transform to content uri: $path, $uri"
                Log.v("MediaHandler", message)
                if (LogUtils.writeToFile) {
                    LogHelper.e("MediaHandler", message)
                }
            }
            fileUris.add(uri)
            // A null path that arrives with a non-null uri throws here.
            targetFilePaths.add(path!!)
            if (fileUris.size == targetUriSize.element) {
                // check if path is processed correctly
                if (targetFilePaths.size == fileUris.size) {
                    ((context as? ComponentActivity)?.lifecycleScope ?: GlobalScope)
                        .launch(Dispatchers.IO) {
                            // This uses the activity's lifecycleScope when context is a
                            // ComponentActivity and falls back to GlobalScope otherwise.
                            deleteMediaFiles(context, targetFilePaths, fileUris, callback)
                        }
                } else {
                    MediaHandler.getMainHandler().post(DispatchRunnable(10, context, fileUris, callback))
                }
            }
        } else {
            // A failed scan is treated as an already deleted file, so it is no longer counted as
            // expected.
            targetUriSize.element--
            if (LogUtils.isLoggable(2)) {
                Log.v("MediaHandler", "scan fail, suppose the file had already been deleted")
                if (LogUtils.writeToFile) {
                    LogHelper.e("MediaHandler", "scan fail, suppose the file had already been deleted")
                }
            }
            // Example: with 3 expected and all three failing, the count reaches 0 and only the
            // CallbackRunnable is posted; with two successes and then a failure, the count drops
            // to 2, matching the collected URIs, and the branch below finishes.
            if (targetUriSize.element == 0) {
                MediaHandler.getMainHandler().post(CallbackRunnable(callback, 0))
            } else if (fileUris.size == targetUriSize.element) {
                // The last scan failed but earlier scans already reached the reduced count.
                if (targetFilePaths.size == fileUris.size) {
                    ((context as? ComponentActivity)?.lifecycleScope ?: GlobalScope)
                        .launch(Dispatchers.IO) {
                            deleteMediaFiles(context, targetFilePaths, fileUris, callback)
                        }
                } else {
                    MediaHandler.getMainHandler().post(DispatchRunnable(10, context, fileUris, callback))
                }
            }
        }
    }
}
