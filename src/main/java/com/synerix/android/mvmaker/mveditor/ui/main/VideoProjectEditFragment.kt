/*
 * Shows a centered, untitled dialog for editing a video project, drawn over a blurred snapshot of
 * the host window. onCreateView inflates the binding that every later step reads. onViewCreated
 * then builds the background, empties the text field and hands click, text and focus events to
 * helper listeners that receive this fragment. It also calls updateDeleteButton with whether the
 * field holds text. Closing through the cover-edit view hides the keyboard first, and each
 * dismissal logs a rename event when projectName is non-null.
 */
package com.synerix.android.mvmaker.mveditor.ui.main

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import coil.fetch.EventTracker
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.animation.EditClickListener
import com.synerix.android.mvmaker.mveditor.storage.EditFocusChangeListener
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.google.common.base.EventLogger
import com.vidma.editor.R
import app.databinding.ItemVideoProjectEditBinding as EditorPanelBinding
import extensions.onViewClick
import logging.LogConfig
import app.ui.InputWatcher
import util.KeyboardUtils

class VideoProjectEditFragment : DialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Blurs the bitmap in place with RenderScript: its pixels are copied into an allocation,
         * run through the intrinsic blur at radius 25 (the largest that script accepts) and copied
         * back over the same bitmap; the U8_4 element means four 8-bit channels per pixel, as in
         * ARGB_8888.
         */
        fun blurBitmap(activity: FragmentActivity, bitmap: Bitmap) {
            val rs = RenderScript.create(activity)
            try {
            if (LogConfig.isLoggable(4)) {
                val msg = EventTracker.buildLogMessage(
                    "scale size:",
                    bitmap.width,
                    "*",
                    bitmap.height,
                    "VideoProjectEditFragment"
                )
                // The size line reaches LogHelper only when file logging is on; otherwise it is
                // built and dropped.
                if (LogConfig.logToFile) {
                    LogHelper.info("VideoProjectEditFragment", msg)
                }
            }
            val overlayAllocation = Allocation.createFromBitmap(rs, bitmap)
            val outAllocation = Allocation.createTyped(rs, overlayAllocation.type)
            val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blurScript.setInput(overlayAllocation)
            val radius = 25f
            blurScript.setRadius(radius)
            blurScript.forEach(outAllocation)
            outAllocation.copyTo(bitmap)
            } finally {
                rs.destroy()
            }
        }

        /**
         * Snapshots the decor view through its drawing cache and crops off the area above the
         * visible frame: with a 1080x2340 display and frame.top 63, the result is 1080 wide and
         * 2277 high, taken from y 63. The cache is disabled and destroyed only after the crop; a
         * null cache or a crop larger than the cache throws, which runCatching in onViewCreated
         * absorbs.
         */
        fun captureWindow(activity: FragmentActivity): Bitmap {
            val view = activity.window.decorView
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()
            val bmp = view.drawingCache
            val frame = Rect()
            view.getWindowVisibleDisplayFrame(frame)
            val display = activity.windowManager.defaultDisplay
            val bitmap = Bitmap.createBitmap(
                bmp,
                0,
                frame.top,
                display.width,
                (display.height - frame.top)
            )
            view.isDrawingCacheEnabled = false
            view.destroyDrawingCache()
            return bitmap
        }
    }

    /**
     * Assigned only when inflation yields a binding; onViewCreated runs only for a non-null view
     * and so can rely on it, but any earlier read throws.
     */
    lateinit var itemBinding: EditorPanelBinding

    private val projectName: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog_NoDim)
        EventLogger.logEvent("ve_1_3_2_home_proj_edit")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: EditorPanelBinding? =
            DataBindingUtil.inflate(inflater, R.layout.item_video_project_edit, container, false)
        binding?.let { itemBinding = it }
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (projectName != null) {
            EventLogger.logEvent("ve_1_3_6_home_proj_rename")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            ViewUtils.setupCenterDialog(it)
        }
        // Blurred screenshot of the host window as the dialog background
        runCatching {
            activity?.let {
                val bitmap = captureWindow(it)
                blurBitmap(it, bitmap)
                itemBinding.rootLayout.background = BitmapDrawable(bitmap)
            }
        }

        val editText = itemBinding.fdEditorView

        // Starting empty means the call below passes false, so a visible delete view opens
        // disabled at 0.3 alpha.
        editText.setText("")
        editText.addTextChangedListener(InputWatcher(this, 7))
        updateDeleteButton(!TextUtils.isEmpty(editText.text))

        itemBinding.titleText.setOnClickListener(VideoProjectEditClickListener(this, 0))
        itemBinding.subtitleText.setOnClickListener(VideoProjectEditClickListener(this, 1))
        itemBinding.actionText.setOnClickListener(VideoProjectEditClickListener(this, 2))
        itemBinding.rootLayout.setOnClickListener(VideoProjectEditClickListener(this, 3))
        itemBinding.controlLayout.setOnClickListener(EditClickListener(10))
        itemBinding.ivCoverEdit.onViewClick {
            context?.let {
                KeyboardUtils.hideKeyboard(it, itemBinding.fdEditorView)
            }
            // Allowing state loss avoids an exception when the click arrives after the fragment's
            // state is saved.
            dismissAllowingStateLoss()
        }
        itemBinding.fdDeleteView.setOnClickListener(VideoProjectEditClickListener(this, 4))
        itemBinding.clearIcon.setOnClickListener(VideoProjectEditClickListener(this, 5))
        // Focus is cleared before the focus listener is attached, so this call does not reach it.
        editText.clearFocus()

        editText.onFocusChangeListener = EditFocusChangeListener(this, 1)

        val padding = resources.getDimensionPixelSize(R.dimen.dp_8)
    }

    /**
     * Only a visible delete view is changed; when hidden or gone, its enabled flag and alpha stay
     * as they were.
     */
    fun updateDeleteButton(enabled: Boolean) {
        val view = itemBinding.fdDeleteView
        if (view.visibility == View.VISIBLE) {
            itemBinding.fdDeleteView.isEnabled = enabled
            val alpha = if (enabled) {
                1f
            } else {
                0.3f
            }
            itemBinding.fdDeleteView.alpha = alpha
        }
    }
}
