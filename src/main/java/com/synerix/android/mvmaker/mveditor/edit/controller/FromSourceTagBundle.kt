package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.vidma.editor.R

/**
 * Where the fx tool was opened from: the source the menu left as a tag on the bottom menu (for
 * example "menu_filter"), else the video clip menu ("video") or the main menu ("menu").
 */
class FromSourceTagBundle(
    private val controller: BaseCaptionController,
    private val isVideoMode: Boolean,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val tag = controller.binding.trackList.getTag(R.id.tag_stat_value) as? String
        bundle.putString("from", tag ?: if (isVideoMode) "video" else "menu")
    }
}
