/*
 * Opens the image picker for image-to-image editing through the fragment's result launcher. Before
 * that it logs whether a photo was tapped (add true) or the function was changed (add false).
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.content.Intent
import com.synerix.android.mvmaker.mveditor.ui.video.SimpleSelectImageMaterialActivity
import com.google.common.base.m_2
import kotlin.jvm.internal.Lambda

class OpenImageSelectorAction(private val add: Boolean, private val fragment: AiFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (add) {
            m_2.j0("ve_11_8_ai_iti_edit_photo_tap")
        } else {
            m_2.j0("ve_11_8_ai_iti_edit_func_change")
        }
        val intent = Intent(fragment.requireActivity(), SimpleSelectImageMaterialActivity::class.java)
        intent.putExtra("from", "image_to_image")
        val launcher = fragment.itiResultLauncher
        // With no launcher set, the event is still logged but no picker opens.
        if (launcher != null) {
            launcher.launch(intent)
        }
    }
}
