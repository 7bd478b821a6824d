/*
 * Prepares an EditText for a rotation angle: it copies the fragment's displayed value without the
 * degree sign, accepts signed whole numbers and attaches an InputRangeWatcher.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.text.InputType
import android.widget.EditText

internal class DegreeEditTextInit(private val fragment: TransformRotationFragment) : (EditText) -> Unit {

    override fun invoke(editText: EditText) {
        fragment.binding.mValueText.text
            .removeSuffix("°")
            .let(editText::setText)
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        editText.addTextChangedListener(InputRangeWatcher(editText, 2))
    }
}
