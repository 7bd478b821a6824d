/*
 * Shows a centered dialog for renaming an exported video, with a blurred screenshot of the host
 * activity as its backdrop. captureBitmap copies the window's drawing cache below the top of the
 * visible frame, and blurBitmap blurs that bitmap in place with RenderScript. onViewCreated sets
 * the result as the container background, then wires the text watcher, click listeners and focus
 * listener. updateRenameButton keeps the rename action's enabled state and opacity in step with
 * the entered text. A failure while capturing or blurring is caught, so the dialog still opens
 * without the backdrop.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.animation.EditClickListener
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.vidma.editor.R
import app.databinding.TextEditBinding
import logging.LogConfig
import app.ui.InputWatcher

class ExportedVideoEditFragment : DialogFragment() {

    companion object {
        const val DEFAULT_INT = 0

        @JvmStatic
        fun captureBitmap(activity: FragmentActivity): Bitmap {
            val view = activity.window.decorView
            // The drawing cache must be enabled and built before drawingCache is read; the apply
            // block below disables and destroys it once the bitmap is made.
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()

            val frame = Rect()
            view.getWindowVisibleDisplayFrame(frame)

            val display = activity.windowManager.defaultDisplay
            // The crop starts at frame.top, which drops the strip above the visible frame. For
            // example, with a display height of 2000 and frame.top of 80, the bitmap is 1920
            // pixels tall, taken from y=80.
            return Bitmap.createBitmap(
                view.drawingCache, 0, frame.top, display.width, display.height - frame.top
            ).apply {
                view.isDrawingCacheEnabled = false
                view.destroyDrawingCache()
            }
        }

        @JvmStatic
        fun blurBitmap(activity: FragmentActivity, bitmap: Bitmap) {
            // The RenderScript context is destroyed in finally, even when allocation or blurring
            // throws.
            val renderScript = RenderScript.create(activity)
            try {
            if (LogConfig.isLoggable(4)) {
                val message = "scale size:${bitmap.width}*${bitmap.height}"
                Log.i("ExportedVideoEditFragment", message)
                if (LogConfig.logHelperEnabled) {
                    LogHelper.info("ExportedVideoEditFragment", message)
                }
            }

            // The output allocation has the same type as the input, and the result is copied back
            // into the same bitmap, so the caller's bitmap is changed in place and nothing is
            // returned.
            val input = Allocation.createFromBitmap(renderScript, bitmap)
            val output = Allocation.createTyped(renderScript, input.type)

            val scriptIntrinsicBlur =
                ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            scriptIntrinsicBlur.setInput(input)
            // ScriptIntrinsicBlur accepts radii up to 25, so this is the strongest blur it allows.
            scriptIntrinsicBlur.setRadius(25f) // 设置模糊半径
            scriptIntrinsicBlur.forEach(output)
            output.copyTo(bitmap)
            } finally {
                renderScript.destroy()
            }
        }
    }


    /**
     * This is assigned only when inflation returns a binding; onViewCreated and updateRenameButton
     * read it without checking.
     */
    lateinit var itemBinding: TextEditBinding
    /**
     * The edit field starts with this text, and the rename action stays disabled while the text
     * still equals it.
     */
    @JvmField val initialName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog_NoDim)
        com.google.common.base.m_2.j0("ve_1_3_2_home_proj_edit")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If inflation returns null, onCreateView returns a null view.
        val binding: TextEditBinding? = DataBindingUtil.inflate(
            inflater, R.layout.item_exported_video_edit, container, false
        )
        if (binding != null) {
            itemBinding = binding
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let { ViewUtils.setupCenterDialog(it) }
        // Capture and blur run inside this try, so any throwable is swallowed and setup continues
        // without a background.
        try {
            activity?.let {
                val bitmap = captureBitmap(it)
                blurBitmap(it, bitmap)
                itemBinding.container.background = BitmapDrawable(bitmap)
            }
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }
        itemBinding.editTextView.setText(initialName)
        itemBinding.editTextView.addTextChangedListener(InputWatcher(this, 4))
        // The field was just set to initialName, so the second check fails here, enabled is false,
        // and a visible rename button starts dimmed.
        val enabled = itemBinding.editTextView.text.toString().let {
            it.isNotBlank() && it != initialName
        }
        updateRenameButton(enabled)
        // The same listener class handles several views and tells them apart by the integer passed
        // with the fragment.
        itemBinding.samplePopupTextView.setOnClickListener(ExportedEditClickListener(this, 0))
        itemBinding.sampleTextView.setOnClickListener(ExportedEditClickListener(this, 1))
        itemBinding.ivSubtitleSave.setOnClickListener(ExportedEditClickListener(this, 2))
        itemBinding.container.setOnClickListener(ExportedEditClickListener(this, 3))
        itemBinding.editTextContainer.setOnClickListener(EditClickListener(9))
        itemBinding.anchorTextView.setOnClickListener(ExportedEditClickListener(this, 4))
        itemBinding.ivNameClear.setOnClickListener(ExportedEditClickListener(this, 5))
        // Focus is cleared before the focus listener is attached, so this clear does not reach it.
        itemBinding.editTextView.clearFocus()
        itemBinding.editTextView.onFocusChangeListener = EditFocusChangeListener(this, 0)

        resources.getDimensionPixelSize(R.dimen.dp_8)
    }

    fun updateRenameButton(enabled: Boolean) {
        // A hidden rename button is left untouched. A visible one is fully opaque when enabled and
        // drawn at 0.3 alpha when disabled.
        if (itemBinding.anchorTextView.visibility == View.VISIBLE) {
            itemBinding.anchorTextView.isEnabled = enabled
            itemBinding.anchorTextView.alpha = if (enabled) {
                1f
            } else {
                .3f
            }
        }
    }
}
