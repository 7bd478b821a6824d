package com.synerix.android.mvmaker.mveditor.edit.subtitle.color

import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.vidma.editor.R

/**
 * The titles of the text colour panel's tabs, in page order (TextColorAdapter): text, border,
 * background, shadow.
 */
object TextColorTabItem {
    private val titles = intArrayOf(
        R.string.vidma_editor_tool_text,
        R.string.editor_border,
        R.string.editor_background,
        R.string.editor_shadow
    )

    /** The title of the tab at [position], from the app's strings; "" past the last page. */
    @JvmStatic
    fun getTabItem(position: Int): String {
        val title = titles.getOrNull(position) ?: return ""
        return StreamingProjectManager.appContext?.getString(title) ?: ""
    }
}
