/*
 * Builds the entries for the caption/text editing tools from the adapter's activity and hands the
 * finished list to ApplyTextToolsCoroutine on the main thread. Each entry is an EditBottomBtnBean
 * that pairs an EditMenuItem with a localized title and an icon, and a few entries also set extra
 * flags. Building the entries runs on whatever dispatcher the caller uses. Only the hand-off
 * switches to Dispatchers.Main.immediate. A Fixed entry is put at the front only when
 * AppSettings.isFixedToolEnabled() returns true.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import com.synerix.android.mvmaker.base.AppSettings
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat

suspend fun InitEditToolItems(bottomMenuAdapter: BottomMenuAdapter) {
    // Every drawable and string below is resolved through this activity, so the list follows the
    // activity's current locale and theme at call time.
    val activity = bottomMenuAdapter.activity
    val drawable =
        ContextCompat.getDrawable(activity, R.drawable.editor_tool_keyframe)
            ?.apply {
                // A Drawable from getDrawable starts with empty bounds, so anything that draws it
                // without setting bounds would draw nothing. Setting them to the intrinsic size
                // makes the icon usable as is. When getDrawable returns null, apply is skipped and
                // the entry gets a null icon.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
    // Of all entries in this list, only keyFrame sets featureName, and isPro is true here.
    val keyFrame = EditBottomBtnBean(
        title = activity.getString(R.string.vidma_keyframe),
        item = EditMenuItem.Keyframe,
        icon = drawable,
        isPro = true,
        featureName = "keyframe",
    )
    val drawable0 =
        ContextCompat.getDrawable(activity, R.drawable.edit_tool_keyboard)
            ?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
    val keyboard = EditBottomBtnBean(
        title = activity.getString(R.string.edit),
        item = EditMenuItem.EditCaption,
        icon = drawable0
    )
    val drawable1 =
        ContextCompat.getDrawable(activity, R.drawable.edit_tool_compound)
            ?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
    val template = EditBottomBtnBean(
        title = activity.getString(R.string.template),
        item = EditMenuItem.CompoundCaption,
        icon = drawable1
    )
    val drawable2 =
        ContextCompat.getDrawable(activity, R.drawable.edit_tool_color)
            ?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
    val color = EditBottomBtnBean(
        title = activity.getString(R.string.color),
        item = EditMenuItem.Color,
        icon = drawable2
    )
    val drawable3 =
        ContextCompat.getDrawable(activity, R.drawable.edit_tool_font)
            ?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
    val font = EditBottomBtnBean(
        title = activity.getString(R.string.vidma_editor_tool_font),
        item = EditMenuItem.Font,
        icon = drawable3,
    )
    val drawable4 =
        ContextCompat.getDrawable(activity, R.drawable.edit_tool_animation)
            ?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
    val animation = EditBottomBtnBean(
        title = activity.getString(R.string.vidma_animation),
        item = EditMenuItem.Animation,
        icon = drawable4
    )
    val drawable5 =
        ContextCompat.getDrawable(activity, R.drawable.edit_tool_style)
            ?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
    val style = EditBottomBtnBean(
        title = activity.getString(R.string.style),
        item = EditMenuItem.Style,
        icon = drawable5
    )
    val drawable7 =
        ContextCompat.getDrawable(activity, R.drawable.editor_tool_opacity)
            ?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
    // Opacity is the only entry in this list with isTransform set to true.
    val opacity = EditBottomBtnBean(
        title = activity.getString(R.string.vidma_editor_tool_opacity),
        item = EditMenuItem.Opacity,
        icon = drawable7,
        isTransform = true,
    )
    // This entry sets only viewType = 0 and has no title, item or icon. Its position in
    // basicItems, between opacity and up, is what places it in the menu.
    val line = EditBottomBtnBean(viewType = 0)
    val drawable8 =

        ContextCompat.getDrawable(activity, R.drawable.editor_tool_split)
            ?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
    val split = EditBottomBtnBean(
        title = activity.getString(R.string.split),
        item = EditMenuItem.Split,
        icon = drawable8
    )
    val drawable9 =
        ContextCompat.getDrawable(activity, R.drawable.edit_tool_moveup)
            ?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
    val up = EditBottomBtnBean(
        title = activity.getString(R.string.vidma_up),
        item = EditMenuItem.Up,
        icon = drawable9
    )
    val drawable10 =
        ContextCompat.getDrawable(activity, R.drawable.edit_tool_movedown)
            ?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
    val down = EditBottomBtnBean(
        title = activity.getString(R.string.vidma_down),
        item = EditMenuItem.Down,
        icon = drawable10
    )
    val drawable11 =
        ContextCompat.getDrawable(activity, R.drawable.editor_tool_duplicate)
            ?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
    val duplicate = EditBottomBtnBean(
        title = activity.getString(R.string.duplicate),
        item = EditMenuItem.Duplicate,
        icon = drawable11
    )
    val drawable12 =
        ContextCompat.getDrawable(activity, R.drawable.editor_tool_delete)
            ?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
    val delete = EditBottomBtnBean(
        title = activity.getString(R.string.delete),
        item = EditMenuItem.Delete,
        icon = drawable12
    )
    val drawable13 =
        ContextCompat.getDrawable(activity, R.drawable.editor_tool_transform)
            ?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
    val transform = EditBottomBtnBean(
        title = activity.getString(R.string.vidma_transform),
        item = EditMenuItem.Transform,
        icon = drawable13,
    )
    // The adapter receives entries in the order of this list, not the order they were built. For
    // example, animation comes before template here although it was built after. The list holds 15
    // entries and is mutable so the optional Fixed entry can be inserted.
    val basicItems = mutableListOf(
        keyFrame,
        keyboard,
        animation,
        template,
        color,
        font,
        style,
        transform,
        opacity,
        line,
        up,
        down,
        split,
        duplicate,
        delete
    )
    // The flag is read once per call. Toggling it later has no effect until this function runs
    // again.
    if (AppSettings.isFixedToolEnabled()) {
        val drawable14 =
            ContextCompat.getDrawable(activity, R.drawable.editor_tool_fixed)
                ?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
        // isPro is set to false explicitly, unlike keyFrame.
        val fixed = EditBottomBtnBean(
            title = activity.getString(R.string.vidma_media_unlocked),
            item = EditMenuItem.Fixed,
            icon = drawable14,
            isPro = false,
        )
        // Inserting at index 0 makes Fixed the first entry and shifts keyFrame to index 1, so the
        // list grows from 15 to 16 entries.
        basicItems.add(0, fixed)
    }
    // Main.immediate runs the block without re-dispatching when the caller is already on the main
    // thread. Otherwise it switches to the main thread, so the adapter is touched only there.
    withContext(Dispatchers.Main.immediate) {
        // ApplyTextToolsCoroutine is called with the adapter and the list, and its result is then
        // called with no arguments.
        ApplyTextToolsCoroutine(bottomMenuAdapter, basicItems)()
    }
}
