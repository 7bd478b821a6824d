/*
 * Prepares an EditText for a percentage: it copies titleText from the fragment's binding without
 * the percent sign, sets input type 2 and attaches an InputRangeWatcher.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.widget.EditText

internal class PercentEditTextInit(private val fragment: TransformOpacityFragment) : (EditText) -> Unit {

    override fun invoke(editText: EditText) {
        fragment.binding.titleText.text
            .removeSuffix("%")
            .let(editText::setText)
        editText.inputType = 2
        val watcher = InputRangeWatcher(editText, 0)
        editText.addTextChangedListener(watcher)
    }
}
