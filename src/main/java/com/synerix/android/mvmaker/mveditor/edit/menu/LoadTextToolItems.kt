/*
 * Builds the two text-tool entries, add text and auto caption, with intrinsic-size icons. It then
 * passes them to UpdateTextMenuItems on the main thread.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat

suspend fun LoadTextToolItems(bottomMenuAdapter: BottomMenuAdapter) {
    val activity = bottomMenuAdapter.activity
    val drawable =
        ContextCompat.getDrawable(activity, R.drawable.editor_tool_autocap)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    val autoCaption = EditBottomBtnBean(
        title = activity.getString(R.string.vidma_auto_caption),
        item = EditMenuItem.AutoText,
        icon = drawable,
    )
    val drawable1 = ContextCompat.getDrawable(activity, R.drawable.editor_tool_addtext)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    val addText = EditBottomBtnBean(
        title = activity.getString(R.string.add_text),
        item = EditMenuItem.NewText,
        icon = drawable1
    )
    // addText is listed first even though autoCaption is built first, because the adapter takes
    // entries in list order.
    val basicItems = listOf(
        addText,
        autoCaption
    )
    // The update writes adapter state, so it is switched to the main thread. Main.immediate skips
    // the dispatch if the caller is already on it.
    withContext(Dispatchers.Main.immediate) {
        UpdateTextMenuItems(bottomMenuAdapter, basicItems)
    }
}
