/*
 * Horizontal container that binds an EditText and a delete ImageView found by id when attached to
 * the window. It wires the delete click and a text watcher, and sets the delete button's enabled
 * state from the current text. The watcher is removed on detach so that re-attaching does not
 * register it twice.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TimelineClickHandler
import com.vidma.editor.R
import app.ui.InputWatcher
import util.LogUtil

class FDEditorViewContainer(context: Context?, attrs: AttributeSet?) : LinearLayout(context!!, attrs, -1) {

    /**
     * Created once per container and added or removed with the window attachment.
     */
    private val textWatcher = InputWatcher(this, 8)
    lateinit var mEditorView: EditText
    lateinit var mDeleteView: ImageView

    @JvmField
    var defaultTextAfterClear: String = ""

    /**
     * Touches the lateinit delete view, so it throws if called before onAttachedToWindow has bound
     * the children; a disabled button is dimmed to 30% alpha.
     */
    fun setDeleteEnabled(enabled: Boolean) {
        mDeleteView.isEnabled = enabled
        mDeleteView.alpha = if (enabled) 1.0f else 0.3f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (LogUtil.isLoggable(4)) {
            Log.i("FDEditor", "method->onAttachedToWindow ")
            if (LogUtil.fileLogEnabled) {
                LogHelper.info("FDEditor", "method->onAttachedToWindow ")
            }
        }
        orientation = HORIZONTAL
        val editView = findViewById<EditText>(R.id.fdEditorView)
        val deleteIv = findViewById<ImageView>(R.id.fdDeleteView)
        // Both children must exist with these ids; otherwise attaching throws.
        if (editView == null || deleteIv == null) {
            throw IllegalArgumentException("this container must have two children,  one is fdEditorView the other one is fdDeleteView")
        }
        mEditorView = editView
        mDeleteView = deleteIv
        // Delete clicks go to a TimelineClickHandler that receives this container.
        deleteIv.setOnClickListener(
            TimelineClickHandler(
                this,
                17
            )
        )

        mEditorView.addTextChangedListener(textWatcher)

        // Starts disabled when the field is empty or null.
        val hasText = !TextUtils.isEmpty(mEditorView.text)
        setDeleteEnabled(hasText)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (LogUtil.isLoggable(4)) {
            Log.i("FDEditor", "method->onDetachedFromWindow ")
            if (LogUtil.fileLogEnabled) {
                LogHelper.info("FDEditor", "method->onDetachedFromWindow ")
            }
        }
        // Pairs with the addTextChangedListener call in onAttachedToWindow.
        mEditorView.removeTextChangedListener(textWatcher)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
