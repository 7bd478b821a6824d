/*
 * Handles the crop-confirm tap. It shows a progress overlay and draws the part of the preview
 * under the crop window into a bitmap. It saves that bitmap on the IO dispatcher, returns the
 * saved path as the activity result and then finishes.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfirmCropClickHandler(
    private val activity: CoverCropActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.binding.flProcess.visibility = View.VISIBLE
        activity.lifecycleScope.launch {
            // Render the part of the preview that lies under the crop window
            val bitmap = run {
                val resultRect = activity.binding.cropView.cropWindowRect
                val resultWidth = resultRect.width().toInt()
                val resultHeight = resultRect.height().toInt()
                // A crop window with zero or negative size gives a null bitmap, which is still
                // handed to saveBitmapToFile.
                if (resultWidth <= 0 || resultHeight <= 0) {
                    return@run null
                }
                Bitmap.createBitmap(
                    resultWidth,
                    resultHeight,
                    Bitmap.Config.ARGB_8888
                ).let { bitmap ->
                    val canvas = Canvas(bitmap)
                    // Moves the canvas so the crop window's top-left lands at the origin, treating
                    // the preview and crop view as centred on each other. For example, a 1000-wide
                    // preview, an 800-wide crop view and a left of 100 shift by -(100+100) = -200.
                    canvas.translate(
                        -(resultRect.left + ((activity.binding.ivPreview.width - activity.binding.cropView.width) / 2F)),
                        -(resultRect.top + ((activity.binding.ivPreview.height - activity.binding.cropView.height) / 2F))
                    )
                    activity.binding.ivPreview.draw(canvas)
                    bitmap
                }
            }
            // Only the save runs off the main thread; the code after it resumes on the lifecycle
            // scope's dispatcher, where it can touch views.
            val path = withContext(Dispatchers.IO) {
                activity.saveBitmapToFile(bitmap)
            }
            activity.binding.flProcess.visibility = View.GONE
            Intent().apply {
                // The caller reads the saved path under this key.
                putExtra("result_file_path", path)
            }.let { data ->
                activity.setResult(Activity.RESULT_OK, data)
            }
            activity.finish()
        }
    }
}
