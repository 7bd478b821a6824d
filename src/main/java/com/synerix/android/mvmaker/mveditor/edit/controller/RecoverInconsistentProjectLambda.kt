/*
 * Builds the recovery message lazily, ending with the given debugSource.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

class RecoverInconsistentProjectLambda(private val debugSource: String) : () -> String {
    override fun invoke(): String {
        return "the editing UI is inconsistent with the current project, recover it right now!! Recover from $debugSource"
    }
}
