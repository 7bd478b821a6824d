/*
 * Shows a full-screen login dialog. Tapping the mask closes it, tapping tvTitle runs
 * LoginClickAction, and the keyboard opens on etInput2.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.InputDialogBinding
import app.reflect.setSingleClickListener
import com.vidma.editor.R

class LoginFragment : DialogFragment() {

    lateinit var binding: InputDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it is called here in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_login, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and then the layout and
        // keyboard calls are skipped.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // dismissAllowingStateLoss still closes the dialog after state has been saved, instead of
        // throwing.
        binding.maskView.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvTitle.setSingleClickListener(LoginClickAction(this))
        binding.etInput2.requestFocus()
        // Keeps the keyboard up when the window gains focus and resizes the window around it, so
        // the input stays visible.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }

    companion object {
        const val defaultCode = 0
    }
}
