/*
 * Builds five audio buttons for the bottom menu in the caller's coroutine context, then, on the
 * main dispatcher, passes them to ApplyAudioToolsCoroutine. That step replaces the adapter's
 * pending items and redraws the menu only while the edit mode is AudioPendingMode. Three buttons
 * take their internal flag from a TemplateCache entrance switch looked up by key, and the list
 * order is the order stored in the adapter.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import androidx.core.content.ContextCompat
import com.synerix.android.mvmaker.base.AppSettings
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.template2.TemplateCache

class AudioToolsMenuBuilder(private val adapter: BottomMenuAdapter) {
    suspend operator fun invoke() {
        val context = adapter.context
        val autoMusicAppBtn = EditBottomBtnBean(
            icon = ContextCompat.getDrawable(context, R.drawable.editor_tool_automusic)?.apply {
                // A freshly loaded Drawable has empty bounds, so it is sized to its intrinsic
                // width and height. If getDrawable returns null, apply is skipped and the icon
                // stays null.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            title = context.getString(R.string.vidma_auto_music),
            toolName = EditMenuItem.AutoMusic,
            internal = TemplateCache.getInstance().isEntranceEnabled("auto_music")
        )

        val musicAppBtn = EditBottomBtnBean(
            icon = ContextCompat.getDrawable(context, R.drawable.editor_tool_music)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            title = context.getString(R.string.vidma_editor_tool_music),
            toolName = EditMenuItem.Music,
            internal = TemplateCache.getInstance().isEntranceEnabled("music")
        )
        val addSoundAppBtn = EditBottomBtnBean(
            icon = ContextCompat.getDrawable(context, R.drawable.editor_tool_sound)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            title = context.getString(R.string.vidma_editor_tool_sounds),
            toolName = EditMenuItem.Sound,
            internal = TemplateCache.getInstance().isEntranceEnabled("sounds")
        )

        // No internal argument is passed, so this button keeps the bean's default for it.
        val recordAppBtn = EditBottomBtnBean(
            icon = ContextCompat.getDrawable(context, R.drawable.editor_tool_voice)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            title = context.getString(R.string.vidma_editor_voice),
            toolName = EditMenuItem.Voice,
        )
        // The premium badge here is decided at build time by AppSettings.shouldShowPremium(true)
        // rather than being fixed.
        val voiceExtractAppBtn = EditBottomBtnBean(
            icon = ContextCompat.getDrawable(context, R.drawable.editor_tool_extract)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            title = context.getString(R.string.vidma_extract_audio),
            toolName = EditMenuItem.Extract,
            showPremiumVip = AppSettings.shouldShowPremium(true),
            newText = "extract"
        )
        val toolsPair = listOf(
            autoMusicAppBtn,
            musicAppBtn,
            addSoundAppBtn,
            recordAppBtn,
            voiceExtractAppBtn
        )

        // Main.immediate runs the block at once when the caller is already on the main thread, and
        // the adapter's lists and shown items are changed only inside it.
        withContext(Dispatchers.Main.immediate) {
            ApplyAudioToolsCoroutine(adapter, toolsPair).invoke()
        }
    }
}
