/*
 * Opens SimpleSelectImageMaterialActivity with from set to image_to_image through the host's
 * result launcher, so the result reaches that launcher's callback; does nothing if no launcher is
 * registered.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.content.Intent
import com.synerix.android.mvmaker.mveditor.ui.video.SimpleSelectImageMaterialActivity

internal class ImagePickLaunchAction(private val host: AiLabHostFragment) : () -> Unit {
  override fun invoke() {
    val intent = Intent(host.requireActivity(), SimpleSelectImageMaterialActivity::class.java)
        .putExtra("from", "image_to_image")
    val launcher = host.activityResultLauncher ?: return
    launcher.launch(intent)
  }
}
