/*
 * Hosts the caption font panel: it inflates the layout, sets up a three-column font grid backed by
 * FontListAdapter, an import button and a language tab strip, and applies a chosen font file to
 * the current caption effect. applyFont registers the file with the current project, records the
 * category and name on the fragment, writes the path and family into the caption view model, and
 * sends a CaptionFontEvent through the caption controller. The fragment, currentFx, captionHolder,
 * colorController and fontSelection fields are assigned from outside. applyFont and loadFontList
 * need the fragment assigned first, and applyFont stops early without currentFx.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FontPanelBinding
import app.reflect.setSafeClickListener
import app.template.Font
import app.ui.decoration.SpacingItemDecoration
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.controller.caption.CaptionFontEvent
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterTabListener
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionController
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionFragment
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionViewModel
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextColorCallback
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TextFontContainerView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    companion object {
        const val DEFAULT_INDEX = 0

        /** The panel's selected font language, as the font list reads it. */
        @JvmStatic
        fun selectedLanguageOf(view: TextFontContainerView): String = view.getSelectedLanguage()

        /** The import button's action: the font file picker. */
        @JvmStatic
        fun openImportPage(view: TextFontContainerView) = view.openFontPicker()

        /** Applies a downloaded font to the caption (the font list's tap). */
        @JvmStatic
        fun applyFont(view: TextFontContainerView, fontDetail: Font, fontPath: String) = view.applyFont(fontDetail, fontPath)
    }

    /**
     * The caption effect being edited; its concrete type decides whether applyFont updates a plain
     * or a compound caption.
     */
    @JvmField var currentFx: NvsFx? = null

    @JvmField var colorController: TextColorCallback? = null

    lateinit var fragment: CaptionFragment

    /**
     * Holds the selected language and current font path; while it is null, language lookups give
     * an empty string and path updates are skipped.
     */
    @JvmField var fontSelection: FontViewModel? = null

    @JvmField var captionHolder: CaptionViewModel? = null

    /**
     * Last font path given to applyFont or setSelectedFont; an empty string means no font is
     * selected.
     */
    @JvmField var selectedFontPath = ""

    /**
     * Key of the download the panel is waiting for; onFontDownloadComplete applies a finished font
     * only when its key equals this value.
     */
    @JvmField var pendingFontPath = ""

    val fontViewBinding: FontPanelBinding

    /**
     * Created lazily by AnimationTabClickListener on first use; while it is null, openFontPicker
     * launches nothing.
     */
    private val textFontRegistry: ActivityResultLauncher<Intent>? by lazy(AnimationTabClickListener(this))

    init {
        val binding = DataBindingUtil.inflate<FontPanelBinding>(
            LayoutInflater.from(context),
            R.layout.text_font_item_view,
            this,
            true
        )
        fontViewBinding = binding
        val rv = fontViewBinding.x
        val columnWidth = rv.resources.getDimensionPixelSize(R.dimen.dp_18)
        val rowHeight = rv.resources.getDimensionPixelSize(R.dimen.dp_12)
        rv.addItemDecoration(SpacingItemDecoration(columnWidth, rowHeight, 0))
        // Grid of three columns, with item spacing taken from the dp_18 and dp_12 dimensions.
        rv.layoutManager = GridLayoutManager(rv.context, 3)
        rv.adapter = FontListAdapter(this)
        val v = fontViewBinding.v
        // The import button's click goes to ImportClickHandler, and the tab strip's selection
        // changes go to FilterTabListener with argument 5.
        v.setSafeClickListener(ImportClickHandler(this))
        fontViewBinding.w.addOnTabSelectedListener(FilterTabListener(this, 5))
    }

    private fun getSelectedLanguage(): String {
        return fontSelection?.language.orEmpty()
    }

    /**
     * Registers the font file with the project and applies it to the current caption.
     */
    fun applyFont(fontDetail: Font, fontPath: String) {
        // Without a current caption effect nothing changes, not even selectedFontPath.
        val fx = currentFx ?: return
        selectedFontPath = fontPath
        // The family is null when there is no current project, and that null is still stored and
        // sent in the event.
        val fontFamily = StreamingProjectManager.currentProject?.registerFont(fontPath)
        // Fonts with no category are recorded as "local", and fonts with no name get an empty
        // name.
        fragment.fontCategory = fontDetail.category ?: "local"
        fragment.fontName = fontDetail.name ?: ""
        if (fx is NvsTimelineCaption) {
            val holder = captionHolder
            if (holder != null) {
                holder.captionInfo?.fontFilePath = fontPath
                holder.captionInfo?.fontFamily = fontFamily
                val callback = colorController
                if (callback != null) {
                    // This cast requires colorController to be a CaptionController. The event
                    // targets the controller's current caption fx and board index, and nothing is
                    // sent while that fx is null.
                    val controller = callback as CaptionController
                    val targetFx = controller.captionState.captionFx
                    if (targetFx != null) {
                        val index = controller.captionState.boardIndex
                        controller.editViewModel.performCaptionAction(
                            CaptionFontEvent(fontPath, fontFamily, targetFx, index)
                        )
                    }
                }
            }
        } else if (fx is NvsTimelineCompoundCaption) {
            val holder = captionHolder
            if (holder != null) {
                // For a compound caption, only the text part at the view model's selectedIndex
                // gets the new path and family.
                val captionIndex = holder.selectedIndex
                holder.compoundCaptionInfo?.setFontFilePath(captionIndex, fontPath)
                holder.compoundCaptionInfo?.setFontFamily(captionIndex, fontFamily)
                val callback = colorController
                if (callback != null) {
                    val controller = callback as CaptionController
                    val targetFx = controller.captionState.captionFx
                    if (targetFx != null) {
                        val index = controller.captionState.boardIndex
                        controller.editViewModel.performCaptionAction(
                            CaptionFontEvent(fontPath, fontFamily, targetFx, index)
                        )
                    }
                }
            }
        } else {
            // Any other effect type is passed to c_2.r, and no caption data is written for it.
            com.bumptech.glide.c_2.r(fx)
        }
        // Every grid item is redrawn after the font change.
        fontViewBinding.x.adapter?.notifyDataSetChanged()
    }

    fun openFontPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        // The chooser accepts any type in principle, but the extra narrows it to application and
        // font MIME types.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, listOf("application/*", "font/*").toTypedArray())
        textFontRegistry?.launch(intent)
    }

    fun loadFontList() {
        // Runs on the main thread in the fragment's lifecycle scope, so the fetch is cancelled
        // once that lifecycle is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fetchFontList(this@TextFontContainerView)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels the adapter's downloads when the panel leaves the window.
        super.onDetachedFromWindow()
        (fontViewBinding.x.adapter as? FontListAdapter)?.cancelAll()
    }

    /**
     * Null or empty clears both paths. Otherwise the font name is cut from between the first "_"
     * and the first ".": "abc_Roboto.ttf" gives start 3 and end 10, so substring(4, 10) is
     * "Roboto". With no dot the end is -1, and a dot before the underscore also fails the check,
     * so both cases clear currentFontPath.
     */
    fun setSelectedFont(selectedFont: String?) {
        if (selectedFont.isNullOrEmpty()) {
            fontSelection?.currentFontPath = ""
            selectedFontPath = ""
        } else {
            this.selectedFontPath = selectedFont
            if (!TextUtils.isEmpty(selectedFont)) {
                var fontSegmentStartIndex = selectedFont.indexOf("_")
                var fontSegmentEndIndex = selectedFont.indexOf(".")
                if (fontSegmentStartIndex < 0 || fontSegmentStartIndex >= fontSegmentEndIndex) {
                    fontSelection?.currentFontPath = ""
                } else {
                    fontSelection?.currentFontPath =
                        selectedFont.substring(fontSegmentStartIndex + 1, fontSegmentEndIndex)
                }
                // The index trace is built only at log level 4 and written only when file logging
                // is enabled.
                if (CommonUtils.isLevelEnabled(4)) {
                    val msg = coil.fetch.d_2.h(
                        "method->initSelectedFont fontSegmentStartIndex: ",
                        fontSegmentStartIndex,
                        " fontSegmentEndIndex: ",
                        fontSegmentEndIndex,
                        "TextFontContainerView"
                    )
                    if (CommonUtils.fileLogEnabled) {
                        LogHelper.info("TextFontContainerView", msg)
                    }
                }
            } else {
                fontSelection?.currentFontPath = ""
            }
        }
    }

}
