package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.template.Font
import app.util.CommonUtils
import com.synerix.android.lib.log.GsonHelper
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The font panel's file picker: registered with the activity's result registry on first use; a
 * picked file is imported (onAddLocalFont) and the "Imported" fonts are shown.
 */
class AnimationTabClickListener(private val view: TextFontContainerView) : () -> ActivityResultLauncher<Intent>? {
    override fun invoke(): ActivityResultLauncher<Intent>? {
        val activity = view.fragment.activity ?: return null
        return activity.activityResultRegistry.register(
            "text_font_import",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val uri = result.data?.data ?: return@register
            view.fragment.lifecycleScope.launch {
                val added = withContext(Dispatchers.IO) { onAddLocalFont(view, uri) }
                if (added) importLocalFont(view)
            }
        }
    }
}

/** The import button: opens the font file picker. */
class ImportClickHandler(private val view: TextFontContainerView) : (View) -> Any? {
    override fun invoke(v: View): Any? {
        view.openFontPicker()
        return Unit
    }
}

/**
 * Copies the picked font into the app's font folder and adds it to the stored local fonts
 * ("local_font_meta", read by LocalFontMetaLoader); false when the copy fails.
 */
fun onAddLocalFont(view: TextFontContainerView, uri: Uri): Boolean {
    val context = view.context
    return try {
        var name = uri.lastPathSegment?.substringAfterLast('/') ?: "font"
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0).substringAfterLast('/')
        }
        val dir = File(context.filesDir, "local_fonts").apply { mkdirs() }
        val target = File(dir, name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            target.outputStream().use { input.copyTo(it) }
        } ?: return false
        val fonts = ArrayList(LocalFontMetaLoader().load() ?: emptyList())
        fonts.removeAll { it.downloadUrl == target.absolutePath }
        fonts.add(0, Font(target.absolutePath, target.absolutePath, "Imported", name.substringBeforeLast('.'), 0))
        MMKV.mmkvWithID("local_font_meta").putString("content", GsonHelper.toJson(fonts))
        true
    } catch (e: Exception) {
        CommonUtils.logError("TextFontContainerView", AddLocalFontErrorMessage(e))
        false
    }
}

/** Reloads the stored local fonts into the panel's view model (LocalFontListLoader). */
suspend fun refreshImportedFonts(view: TextFontContainerView) {
    val viewModel = view.fontSelection ?: return
    LocalFontListLoader(viewModel).load()
}

/** Loads the fonts of the panel's selected language (the local ones for "Imported"). */
fun fetchFontList(view: TextFontContainerView) {
    val viewModel = view.fontSelection ?: return
    viewModel.loadFontsForLanguage(viewModel.language ?: "")
}
