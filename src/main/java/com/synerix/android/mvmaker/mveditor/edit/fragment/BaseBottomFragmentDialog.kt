/*
 * Serves as the base for bottom panels. It applies a no-title, no-dim style and sizes the dialog
 * to the full screen width. On show it fades the content in and posts true to
 * DialogState.liveData. On dismiss it posts false and then notifies dismissListener. Subclasses
 * can supply a tip through getTip, and that tip is shown as a tag on the view.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment

import ad.TimelineUtils
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.vidma.editor.R
import state.DialogState

open class BaseBottomFragmentDialog : DialogFragment() {

    @JvmField var dismissListener: DialogCallback? = null

    /** Sets [dismissListener], as the Java panels hand it over. */
    fun setDismissListener(listener: DialogCallback?) {
        dismissListener = listener
    }

    /**
     * The fade-in on show runs only while this is false, and onDismiss sets it back to false.
     */
    @JvmField var dismissed = false

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog_NoDim)
    }

    /**
     * super runs first, then the shared dialog state is set to false, and only then is the
     * listener called, so the listener already sees the cleared state.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed = false
        DialogState.liveData.l(false)
        dismissListener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen-wide dialog with wrap-content height.
        dialog?.let { ViewUtils.setupBottomDialog(it, TimelineUtils.screenWidth(), -2) }
        // The isAdded check keeps requireView from throwing when the fragment has been detached
        // before the dialog shows. The view starts disabled and transparent and animates up to
        // full opacity.
        dialog?.setOnShowListener { _ ->
            if (!dismissed && this.isAdded) {
                requireView().isEnabled = false
                requireView().alpha = 0f
                DialogState.liveData.l(true)
                requireView().animate()
                    .alpha(1f)
                    .start()
            }
            // This runs whether or not the fade ran.
            ShowCallbackListener(this, 0).onShow(dialog) // the panel's dismissListener hears it is shown (onConfirm)
        }
        val tip = getTip()
        // The default blank tip shows nothing, and a detached fragment with no context skips the
        // tag.
        if (tip.isNotBlank() && context != null) {
            TimelineUtils.showTag(view, tip)
        }
    }

    open fun getTip(): String {
        return ""
    }
}
