/*
 * Shows a full-screen redeem-code dialog and checks the entered code in submitRedeemCode. Setup
 * runs in the usual order: style in onCreate, binding in onCreateView, then listeners, focus and
 * keyboard mode in onViewCreated. The iconRight tap and the keyboard action on inputText are each
 * given a handler that holds this fragment.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.SearchBarBinding2
import app.reflect.setSingleClickListener
import com.google.common.base.EventLogger
import com.vidma.editor.R
import app.ui.EditorActionHandler
import app.shared.showToast

class RedeemCodeFragment : DialogFragment() {

    /**
     * Set in onCreateView. submitRedeemCode reads inputText through it, so that method must not
     * run before the view exists.
     */
    lateinit var binding: SearchBarBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_redeem_code, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The divider (the dim background) closes the dialog; iconLeft, the field's delete button, clears the code.
        binding.divider.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.iconLeft.setOnClickListener(RedeemCodeClickListener(this, 1))
        binding.iconRight.setSingleClickListener(RedeemCodeClickAction(this))
        binding.inputText.setOnEditorActionListener(
            EditorActionHandler(this, 2)
        )
        binding.inputText.requestFocus()
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }

    companion object {
        const val defaultCode = 0

        @JvmStatic fun submitRedeemCode(fragment: RedeemCodeFragment) {
            EventLogger.log("ve_1_7_9_setting_redeem_code_use")
            val inputText = fragment.binding.inputText.text.toString()
            // Blank or whitespace-only input logs a failure and closes the dialog without showing
            // a toast.
            if (inputText.isBlank()) {
                EventLogger.log("ve_1_7_9_setting_redeem_code_use_fail")
                fragment.dismissAllowingStateLoss()
                return
            }
            // A non-blank code shows the redeem error toast and logs the failure, leaving the
            // dialog open. The toast is skipped when the fragment has no activity.
            fragment.activity?.showToast(fragment.getString(R.string.vidma_redeem_error))
            EventLogger.log("ve_1_7_9_setting_redeem_code_use_fail")
        }
    }
}
