/*
 * Builds eleven buttons for the bottom menu in the caller's coroutine context: keyframe, volume,
 * sound effect, auto lyrics, beat, speed, a blank entry, replace, split, duplicate and delete.
 * Each icon is loaded and sized to its intrinsic bounds. The list is then handed, with the
 * adapter, to replaceAudioList on the main dispatcher.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import androidx.core.content.ContextCompat
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoToolsMenuBuilder(private val adapter: BottomMenuAdapter) {

    suspend operator fun invoke() {
        val context = adapter.context
        // Keyframe is always marked premium with showPremiumVip = true, unlike the extract button
        // in the audio builder, whose badge depends on AppSettings.
        val keyframeTools = EditBottomBtnBean(
            icon = ContextCompat.getDrawable(context, R.drawable.editor_tool_keyframe)?.apply {
                // Bounds are set here because a loaded Drawable starts with empty bounds, and a
                // null drawable skips apply.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            title = context.getString(R.string.vidma_keyframe),
            toolName = EditMenuItem.Keyframe,
            showPremiumVip = true,
            newText = "keyframe",
        )

        val speedTools = EditBottomBtnBean(
            icon = ContextCompat.getDrawable(context, R.drawable.editor_tool_speed)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            title = context.getString(R.string.vidma_editor_tool_speed),
            toolName = EditMenuItem.Speed
        )
        // Despite its name, audioTools is the volume button, and it is the only button here built
        // with maskColor = true.
        val audioTools = EditBottomBtnBean(
            icon = ContextCompat.getDrawable(context, R.drawable.editor_tool_volume)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            title = context.getString(R.string.vidma_editor_tool_volume),
            toolName = EditMenuItem.Volume,
            maskColor = true
        )
        // textTools holds the auto-lyrics title and the AutoText tool name.
        val textTools = EditBottomBtnBean(
            icon = ContextCompat.getDrawable(context, R.drawable.editor_tool_autocap)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            title = context.getString(R.string.vidma_auto_lyrics),
            toolName = EditMenuItem.AutoText,
        )

        val voiceFxTools = EditBottomBtnBean(
            icon = ContextCompat.getDrawable(context, R.drawable.editor_tool_soundfx)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            title = context.getString(R.string.sound_effect),
            toolName = EditMenuItem.VoiceFx,
        )

        val beatTools = EditBottomBtnBean(
            icon = ContextCompat.getDrawable(context, R.drawable.editor_tool_beat)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            title = context.getString(R.string.vidma_beat),
            toolName = EditMenuItem.Beat
        )

        // This bean is built only from the positional value 0, with no icon, title or tool name,
        // and in the list it sits between speed and replace.
        val emptyTools = EditBottomBtnBean(0)

        val replaceTools = EditBottomBtnBean(
            icon = ContextCompat.getDrawable(context, R.drawable.editor_tool_replace)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            title = context.getString(R.string.replace),
            toolName = EditMenuItem.Replace
        )

        val speAppBtn = EditBottomBtnBean(
            icon = ContextCompat.getDrawable(context, R.drawable.editor_tool_split)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            title = context.getString(R.string.split),
            toolName = EditMenuItem.Split
        )
        val duplicateAppBtn = EditBottomBtnBean(
            icon = ContextCompat.getDrawable(context, R.drawable.editor_tool_duplicate)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            title = context.getString(R.string.duplicate),
            toolName = EditMenuItem.Duplicate
        )
        val deleteAppBtn = EditBottomBtnBean(
            icon = ContextCompat.getDrawable(context, R.drawable.editor_tool_delete)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            title = context.getString(R.string.delete),
            toolName = EditMenuItem.Delete
        )

        // The order in this list, not the declaration order, decides the order passed on: keyframe
        // comes first, and speed is declared second but placed sixth, after beat.
        val toolsPair = listOf(
            keyframeTools, audioTools, voiceFxTools, textTools, beatTools,
            speedTools, emptyTools, replaceTools, speAppBtn, duplicateAppBtn, deleteAppBtn
        )

        // Main.immediate avoids a redispatch when the caller is already on the main thread, so the
        // adapter is only touched there.
        withContext(Dispatchers.Main.immediate) {
            replaceAudioList(adapter, toolsPair)
        }
    }
}
