/*
 * Builds the ten entries of the editor's main bottom menu from the adapter's activity and passes
 * them to UpdateEditMenuItems on the main thread. Audio, fx, sticker and transition take their
 * isRecommend flag from TemplateCache.isEntranceEnabled checks keyed by strings. These flags
 * reflect the cache at the moment this function runs. Unlike the text-tool builder, the list has
 * no optional entries and is read-only once built.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.template2.TemplateCache
import app.template2.TemplateCategoryCache
import androidx.core.content.ContextCompat

suspend fun LoadEditToolItems(bottomMenuAdapter: BottomMenuAdapter) {
    val activity = bottomMenuAdapter.activity
    val drawable =
        ContextCompat.getDrawable(
            activity,
            R.drawable.editor_tool_edit
        )?.apply {
            // Bounds are set to the intrinsic size because a newly loaded Drawable has empty
            // bounds. A null drawable skips this step and leaves the icon null.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    val editMedia = EditBottomBtnBean(
        title = activity.getString(R.string.vidma_editor_tool_video),
        item = EditMenuItem.EditVideo,
        icon = drawable
    )
    val drawable1 =
        ContextCompat.getDrawable(
            activity,
            R.drawable.editor_tool_ailab
        )?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    val mediaUrl = EditBottomBtnBean(
        title = activity.getString(R.string.vidma_ai_lab),
        item = EditMenuItem.Media,
        icon = drawable1
    )

    val drawable2 =
        ContextCompat.getDrawable(
            activity,
            R.drawable.editor_tool_music_trans
        )?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    val title2 = activity.getString(R.string.vidma_audio)
    // isRecommend for audio is true if any of the "music", "sounds" or "auto_music" entrances is
    // enabled. The || checks stop at the first true, so with "music" enabled the other two are
    // never queried.
    val track =
        TemplateCategoryCache.getInstance().run { TemplateCache.isEntranceEnabled("music") }
            || TemplateCategoryCache.getInstance().run { TemplateCache.isEntranceEnabled("sounds") }
            || TemplateCategoryCache.getInstance().run { TemplateCache.isEntranceEnabled("auto_music") }
    val audio = EditBottomBtnBean(
        title = title2,
        item = EditMenuItem.Audio,
        icon = drawable2,
        isRecommend = track
    )
    val drawable3 =
        ContextCompat.getDrawable(
            activity,
            R.drawable.editor_tool_fx_gradient
        )?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    val fx = EditBottomBtnBean(
        title = activity.getString(R.string.vidma_editor_tool_fx),
        item = EditMenuItem.Fx,
        icon = drawable3,
        isRecommend = TemplateCategoryCache.getInstance().run { TemplateCache.isEntranceEnabled("vfx") }
    )
    val drawable4 =
        ContextCompat.getDrawable(
            activity,
            R.drawable.editor_tool_text
        )?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    val text = EditBottomBtnBean(
        title = activity.getString(R.string.vidma_editor_tool_text),
        item = EditMenuItem.Caption,
        icon = drawable4
    )
    // This entry is built inline, but its drawable gets the same intrinsic bounds and null
    // handling as the others.
    val preview =
        EditBottomBtnBean(
            title = activity.getString(R.string.vidma_editor_tool_pip),
            item = EditMenuItem.Pip,
            icon = ContextCompat.getDrawable(
                activity,
                R.drawable.editor_tool_pip
            )?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
        )


    val sticker =
        EditBottomBtnBean(
            title = activity.getString(R.string.vidma_editor_tool_sticker),
            item = EditMenuItem.Sticker,
            icon = ContextCompat.getDrawable(
                activity,
                R.drawable.editor_tool_sticker
            )?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            isRecommend = TemplateCategoryCache.getInstance().run { TemplateCache.isEntranceEnabled("sticker") }
        )
    val drawable5 =
        ContextCompat.getDrawable(
            activity,
            R.drawable.editor_tool_filter
        )?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    // Filter is the only entry in this list with isTransform set to true.
    val filter = EditBottomBtnBean(
        title = activity.getString(R.string.vidma_editor_tool_filter),
        item = EditMenuItem.Filter,
        icon = drawable5,
        isTransform = true,
    )

    val drawable6 =
        ContextCompat.getDrawable(
            activity,
            R.drawable.editor_tool_canvas
        )?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    val canvas = EditBottomBtnBean(
        title = activity.getString(R.string.vidma_canvas),
        item = EditMenuItem.Canvas,
        icon = drawable6
    )
    val drawable7 =

        ContextCompat.getDrawable(
            activity,
            R.drawable.editor_tool_transition
        )?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    val transition = EditBottomBtnBean(
        title = activity.getString(R.string.vidma_transition),
        item = EditMenuItem.Transition,
        icon = drawable7,
        isRecommend = TemplateCategoryCache.getInstance().run { TemplateCache.isEntranceEnabled("transition") }
    )

    // This list order, ten entries from editMedia to transition, is the order the adapter
    // receives.
    val basicItems = listOf(
        editMedia,
        mediaUrl,
        audio,
        fx,
        text,
        preview,
        sticker,
        filter,
        canvas,
        transition
    )
    // UpdateEditMenuItems mutates adapter state and submits lists, so it runs on the main thread.
    // Main.immediate avoids an extra dispatch when already there.
    withContext(Dispatchers.Main.immediate) {
        UpdateEditMenuItems(bottomMenuAdapter, basicItems)
    }
}
