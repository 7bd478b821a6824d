/*
 * Shows a dialog with a loading message, taking its text and cancel behaviour from the fragment
 * arguments. It dismisses itself at once when "loading_msg" is missing or blank. Cancel and
 * dismiss events are forwarded to cancelListener and dismissListener, which callers set before
 * showing it.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.vidma.editor.R
import app.databinding.IconLabelBinding
import extensions.setOnSafeClickListener

class LoadingDialogFragment: DialogFragment() {
    lateinit var binding: IconLabelBinding

    var cancelListener: DialogInterface.OnCancelListener? = null
    var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * The cancel button calls dismissAllowingStateLoss rather than cancelling, so it reaches
     * dismissListener but not cancelListener.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelListener?.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_loading_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = arguments?.getString("loading_msg")
        if (text.isNullOrBlank()) {
            dismissAllowingStateLoss()
            return
        }
        binding.apply {
            labelView.text = text
            ivCancel.setOnSafeClickListener {
                dismissAllowingStateLoss()
            }
            // A missing key defaults to cancelable, which also shows the cancel button.
            val isCancelable = arguments?.getBoolean("cancelable", true) ?: true
            ivCancel.isVisible = isCancelable
            dialog?.setCancelable(isCancelable)
            // Bundle.getBoolean gives false for a missing key, so the true fallback applies only
            // when there are no arguments at all.
            val isCancelOutside = arguments?.getBoolean("cancel_outside")
            dialog?.setCanceledOnTouchOutside(isCancelOutside ?: true)
        }
    }

}
