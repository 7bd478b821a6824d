/*
 * Prepares an EditText from the size fragment's label, dropping a trailing x, so 1.50x becomes
 * 1.50. horizonValueListener is its only filter, input allows decimals but no sign, and an
 * InputRangeWatcher given 3 is attached.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.text.InputType
import android.widget.EditText

class TransformEditTextSetup(private val fragment: TransformSizeFragment) : (EditText) -> Unit {
    override fun invoke(text: EditText) {
        text.setText(fragment.binding.textView.text.removeSuffix("x"))
        text.filters = arrayOf(fragment.horizonValueListener)
        text.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        text.addTextChangedListener(InputRangeWatcher(text, 3))
    }

}
