/*
 * Drives the image background panel: it highlights the current choice in a list, shows a blur
 * slider or a color picker, and reports each change to editCallback. All state lives in
 * backgroundInfo, whose type picks the highlighted row and the visible panel: -1 for opId "none",
 * 1 for other image ids, 2 for blur, and 0 shows the color group. Each apply method changes
 * backgroundInfo in place, sets panel visibility and then passes that same object to
 * onBackgroundUpdated. binding is set in onCreateView, so any method touching views needs the view
 * to exist.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import com.synerix.android.mvmaker.mveditor.edit.fragment.background.bean.BackgroundCategoryItem
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.callback.CallbackDispatcher
import com.synerix.android.lib.log.JsonHelper
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.BackgroundInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.bean.AssetsBgData
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.BackgroundAdapter
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.ColorPalette
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.vidma.editor.R
import app.util.CommonUtils
import app.databinding.BackgroundColorBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.seekbar.SeekBarChangeHandler

class ImageBackgroundFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BackgroundColorBinding
    lateinit var glideManager: RequestManager

    var bgSelector: BackgroundAdapter? = null
    @JvmField var editCallback: BackgroundCallbacks? = null

    @JvmField var backgroundInfo = BackgroundInfo()

    /**
     * Positions in this list are passed straight to the adapter as selection positions, so the two
     * must share the same order.
     */
    @JvmField val items = ArrayList<BackgroundArchive>()
    val cache = HashMap<String, ArrayList<BackgroundArchive>>()
    val recentItems = ArrayList<BackgroundCategoryItem>()
    @JvmField var projectName = "old_proj"

    /** Tells a picked file that must first be copied into the background folder (one outside it). */
    @JvmField val fileUrlReg = BackgroundPathMatcher()

    val lazyColors = lazy(BackgroundValueFactory.PATTERN_FACTORY)
    val lazyAdapter = lazy(FilterAdapterFactory(this))

    /**
     * Registered as a field initializer so the launcher exists before the fragment reaches
     * CREATED, which registerForActivityResult requires.
     */
    @JvmField val imagePickerLauncher =
        registerForActivityResult(QuickSelectContract(this, 0), CallbackDispatcher(this, 11))

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Examples: type 1 with opId "a" highlights the first item whose bean.opId is "a", or keeps
     * the old highlight if none matches; type 0 picks the first item with bean.type 6 and type 2
     * the first with bean.type 3, each falling back to position 0.
     */
    fun refreshUi() {
        val binf = backgroundInfo
        when (binf.type) {
            -1 -> {
                scrollToItem(DEFAULT_INDEX, false)
            }

            0 -> {
                val index = items.indexOfFirst { background ->
                    background.bean.type == 6
                }
                bgSelector?.setSelectedPosition(if (index < 0) 0 else index)
            }

            1 -> {
                val index = items.indexOfFirst { background ->
                    background.bean.opId == binf.opId
                }
                if (index >= 0) {
                    scrollToItem(index, false)
                }
            }

            2 -> {
                val index = items.indexOfFirst { background ->
                    background.bean.type == 3
                }
                bgSelector?.setSelectedPosition(if (index < 0) 0 else index)
            }

            else -> {
                // Any other type clears the highlight and scrolls to the start through
                // scrollToItem(-1).
                scrollToItem(-1, false)
            }
        }

        // Panels are set after the highlight: blur shows only for type 2 and colors only for type
        // 0, so every other type hides both.
        if (binf.type == 2) {
            updateForBlur()
        } else {
            binding.blurGroup.isVisible = false
        }

        if (binf.type == 0) {
            updateForColor()
        } else {
            binding.colorGroup.isVisible = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val p: BackgroundColorBinding =
            DataBindingUtil.inflate(inflater, R.layout.layout_background_panel_image, container, false)
        this.binding = p
        p.lifecycleOwner = this
        return p.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplies backgroundInfo each time the fragment resumes, so highlight and panels match
        // its current values.
        refreshUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        glideManager = Glide.with(this)

        binding.apply {
            colorList.setHasFixedSize(true)
            secondList.setHasFixedSize(true)

            this.seekBar.setOnSeekBarChangeListener(SeekBarChangeHandler(this@ImageBackgroundFragment, 1))
        }

        val info = backgroundInfo
        if (info.type == 2) {
            // The blur value is a float; the slider gets it truncated, so 15.0 becomes progress
            // 15.
            binding.seekBar.progress = info.value.toInt()
        } else if (info.type == 0) {
            binding.colorView.run {
                selectedColor = info.colorValue
                recyclerView.adapter?.notifyDataSetChanged()

                // A color missing from ColorPalette.colors gives -1, and the list then scrolls to
                // position 0.
                val idx = ColorPalette.colors.indexOfFirst {
                    it == selectedColor
                }
                if (CommonUtils.isLevelEnabled(4)) {
                    val msg = "method->updateSelectedColor [index = $idx]"
                    Log.i("BaseColorView", msg)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("BaseColorView", msg)
                    }
                }
                recyclerView.scrollToPosition(if (idx == -1) 0 else idx)
            }
        }

        // loadBackgroundListInBackground runs on Dispatchers.IO, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { loadBackgroundListInBackground() }
    }

    /**
     * Returns the parsed data, or null when any Throwable occurs; a detached fragment has a null
     * context, so null text is handed to JsonHelper.fromJson.
     */
    fun loadBackgroundList(): AssetsBgData? {
        return try {
            val text = context?.run {
                com.google.common.base.m_2.q0(this, "background/background_list.json")
            }
            if (CommonUtils.isLevelEnabled(2)) {
                val msg = "json : $text"
                Log.v("ImageBackgroundFragment", msg)
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("ImageBackgroundFragment", msg)
                }
            }
            JsonHelper.fromJson(
                AssetsBgData::class.java,
                text
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            if (CommonUtils.isLevelEnabled(2)) {
                val msg = "json : ${e.message}"
                Log.v("ImageBackgroundFragment", msg)
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("ImageBackgroundFragment", msg)
                }
            }
            null
        }
    }

    fun applyBlurStrength(strength: Int) {
        updateForBlur()
        backgroundInfo.type = 2

        // Example: strength 5 gives intVal 15, and (10 * 15) / 10 is 15, so value becomes 15.0f;
        // the integer math leaves value equal to strength + 10.
        val intVal = strength + 10
        backgroundInfo.value = ((10 * intVal) / 10).toFloat()
        editCallback?.run {
            val currentInfo = backgroundInfo
            onBackgroundUpdated(currentInfo, true)
        }
    }

    fun applyImageBackground(filePath: String?, opId: String) {
        // "none" maps to type -1, which refreshUi shows at DEFAULT_INDEX; any other id is type 1,
        // found again later by opId.
        backgroundInfo.type = if (opId == "none") {
            -1
        } else {
            1
        }

        backgroundInfo.filePath = filePath
        backgroundInfo.opId = opId
        backgroundInfo.colorValue = "#000000"

        // Hides both panels, matching what refreshUi does for types -1 and 1.
        binding.run {
            if (blurGroup.visibility == View.VISIBLE) {
                blurGroup.visibility = View.GONE
            }

            if (colorGroup.visibility == View.VISIBLE) {
                colorGroup.visibility = View.GONE
            }
        }

        editCallback?.run {
            val info = backgroundInfo
            onBackgroundUpdated(info, true)
        }
    }

    fun updateForBlur() {
        binding.blurGroup.visibility = View.VISIBLE
        binding.colorGroup.visibility = View.GONE
    }

    fun updateForColor() {
        binding.colorGroup.visibility = View.VISIBLE
        binding.blurGroup.visibility = View.GONE
        // A new BackgroundFragmentHelper replaces the color view's listener every time the color
        // panel is shown.
        val listener = BackgroundFragmentHelper(this)

        binding.colorView.listener = listener
    }

    /**
     * Scrolls so the list starts three items before the selection: index 2 scrolls to 0, index 7
     * to 4, and -1 clears the highlight and scrolls to 0.
     */
    fun scrollToItem(index: Int, smooth: Boolean) {
        // Without an adapter neither the selection nor the scroll happens.
        val ad = bgSelector ?: return
        ad.setSelectedPosition(index)
        val pos = if (index <= 3) {
            0
        } else {
            index - 3
        }
        if (smooth) {
            binding.colorList.smoothScrollToPosition(pos)
        } else {
            binding.colorList.scrollToPosition(pos)
        }
    }
}
