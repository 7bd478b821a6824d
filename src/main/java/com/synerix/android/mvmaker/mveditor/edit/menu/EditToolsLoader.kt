/*
 * Builds the list of clip-editing tool buttons for the editor's bottom menu and passes it to
 * VideoModeMenuUpdate on the main thread. load() uses the adapter's activity to look up resources
 * and loads and sizes one drawable per tool. It then reads flags from TemplateCache and
 * AppSettings and builds a fixed-order list, with a divider between the clip tools and the
 * Replace/Split/Duplicate/Delete group. Optional Matting and Fixed entries are inserted afterwards
 * by index, so the order of those two inserts decides where each one lands. Only the final update
 * call is moved to the main dispatcher; everything before it runs on whichever dispatcher the
 * caller uses.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import android.content.Context
import androidx.core.content.ContextCompat
import com.synerix.android.mvmaker.base.AppSettings
import com.bumptech.glide.c_2
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.template2.TemplateCache

/**
 * Decodes every icon drawable, assembles the [EditBottomBtnBean] list and hands it over on the main thread.
 */
class EditToolsLoader(private val bottomMenuAdapter: BottomMenuAdapter) {
    /**
     * Suspends only at the final withContext, so every drawable and string lookup runs on the
     * caller's dispatcher, and the menu update happens only after switching to the main
     * dispatcher.
     */
    suspend fun load() {
        val activity: Context = bottomMenuAdapter.activity
        // Each icon gets bounds equal to its intrinsic size right after loading, because a
        // Drawable's bounds start empty. getDrawable can return null, so every icon here is
        // nullable and is passed to its bean as is.
        val keyframeIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_keyframe)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val fxIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_fx_gradient)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val speedIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_speed)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val cropIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_crop)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val autoCaptionIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_autocap)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val volumeIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_volume)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val animationIcon = ContextCompat.getDrawable(activity, R.drawable.edit_tool_animation)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val filterIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_filter)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val adjustIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_adjust)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val durationIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_speed)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val transformIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_transform)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val extractIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_extract)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val freezeIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_freeze)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val reverseIcon = ContextCompat.getDrawable(activity, R.drawable.edit_tool_reverse)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val chromaIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_chroma)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val maskIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_mask)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val bgIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_bg)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        // Read from TemplateCache under the "background" key. When it is false, the Bg entry is
        // still added, but with isEnable false rather than being left out.
        val enableBg = TemplateCache.getInstance().isEntranceEnabled("background")
        val soundFxIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_soundfx)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val scaleIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_scale)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val opacityIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_opacity)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val toPipIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_move2pip)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val replaceIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_replace)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val splitIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_split)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val duplicateIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_duplicate)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val deleteIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_delete)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val fixedIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_fixed)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        // Resolved unconditionally here, even though it is used only when the Fixed entry is
        // inserted below.
        val fixedTitle = activity.getString(R.string.vidma_media_unlocked)
        // This value only sets the new-tip flag of the Extract entry; the Extract entry itself is
        // always in the list.
        val enableExtract = AppSettings.isExtractAudioVisible(true)
        // Holds 26 entries before the optional inserts: 21 tools, the divider, then four clip
        // actions. Five entries (keyframe, chroma, extract, freeze, reverse) carry a new-tip flag
        // with a matching showRedshiftKey string, and the extract flag is set only when
        // enableExtract is true. Volume, Filter, Adjust, Mask and Opacity are marked
        // isSupportKeyframe, and Duration is always created disabled.
        val toolsList = mutableListOf(
            EditBottomBtnBean(icon = keyframeIcon, title = activity.getString(R.string.vidma_keyframe), menuItem = EditMenuItem.Keyframe, isNewTip = true, showRedshiftKey = "keyframe"),
            EditBottomBtnBean(icon = fxIcon, title = activity.getString(R.string.vidma_editor_tool_fx), menuItem = EditMenuItem.Fx),
            EditBottomBtnBean(icon = speedIcon, title = activity.getString(R.string.vidma_editor_tool_speed), menuItem = EditMenuItem.Speed),
            EditBottomBtnBean(icon = cropIcon, title = activity.getString(R.string.vidma_editor_tool_crop), menuItem = EditMenuItem.Crop),
            EditBottomBtnBean(icon = autoCaptionIcon, title = activity.getString(R.string.vidma_auto_caption), menuItem = EditMenuItem.AutoText),
            EditBottomBtnBean(icon = volumeIcon, title = activity.getString(R.string.vidma_editor_tool_volume), menuItem = EditMenuItem.Volume, isSupportKeyframe = true),
            EditBottomBtnBean(icon = animationIcon, title = activity.getString(R.string.vidma_animation), menuItem = EditMenuItem.Animation),
            EditBottomBtnBean(icon = filterIcon, title = activity.getString(R.string.filter), menuItem = EditMenuItem.Filter, isSupportKeyframe = true),
            EditBottomBtnBean(icon = adjustIcon, title = activity.getString(R.string.vidma_editor_tool_adjust), menuItem = EditMenuItem.Adjust, isSupportKeyframe = true),
            EditBottomBtnBean(icon = durationIcon, title = activity.getString(R.string.vidma_editor_tool_duration), menuItem = EditMenuItem.Duration, isEnable = false),
            EditBottomBtnBean(icon = transformIcon, title = activity.getString(R.string.vidma_transform), menuItem = EditMenuItem.Transform),
            EditBottomBtnBean(icon = bgIcon, title = activity.getString(R.string.vidma_editor_tool_background), menuItem = EditMenuItem.Bg, isEnable = enableBg),
            EditBottomBtnBean(icon = scaleIcon, title = activity.getString(R.string.vidma_scale), menuItem = EditMenuItem.Scale),
            EditBottomBtnBean(icon = chromaIcon, title = activity.getString(R.string.vidma_chroma), menuItem = EditMenuItem.Chroma, isNewTip = true, showRedshiftKey = "chroma"),
            EditBottomBtnBean(icon = maskIcon, title = activity.getString(R.string.vidma_mask), menuItem = EditMenuItem.Mask, isSupportKeyframe = true),
            EditBottomBtnBean(icon = soundFxIcon, title = activity.getString(R.string.sound_effect), menuItem = EditMenuItem.VoiceFx),
            EditBottomBtnBean(icon = extractIcon, title = activity.getString(R.string.vidma_extract_audio), menuItem = EditMenuItem.Extract, isNewTip = enableExtract, showRedshiftKey = "extract"),
            EditBottomBtnBean(icon = freezeIcon, title = activity.getString(R.string.editor_freeze), menuItem = EditMenuItem.Freeze, isNewTip = true, showRedshiftKey = "freeze"),
            EditBottomBtnBean(icon = reverseIcon, title = activity.getString(R.string.editor_reverse), menuItem = EditMenuItem.Reverse, isNewTip = true, showRedshiftKey = "reverse"),
            EditBottomBtnBean(icon = opacityIcon, title = activity.getString(R.string.vidma_editor_tool_opacity), menuItem = EditMenuItem.Opacity, isSupportKeyframe = true),
            EditBottomBtnBean(icon = toPipIcon, title = activity.getString(R.string.vidma_to_pip), menuItem = EditMenuItem.ToOverlay),
            // Divider between the tool groups
            EditBottomBtnBean(0),
            EditBottomBtnBean(icon = replaceIcon, title = activity.getString(R.string.replace), menuItem = EditMenuItem.Replace),
            EditBottomBtnBean(icon = splitIcon, title = activity.getString(R.string.split), menuItem = EditMenuItem.Split),
            EditBottomBtnBean(icon = duplicateIcon, title = activity.getString(R.string.duplicate), menuItem = EditMenuItem.Duplicate),
            EditBottomBtnBean(icon = deleteIcon, title = activity.getString(R.string.delete), menuItem = EditMenuItem.Delete)
        )
        // Matting is added only when either c_2 check returns true. Index 4 places it right after
        // Crop (index 3), pushing AutoText from index 4 to index 5.
        if (c_2.n0() || c_2.o0()) {
            val mattingIcon = ContextCompat.getDrawable(activity, R.drawable.editor_tool_matting)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            toolsList.add(4, EditBottomBtnBean(icon = mattingIcon, title = activity.getString(R.string.vidma_remove_bg), menuItem = EditMenuItem.Matting))
        }
        // Fixed goes to index 0 and is inserted after Matting, so Matting ends at index 5, still
        // right after Crop. If the two inserts were swapped, index 4 would fall between Speed and
        // Crop instead. The final list holds 26, 27 or 28 entries.
        if (AppSettings.isFixedMediaUnlocked()) {
            toolsList.add(0, EditBottomBtnBean(icon = fixedIcon, title = fixedTitle, menuItem = EditMenuItem.Fixed, isNewTip = false))
        }
        // Dispatchers.Main.immediate runs the block without a re-dispatch when load is already on
        // the main thread, and otherwise dispatches it there. VideoModeMenuUpdate receives the
        // mutable list directly.
        withContext(Dispatchers.Main.immediate) {
            VideoModeMenuUpdate(bottomMenuAdapter, toolsList).update()
        }
    }
}
