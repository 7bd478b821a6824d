/*
 * Crops the activity's cover image to the crop view's selection, saves it as a PNG and returns its
 * path through the activity result. invoke lets this object run as a coroutine body by starting
 * launch on the given continuation, and launch does all its work on the IO dispatcher. The image
 * is scaled to the crop view's size first, so the crop window, which is in view coordinates, can
 * be cut from it directly. The activity then finishes with code -1 and a cropPath extra that stays
 * null if decoding, scaling or saving fails.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import reporting.ErrorReporter
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class CropLaunchCoroutine(
    private val activity:StickerCropActivity
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {

    /** The form the Java code starts as a coroutine body (launch(scope, ..., this)). */
    constructor(activity: StickerCropActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    /** Run as a coroutine body. */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        // startCoroutineUninterceptedOrReturn runs launch on the caller's continuation and returns
        // COROUTINE_SUSPENDED if launch suspends.
        val body: suspend () -> Unit = { launch() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
    suspend fun launch() {
        withContext(Dispatchers.IO) {

            // With no cover path nothing happens: no result is set and the activity is not
            // finished.
            if (activity.coverUrlLazy.value != null) {

                // A missing or undecodable file gives null here, which leads to a null cropPath.
                val originBitmap =BitmapFactory.decodeFile(activity.coverUrlLazy.value)

                val bitmap = if (originBitmap != null) {
                    val p =activity.binding
                    // After scaling, one pixel matches one crop-view coordinate; for example, a
                    // 2000x1000 image in a 500x250 view shrinks fourfold.
                    Bitmap.createScaledBitmap(
                        originBitmap,
                        p.cropView.width,
                        p.cropView.height,
                        true
                    )?.let {
                        val cropWindowRect = p.cropView.cropWindowRect
                        // Left and top round to the nearest pixel (12.6 becomes 13), while width
                        // and height are truncated (99.9 becomes 99).
                        Bitmap.createBitmap(
                            it,
                            Math.floor((cropWindowRect.left + 0.5).toDouble()).toInt(),
                            Math.floor((cropWindowRect.top + 0.5).toDouble()).toInt(),

                            (cropWindowRect.right - cropWindowRect.left).toInt(),
                            (cropWindowRect.bottom - cropWindowRect.top).toInt()
                        )
                    }
                } else {
                    null
                }
                var f: String? = null
                if (bitmap != null) {
                    val path = StickFileUtils.getOrCreateDir("pic")
                    if (path != null) {
                        // The file name is the epoch time in milliseconds plus .png, inside the
                        // pic directory.
                        val s =
                            StringBuilder().append(path).append("/").append(System.currentTimeMillis())
                                .append(".png").toString()
                        val file = File(s)

                        var fileOutputStream: FileOutputStream? = null
                        try {
                            file.createNewFile()
                            val fos = FileOutputStream(file)
                            fileOutputStream = fos
                            // The quality value 90 has no effect, because PNG is lossless.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                            fos.flush();
                            // f is set only after compress and flush succeed, so any exception
                            // leaves it null.
                            f = s
                        } catch (e: Exception) {
                            ErrorReporter.report(e)
                        }finally {
                            // Errors from close are swallowed, so they cannot change the result.
                            fileOutputStream?.let {
                                try {
                                    it.close()
                                } catch (e: Exception) {

                                }

                            }
                        }

                    }

                }
                val result = Intent()
                result.putExtra("cropPath", f)
                activity.setResult(-1, result)
                activity.finish()


            }

        }
    }
}
