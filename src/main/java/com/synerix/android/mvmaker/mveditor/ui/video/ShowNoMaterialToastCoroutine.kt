/*
 * Shows a short toast saying that no videos or no images were found, chosen by isVideoTab and
 * using the application instance. It must run on the main thread, as loadMaterialList ensures.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.widget.Toast
import com.synerix.android.mvmaker.mveditor.App
import com.vidma.editor.R

fun StockMediaViewModel.showNoMaterialToast() {
    val message = if (isVideoTab) R.string.vidma_no_video_found else R.string.vidma_no_image_found
    Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()
}
