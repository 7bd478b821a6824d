/*
 * Confirm handler for a rename sheet: when the edit text holds non-empty text, it hides the soft
 * keyboard, passes the text to the done callback and dismisses the sheet. Null or empty text does
 * nothing and leaves the sheet open.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.databinding.EditTextPanelBinding
import dialogs.SheetDialog
import functions.Block1
import utils.KeyboardUtils

class MineRenameConfirmClick(
    private val mineRenameBinding: EditTextPanelBinding,
    private val fragment: HomeFragmentBase,
    private val doneCallback: Block1?,
    private val bottomSheetDialog: SheetDialog
) : Block1 {

    override fun invoke(p1: Any?): Any {
        val value = mineRenameBinding.editText.text?.toString()
        if (!value.isNullOrEmpty()) {
            // With no context attached, only the keyboard step is skipped; the callback and
            // dismiss still run.
            fragment.context?.let {
                KeyboardUtils.hideSoftInput(
                    it,
                    mineRenameBinding.editText,
                )
            }
            doneCallback?.invoke(value)
            bottomSheetDialog.dismiss()
        }
        return Unit
    }
}
