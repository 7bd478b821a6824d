/*
 * Calls onIndexZero only for index 0; every other index is ignored.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

class ZeroIndexCallback(private val controller: ClipEditController) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index == 0) {
            controller.onIndexZero()
        }
    }
}
