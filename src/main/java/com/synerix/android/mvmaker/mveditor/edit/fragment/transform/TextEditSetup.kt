/*
 * Prepares an EditText from the label's current text, limits input to signed whole numbers, and
 * attaches an InputRangeWatcher given 1.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.text.InputType
import android.widget.EditText
import android.widget.TextView

class TextEditSetup(private val textView: TextView) : (EditText) -> Unit {
    override fun invoke(text: EditText) {
        text.setText(textView.text)
        text.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        text.addTextChangedListener(InputRangeWatcher(text, 1))
    }
}
