package com.synerix.android.mvmaker.mveditor.edit.controller

/** The log text when the transition dialog could not be shown (fragment state already saved). */
object DialogShowErrorMessage : () -> String {
    override fun invoke(): String = "method->showTransitionDialog show dialog failed"
}
